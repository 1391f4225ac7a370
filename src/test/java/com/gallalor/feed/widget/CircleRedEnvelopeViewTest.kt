/*
 * Checks that CircleRedEnvelopeView's progress follows playing time. Pausing freezes the circle,
 * each full circle reports onProgress and moves the count on, and after the configured number of
 * circles it calls onFinished, shows the opened red packet and ignores further starts. The clock
 * is moved with the main looper only, so the timings below are exact.
 */
package com.gallalor.feed.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CircleRedEnvelopeViewTest {

    private fun play(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun progressFollowsPlayingTimeAndFinishesAfterTheConfiguredCircles() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CircleRedEnvelopeView(activity, null)
        activity.setContentView(view)
        val rounds = ArrayList<Int>()
        var finished = 0
        view.onCircleRedEnvelopeListener = object : CircleRedEnvelopeView.OnCircleRedEnvelopeListener {
            override fun onProgress(view: CircleRedEnvelopeView, progress: Int) { rounds += progress }
            override fun onFinished(view: CircleRedEnvelopeView) { finished++ }
        }
        // As the pages configure it: saved circle 1 of find_circle_num 2, find_circle_duration 10 s.
        view.configure(1, 2, 10)
        // type is set after configure and before the count text is read.
        view.type = 2
        assertEquals("1/2", view.dataBinding.countTv.text.toString())

        view.startCountDown()
        play(5000)
        // 5 of the 10 seconds, so the bar stands at 50.
        assertEquals(50, view.dataBinding.progressBar.progress)
        // Playback stops: the circle holds where it is however long the pause lasts.
        view.pauseCountDown()
        // A minute of paused time leaves the bar where it was and reports no round.
        play(60_000)
        assertEquals(50, view.dataBinding.progressBar.progress)
        assertEquals(emptyList<Int>(), rounds)
        // Playback goes on from there.
        view.resumeCountDown()
        // 5.1 more seconds finish the first circle: onProgress gets 1, the count reads 2/2 and
        // state becomes 1.
        play(5100)
        assertEquals(listOf(1), rounds)
        assertEquals("2/2", view.dataBinding.countTv.text.toString())
        assertEquals(1, view.state)

        // A full 10.1-second circle ends the second round, which is the last of 2, so state
        // becomes 2 and onFinished is called once.
        play(10_100)
        assertEquals(listOf(1, 2), rounds)
        assertEquals(1, finished)
        assertEquals(2, view.state)
        // Once finished, the opened red packet is shown and the circle's content is hidden.
        assertEquals(View.VISIBLE, view.dataBinding.activeRedPacketIv.visibility)
        assertEquals(View.INVISIBLE, view.dataBinding.redpacketContentLay.visibility)
        // Playing again after the last circle starts no new round.
        view.startCountDown()
        // Twenty more seconds after a new start bring neither another finish nor a change of
        // state.
        play(20_000)
        assertEquals(1, finished)
        assertEquals(2, view.state)
    }
}
