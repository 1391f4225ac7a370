/*
 * Constructs RtaTargetModel with a callback and checks that the backend's answer reaches onSuccess
 * with is_rta_target true and is also held in AppConfigHolder.config. Only the constructor is
 * called, so building the model is what starts the request. onFail throws, so a failure ends the
 * test with its message.
 */
package com.garrilix.common.model

import backend.BackendServer
import com.garrilix.common.bean.RtaIsTargetBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.RtaCallback

@RunWith(RobolectricTestRunner::class)
class RtaTargetModelTest {

    @Test
    fun backendAnswerReachesTheCallback() {
        val server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
        var answer: RtaIsTargetBean? = null
        RtaTargetModel(object : RtaCallback {
            override fun onSuccess(value: RtaIsTargetBean?) {
                answer = value
            }

            override fun onFail(msg: String) = throw AssertionError(msg)
        })
        // All 200 rounds always run. Sleeping happens only until an answer arrives, but the looper
        // is idled every round.
        repeat(200) {
            if (answer == null) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        server.stop()
        assertEquals(true, answer!!.is_rta_target)
        assertTrue(AppConfigHolder.config.is_rta_target)
    }
}
