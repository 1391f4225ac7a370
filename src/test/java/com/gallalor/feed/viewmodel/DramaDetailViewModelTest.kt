/*
 * Exercises DramaDetailViewModel against the backend. requestDramaConfig fills dramaInfo and the
 * shared VIP value, setChasingDrama changes both the drama's zhuiju and the backend's chasing
 * list, and a config that keeps failing is tried three times before null is published.
 */
package com.gallalor.feed.viewmodel

import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.ext.feedAppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest
import java.util.concurrent.TimeUnit

class DramaDetailViewModelTest : AppTest() {

    @Test
    fun configArrivesAndTheChaseToggleReachesTheBackend() {
        val vm = DramaDetailViewModel()
        vm.requestDramaConfig("9002")
        waitFor { vm.dramaInfo.value != null }
        val info = vm.dramaInfo.value!!
        // 5 free episodes out of 24, and ji_shu lists the free ones, 1 to 5.
        assertEquals(listOf(5, 24, "9002"), listOf(info.duanju_mianfei_num, info.drama_num, info.drama_id))
        assertEquals((1..5).toList(), info.ji_shu)
        assertEquals(0, feedAppViewModel.vipLiveData.value!!.is_member)

        val drama = DramaBean().apply { drama_id = "9002" }
        vm.setChasingDrama(true, drama)
        waitFor { vm.chasingDrama.value != null }
        assertEquals(1, drama.zhuiju)
        // Chasing puts the drama at the front of the backend's list.
        assertEquals("9002", server.state.chasing.first())

        vm.setChasingDrama(false, drama)
        waitFor { vm.chasingDrama.value!!.first == false }
        assertEquals(0, drama.zhuiju)
        // Un-chasing removes only this drama and leaves the two entries that were already there.
        assertEquals(listOf("9001", "1001"), server.state.chasing)
    }

    @Test
    fun configIsTriedThreeTimesThenNull() {
        val vm = DramaDetailViewModel()
        vm.requestDramaConfig("404")
        waitFor {
            // Moves the clock 100 ms on each poll so that the delays between retries can pass.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // isInitialized turns true once any value has been set, including null, which is how
            // the final null is told apart from still waiting.
            vm.dramaInfo.isInitialized
        }
        assertNull(vm.dramaInfo.value)
        assertEquals(3, server.requests.count { it.path == "drama/config" })
    }
}
