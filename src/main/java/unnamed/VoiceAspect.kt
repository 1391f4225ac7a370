/*
 * Singleton aspect whose around advice calls VoiceManager.prepare before letting the intercepted
 * call proceed. The companion's static initializer creates the single instance and records any
 * failure, and aspectOf returns that instance or throws NoAspectBoundException carrying the
 * recorded cause.
 */
package unnamed

import com.garrilix.common.manager.VoiceManager
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

/**
 * description:用于处理拦截点中的语音播放
 */
class VoiceAspect {
    companion object {
        @JvmField
        var perSingletonInstance: VoiceAspect? = null
        private var initFailureCause: Throwable? = null

        init {
            try {
                postClinit()
            } catch (e: Throwable) {
                initFailureCause = e
            }

        }

        @JvmStatic
        fun aspectOf(): VoiceAspect {
            return perSingletonInstance
                ?: throw NoAspectBoundException(
                    "com.quliang.aspect.VoiceAspect",
                    initFailureCause
                )
        }

        @JvmStatic fun getAspectOf() = aspectOf()

        private fun postClinit() {
            perSingletonInstance = VoiceAspect()
        }
    }


    /**
     * 语音播放环绕点
     */
    fun aroundVoice(joinPoint: ProceedingJoinPoint) {

        // Any Exception from prepare or the target is printed and swallowed; if prepare throws,
        // the target never runs, and the target's return value is discarded either way.
        try {
            // 调用预备方法
            VoiceManager.prepare()
            // 调用目标方法
            joinPoint.proceed()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click interception goes through the same advice.
     */
    fun aroundViewClick(joinPoint: ProceedingJoinPoint) = aroundVoice(joinPoint)
}
