/*
 * Subclasses Kotlin's internal PlatformImplementations, which the file-level suppressions make
 * reachable. It routes addSuppressed to Throwable.addSuppressed when the SDK level is 19 or above
 * or cannot be read, and otherwise to the base implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.internal.PlatformImplementations

/**
 * SuppressAwareExceptionHandler — 覆盖 PlatformImplementations 处理异常抑制 API 的子类
 */
open class SuppressAwareExceptionHandler : PlatformImplementations() {

    private object SdkIntHolder {
        /**
         * Read once, by reflection, on first access; any failure or non-positive value yields
         * null.
         */
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        SdkIntHolder.sdkInt?.let { return it >= sdkVersion }
        return true
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
