/*
 * Checks DramaRecommendViewModel without the shared test base. Each test instance starts its own
 * backend, points backend.url at it and stops it after the test. awaitSize runs the main looper
 * until recommendData holds enough rows, which is how the first page's four row kinds and the
 * appended page 2 are checked.
 */
package com.gallalor.feed.viewmodel

import backend.BackendServer
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.HomeListDramaAdBean
import com.gallalor.feed.bean.HomeListDramaListBean
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.ext.feedAppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DramaRecommendViewModelTest {
    /**
     * Set as the test instance is built, so it is in place before the view model sends its first
     * request.
     */
    private val server = BackendServer.start().also { System.setProperty("backend.url", it.baseUrl) }

    @After
    fun stop() = server.stop()

    private fun awaitSize(vm: DramaRecommendViewModel, size: Int): List<Any> {
        // Polling is capped at 10 seconds; on timeout the short list is returned and the assertion
        // that follows reports what actually arrived.
        val end = System.currentTimeMillis() + 10_000
        while (vm.recommendData.value!!.size < size && System.currentTimeMillis() < end) {
            // Delivers values posted to the main thread, and the sleep gives the network thread
            // time between checks.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return vm.recommendData.value!!
    }

    @Test
    fun pagerPiecesBecomeTheFourRowKindsAndTheNextPageAppends() {
        val vm = DramaRecommendViewModel()
        vm.refresh()
        val first = awaitSize(vm, 4)
        assertEquals(listOf(DramaBean::class, HomeListDramaAdBean::class, HomeListDramaVipBean::class, HomeListDramaListBean::class), first.map { it::class })
        // The drama SDK fills the cover of its own dramas (meiti 1).
        assertEquals("https://img.invalid/dp/9001.jpg", (first[0] as DramaBean).coverImgUrl)
        // The VIP card holds 3 dramas and the list row holds 6.
        assertEquals(3, (first[2] as HomeListDramaVipBean).list.size)
        assertEquals(6, (first[3] as HomeListDramaListBean).list.size)
        assertEquals(0, feedAppViewModel.vipLiveData.value!!.is_member)

        vm.moreRecommendData()
        val both = awaitSize(vm, 7)
        // Page 2 appends three rows after the first four, so its first drama lands at index 4.
        assertEquals("1004", (both[4] as DramaBean).drama_id)
        assertEquals(listOf("1", "2"), server.requests.filter { it.path == "drama/pager" }.map { it.params["page"] })
    }
}
