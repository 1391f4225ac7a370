/*
 * Runs AdConfig.load against the inherited test server and records what reaches the
 * SplashActionListener. A successful load reports "loaded" once and fills AdConfig.config, the
 * stored uid and "KEY_TO_MAIN_ACTIVITY". After the server is stopped, a second load must report a
 * failure with a non-empty action. ConfigManager is reset after the test so loaded state does not
 * carry over.
 */
package com.garrilix.common.model

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest
import unnamed.ConfigManager
import unnamed.SplashActionListener
import unnamed.SpUtils
import unnamed.UserManager

class AdConfigTest : AppTest() {
    private val heard = mutableListOf<String>()
    private val splash = object : SplashActionListener {
        override fun onConfigLoaded(code: Int, msg: String) { heard += "loaded" }
        override fun onAccountResult(action: String) { heard += "failed: $action" }
    }

    @After
    fun reset() = ConfigManager.getInstance().reset()

    @Test
    fun configFromTheBackendDrivesTheStartAndAFailureReachesTheSplash() {
        AdConfig(splash).load()
        waitFor { heard.isNotEmpty() }
        assertEquals(listOf("loaded"), heard)
        val config = AdConfig.config
        assertEquals(listOf(37, 38, 40, 36), config.tab_list!!.map { it.id })
        assertEquals("app_group" to "feed", config.liuliang_group_key to config.liuliang_group_value)
        assertTrue(config.isStoreKpSwitch && config.isXxlKpSwitch)
        assertEquals("10001", UserManager.getInstance().readUid())
        // The default of 1 means a 0 can only have come from the load.
        assertEquals(0, SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1))

        server.stop()
        AdConfig(splash).load()
        waitFor { heard.size == 2 }
        // Longer than the prefix alone, so the action string is non-empty.
        assertTrue(heard[1].length > "failed: ".length)
    }
}
