/*
 * Starts suspend blocks on the caller's thread without a dispatcher, running them until their
 * first suspension point. The two Continuation-based variants run the block inside the
 * completion's thread context. They deliver an immediate result, or an exception thrown before
 * suspending, straight to the completion. The ScopeCoroutine variant instead pushes the result
 * through the coroutine's own completion state and returns either the value or COROUTINE_SUSPENDED
 * to the builder's caller. The suppressions allow these internal kotlinx.coroutines members to be
 * called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 *
 * 在接收器作用域中不经调度地启动协程。
 * 协程在调用即刻运行，直到第一个挂起点，一旦挂起，
 * 就将控制权返回给调用者。
 */
 fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>,
) {
    probeCoroutineCreated(completion)
    val value = try {
        // 在协程上下文的线程上下文中执行
        val context = completion.context
        // Installs the context's thread-local elements for the block; the finally restores the
        // caller's thread state even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // The failure is delivered to completion, and the early return keeps the success resume
        // below from also firing.
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion later by itself, so only a value produced without
    // suspending is resumed here.
    if (value !== COROUTINE_SUSPENDED) completion.resume(value as T)
}

/**
 *
 * 主要用于协程构建器的核心实现。协程在调用即刻运行，直到第一个挂起点，一旦挂起，就将控制权返回给造成它挂起的协程构建器的调用者。
 *
 * 返回值表示协程是否已经完成（或处于挂起状态）。
 */
 fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    // Links to the parent Job before the block runs, so the parent's cancellation and child
    // tracking apply from the start.
    initParentJob(context[Job])
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception becomes a CompletedExceptionally state, so it takes the same
        // completion path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // 仍在等待子协程完成时视为挂起
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // A failed final state is rethrown to the caller, with its stack trace recovered against
        // uCont.
        throw recoverStackTrace(state.cause, uCont)
    }
    // Unwraps the stored completion state into the plain result value.
    return state.unboxState()
}

/**
 *
 * 不经调度地启动协程，协程在调用即刻运行，直到第一个挂起点，一旦挂起，将控制权返回给调用者。
 */
public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        // 在协程上下文的线程上下文中执行
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) completion.resume(value as T)
}
