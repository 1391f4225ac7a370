/*
 * Opens drama pagers inside BaseReplaceFragmentActivity and checks the listener events, the
 * requests and the media urls that reach the shadow MediaPlayer. The pagers come from
 * DramaRlViewModel.createDramaPlayer and PlayerConfigurator.createPlayerFactory, with a local
 * BackendServer serving episodes and lists. setUp reports a Wi-Fi network and installs a media
 * info provider that records every prepared DataSource in played. Tests can then compare exact
 * urls under the server's "media/" path. The private waitFor advances the looper clock rather than
 * only idling it, so delayed player work also runs.
 */
package com.garrilix.player

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.gallalor.mixdrama.viewmodel.DramaRlViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import unnamed.DramaDiscoverParams
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.DramaPageListener
import unnamed.DramaPagerHost
import unnamed.PlayerConfigurator
import java.util.concurrent.TimeUnit

/** The own players (DKPlayer pagers) against the backend; the decoder plays each url for a minute. */
@RunWith(RobolectricTestRunner::class)
class DramaPlayerPagerTest {
    private lateinit var server: BackendServer
    /**
     * One entry per DataSource the shadow MediaPlayer asked about, in order; a replay of the same
     * url appears twice.
     */
    private val played = mutableListOf<DataSource>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
        val context = RuntimeEnvironment.getApplication()
        // On Wi-Fi, so the player doesn't stop at its mobile-data warning.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
            played += source
            // Duration 60,000 ms with no preparation delay, so playback starts at once and
            // completes after one minute of looper time.
            ShadowMediaPlayer.MediaInfo(60_000, 0)
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The host's fragment is shown the way the app shows it. The resulting screen is built from
     * the intent recorded on the throwaway starting activity.
     */
    private fun open(host: DramaPagerHost): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(host.fragment, from)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * Built the same way the player's sources are, so equality with played entries compares the
     * url.
     */
    private fun source(url: String) = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null)

    /**
     * Up to 500 rounds, each advancing looper time 10 ms and sleeping 10 ms, so the wait is about
     * 5 s of both clock and wall time.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun ownPlayerStartsAtTheEpisodeAndMovesToTheNext() {
        val events = mutableListOf<String>()
        // position 2 selects the second episode. onChange reports it as 2, while onStart's
        // "position" is the zero-based 1, and the url ends in 2.mp4.
        val item = DramaItem(name = "1001", count = 11, cover = "c1001", position = 2)
        val host = DramaRlViewModel().createDramaPlayer(item, object : DramaListener {
            override fun onStart(ds: Map<String, Any>?) {
                events += "start ${ds?.get("position")}"
            }

            override fun onChange(index: Int, ds: Map<String, Any>?) {
                events += "episode $index"
            }

            override fun onComplete(ds: Map<String, Any>?) {
                events += "end ${ds?.get("position")}"
            }
        })!!
        open(host)
        waitFor { "start 1" in events }
        // The episode request sends the cover, "c1001", as drama_id, not the name.
        assertEquals("c1001", server.requests.last { it.path == "drama/episodes" }.params["drama_id"])
        assertEquals(listOf("episode 2", "start 1"), events)
        assertEquals(listOf(source(server.baseUrl + "media/c1001/2.mp4")), played)

        // One minute plays the 60 s episode to its end, which produces "end 1" before the next
        // selection.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        // Index 2 is zero-based: the third episode, shown as "episode 3" / "start 2" with url
        // 3.mp4.
        host.selectDrama(2, true)
        waitFor { "start 2" in events }
        assertEquals(listOf("episode 2", "start 1", "end 1", "episode 3", "start 2"), events)
        assertEquals(source(server.baseUrl + "media/c1001/3.mp4"), played.last())
        assertEquals(2, host.currentDramaIndex)
    }

    @Test
    fun discoverPagerAsksARewardForALockedVideoAndLoadsMore() {
        val events = mutableListOf<String>()
        val params = DramaDiscoverParams().apply {
            pageListener = object : DramaPageListener {
                override fun onPageSelected(position: Int, map: Map<String, Any>) {
                    events += "page $position"
                }

                override fun isNeedBlock(drama: Any, position: Int, map: Map<String, Any>) = position == 4

                override fun requestReward(drama: Any, position: Int, listener: DramaPageListener.RewardListener, map: Map<String, Any>) {
                    events += "reward $position"
                    listener.onDramaRewardArrived()
                }

                override fun onPlayStarted(map: Map<String, Any>) {
                    events += "play"
                }
            }
        }
        val host = PlayerConfigurator.createPlayerFactory(params)
        val activity = open(host)
        val pager = activity.findViewById<ViewPager2>(R.id.vpPlayer)
        // Both the full first page of 7 items and the first page selection must be in before
        // selecting.
        waitFor { pager.adapter!!.itemCount == 7 && "page 0" in events }

        // The first four are the drama SDK's (no video of the app's own); the fifth is locked.
        host.selectDrama(4, true)
        waitFor { "play" in events }
        assertEquals(listOf("page 0", "page 4", "reward 4", "play"), events)
        // Only the locked item went through the app's own player, with the backend's url for
        // episode 1.
        assertEquals(source(server.baseUrl + "media/c1001/1.mp4"), played.single())

        // Loading more must grow the adapter by one and request page "2".
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { pager.adapter!!.itemCount == 8 }
        assertEquals("2", server.requests.last { it.path == "drama/find" }.params["page"])
    }

    @Test
    fun ownPlayerReloadsItsEpisodesWhenItsViewIsRecreated() {
        var started = 0
        val host = DramaRlViewModel().createDramaPlayer(DramaItem(cover = "c1001", position = 1), object : DramaListener {
            override fun onStart(ds: Map<String, Any>?) { started++ }
        })!!
        val manager = (open(host) as AppCompatActivity).supportFragmentManager
        waitFor { started == 1 }
        // Detach and attach destroy and rebuild the fragment's view. The player must then ask for
        // episodes again and start again, which gives 2 requests and 2 starts.
        manager.beginTransaction().detach(host.fragment).commitNow()
        manager.beginTransaction().attach(host.fragment).commitNow()
        waitFor { started == 2 }
        assertEquals(2, server.requests.count { it.path == "drama/episodes" })
        // requireView is the rebuilt view, so its pager must have been filled by the second load.
        assertEquals(12, host.fragment.requireView().findViewById<ViewPager2>(R.id.vpPlayer).adapter!!.itemCount)
    }

    @Test
    fun ownPlayerLogsUnderThePlayersTag() {
        val host = DramaRlViewModel().createDramaPlayer(DramaItem(cover = "c1001", position = 1), object : DramaListener {})!!
        open(host)
        waitFor { played.isNotEmpty() }
        // The player's own logging lands under the "DKPlayer" tag.
        assertTrue(ShadowLog.getLogsForTag("DKPlayer").isNotEmpty())
    }
}
