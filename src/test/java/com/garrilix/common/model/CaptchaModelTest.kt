/*
 * Calls verify twice on one CaptchaModel while "KEY_YD_CAPTCHA_ID" holds "captcha-demo". The call
 * with a different id reaches onError with code 1 and leaves the stored id in place. The call with
 * the stored id reaches onSuccess and clears the stored id to "".
 */
package com.garrilix.common.model

import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest
import unnamed.RequestCallback
import unnamed.SpUtils
import java.util.Objects

class CaptchaModelTest : AppTest() {

    @Test
    fun aWrongCaptchaReachesTheErrorAndAPassedOneClearsTheStoredCaptcha() {
        val heard = mutableListOf<String>()
        val model = CaptchaModel(object : RequestCallback<Objects> {
            override fun onSuccess(bean: Objects?, code: Int) { heard += "ok" }
            override fun onError(msg: String?, code: Int) { heard += "$code $msg" }
        })
        SpUtils.put("KEY_YD_CAPTCHA_ID", "captcha-demo")
        model.verify(true, "other", "1", "1", "1")
        waitFor { heard.size == 1 }
        assertEquals("1 验证失败", heard[0])
        // A failed check must not clear the stored id.
        assertEquals("captcha-demo", SpUtils.getString("KEY_YD_CAPTCHA_ID", ""))

        model.verify(true, "captcha-demo", "1", "1", "1")
        waitFor { heard.size == 2 }
        assertEquals("ok", heard[1])
        assertEquals("", SpUtils.getString("KEY_YD_CAPTCHA_ID", ""))
    }
}
