/*
 * Pins down how FeedAppViewModel turns vipLiveData into vipChangedLiveData: some countdown changes
 * pass through and others do not, a change to membership always passes, and a null posted later
 * keeps the last state.
 */
package com.gallalor.feed.viewmodel

import com.gallalor.feed.bean.VipBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedAppViewModelTest {

    @Test
    fun vipChangesPassOnlyWhenTheyMatter() {
        val vm = FeedAppViewModel()
        vm.vipLiveData.value = VipBean(0, 30)
        val first = vm.vipChangedLiveData.value
        vm.vipLiveData.value = VipBean(0, 26)
        // A countdown drop from 30 to 26 is not passed on, so the very same object is still held.
        assertSame(first, vm.vipChangedLiveData.value)
        vm.vipLiveData.value = VipBean(0, 24)
        // 24 and 0 are passed on, each carrying its own countdown.
        assertEquals(24L, vm.vipChangedLiveData.value!!.countdown)
        vm.vipLiveData.value = VipBean(0, 0)
        assertEquals(0L, vm.vipChangedLiveData.value!!.countdown)
        vm.vipLiveData.value = VipBean(1, 0)
        assertEquals(1, vm.vipChangedLiveData.value!!.is_member)
        // The web page posts null once VIP is opened; the last known state stays.
        vm.vipLiveData.postValue(null)
        // postValue only lands once the main looper runs.
        ShadowLooper.idleMainLooper()
        assertEquals(1, vm.vipChangedLiveData.value!!.is_member)
    }
}
