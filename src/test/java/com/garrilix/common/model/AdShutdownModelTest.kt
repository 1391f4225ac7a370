package com.garrilix.common.model

import com.garrilix.common.app.AppEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

class AdShutdownModelTest : AppTest() {

    @Test
    fun aShutdownAnswerOfZeroTurnsTheAdsOff() {
        AdShutdownModel().request("1", "official")
        waitFor { AppEnvironment.isAdDisabled() }
        assertEquals(mapOf("type" to "1", "channel" to "official"), server.requests.single().params.filterKeys { it == "type" || it == "channel" })
        assertTrue(AppEnvironment.instance.isAdDisabled())
        AppEnvironment.shutdownAdVisible = false
    }
}
