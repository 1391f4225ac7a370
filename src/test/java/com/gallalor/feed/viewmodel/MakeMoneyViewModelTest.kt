/*
 * Walks MakeMoneyViewModel through the daily video task: the tasks load, five ad-video counts
 * complete rule 1, and its reward is paid once. A second claim returns no reward and leaves the
 * backend's gold unchanged.
 */
package com.gallalor.feed.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import testsupport.AppTest

class MakeMoneyViewModelTest : AppTest() {

    /**
     * The video task is the one with rule_id 1, and single fails if it appears twice.
     */
    private fun videoTask(vm: MakeMoneyViewModel) = vm.makeMoneyLiveData.value!!.list.single { it.rule_id == 1 }

    @Test
    fun watchedVideosCompleteTheTaskWhoseGoldIsClaimedOnce() {
        val vm = MakeMoneyViewModel()
        vm.requestTasks()
        waitFor { vm.makeMoneyLiveData.value != null }
        assertEquals(1200, vm.makeMoneyLiveData.value!!.gold)
        assertEquals(0, videoTask(vm).status)

        // Five counting calls are what bring the task to complete, status 1.
        repeat(5) { vm.requestAdVideoCounting() }
        waitFor { server.state.adVideos == 5 }
        vm.requestTasks()
        waitFor { videoTask(vm).status == 1 }
        assertEquals(5, videoTask(vm).complete)

        vm.requestDailyTaskRewards("1", "1")
        waitFor { vm.dailyRewardLiveData.value != null }
        assertEquals("100", vm.dailyRewardLiveData.value!!.second!!.gold)
        // 1200 starting gold plus the 100 reward.
        assertEquals(1300, server.state.user.gold)

        // Clearing the value lets the wait below see the answer to the second claim.
        vm.dailyRewardLiveData.value = null
        vm.requestDailyTaskRewards("1", "1")
        waitFor { vm.dailyRewardLiveData.value != null }
        // A repeated claim answers with the task id and a null reward.
        assertEquals("1", vm.dailyRewardLiveData.value!!.first)
        assertNull(vm.dailyRewardLiveData.value!!.second)
        assertEquals(1300, server.state.user.gold)
    }
}
