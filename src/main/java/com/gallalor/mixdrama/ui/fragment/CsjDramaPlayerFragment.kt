/*
 * Loads one drama for a DramaItem and plays it in a child widget fragment. initData asks the view
 * model for the drama, parsing args.name as a Long. createObserver takes each non-null drama from
 * dramaLiveData, sets its start index from args.position, and passes it to attachDramaFragment.
 * That method builds a widget whose listener forwards page, error, completion, play and pause
 * events to playerCallback. It puts the widget's fragment into drama_container and registers a
 * DramaWidgetEvents with playerCallback. DramaWidgetEvents drives the child through
 * userVisibleHint, kept in step with a per-widget isPlaying flag and the child's resume and pause.
 */
package com.gallalor.mixdrama.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.gallalor.mixdrama.R
import com.gallalor.mixdrama.databinding.FragmentDramaPlayerCsjBinding
import com.gallalor.mixdrama.viewmodel.DramaCsjViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.DramaItem
import unnamed.PlayerCallback

class CsjDramaPlayerFragment(
    private val args: DramaItem? = null,
    val playerCallback: PlayerCallback? = null,
) : BaseDbFragment<DramaCsjViewModel, FragmentDramaPlayerCsjBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        super.createObserver()
        // Each non-null emission builds a new widget, which replaces the previous one in the
        // container. The isStopped check keeps a drama that arrives after the host has stopped
        // from being attached.
        mViewModel.dramaLiveData.observe(viewLifecycleOwner) {
            if (isStopped) return@observe
            it?.apply {
                // The index is set before the widget is created, so playback opens at
                // args.position; with no args it opens at 1.
                index = args?.position ?: 1
                attachDramaFragment(this@apply)
            }
        }
    }

    private fun attachDramaFragment(drama: DPDrama) {
        // Each attached widget gets its own play flag. DramaWidgetEvents mirrors it into the
        // child's userVisibleHint and reads it in pause() and play().
        val isPlaying = MutableLiveData(false)
        mViewModel.createDramaWidget(
            drama,
            object : IDPDramaListener {
                override fun isNeedBlock(
                    drama: DPDrama?,
                    position: Int,
                    map: MutableMap<String, Any>?,
                ): Boolean {
                    return super.isNeedBlock(drama, position, map)
                }

                override fun onDPClose() {
                    super.onDPClose()
                }

                override fun onDPPageChange(position: Int, map: MutableMap<String, Any>?) {
                    super.onDPPageChange(position, map)
                    // toMap copies the widget's mutable map, so the callback gets its own
                    // read-only snapshot.
                    playerCallback?.onChange(position, map?.toMap())
                }

                override fun onDPRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
                    super.onDPRequestFail(code, msg, map)
                    playerCallback?.onError(map?.toMap())
                }

                override fun onDPRequestStart(map: MutableMap<String, Any>?) {
                    super.onDPRequestStart(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                }

                override fun onDPSeekTo(position: Int, time: Long) {
                    super.onDPSeekTo(position, time)
                }

                override fun onDPVideoCompletion(map: MutableMap<String, Any>?) {
                    super.onDPVideoCompletion(map)
                    playerCallback?.onComplete(map?.toMap())
                }

                override fun onDPVideoContinue(map: MutableMap<String, Any>?) {
                    super.onDPVideoContinue(map)
                    // Continue is handled like play. The callback always fires, but hiding the
                    // cover and setting isPlaying happen only while not stopped. Setting isPlaying
                    // true pushes userVisibleHint true to the child through the observer.
                    playerCallback?.onPlay(map?.toMap())
                    if (isStopped) return
                    mDatabind.coverIv.gone()
                    isPlaying.value = true
                }

                override fun onDPVideoOver(map: MutableMap<String, Any>?) {
                    super.onDPVideoOver(map)
                }

                override fun onDPVideoPause(map: MutableMap<String, Any>?) {
                    super.onDPVideoPause(map)
                    playerCallback?.onPause(map?.toMap())
                    // Unlike play, pause clears the flag even when the host is stopped, so pause()
                    // later finds nothing playing.
                    isPlaying.value = false
                }

                override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
                    super.onDPVideoPlay(map)
                    playerCallback?.onPlay(map?.toMap())
                    if (isStopped) return
                    mDatabind.coverIv.gone()
                    isPlaying.value = true
                }

                override fun onDramaSwitch(map: MutableMap<String, Any>?) {
                    super.onDramaSwitch(map)
                }

                override fun showAdIfNeeded(
                    drama: DPDrama?,
                    callback: IDPDramaListener.Callback?,
                    map: MutableMap<String, Any>?
                ) {
                    super.showAdIfNeeded(drama, callback, map)
                    // After the default handling, the callback is told the reward arrived, with no
                    // further condition checked here.
                    callback?.onDramaRewardArrived()
                }

            })?.apply {
            // A widget without a fragment attaches nothing and registers no events.
            val dramaFragment = fragment ?: return@apply
            // The child is swapped in only while this fragment is added.
            // commitNowAllowingStateLoss runs the swap at once and tolerates saved state. Events
            // are registered in either case.
            if (isAdded) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.drama_container, dramaFragment)
                    .commitNowAllowingStateLoss()
            }
            playerCallback?.setEvents(
                DramaWidgetEvents(
                    isPlaying,
                    dramaFragment,
                    this@CsjDramaPlayerFragment,
                    this@apply
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // runCatching swallows failures such as a non-numeric name; a null name requests id 0.
        runCatching {
            args?.apply {
                mViewModel.requestDrama(name?.toLong() ?: 0) {
                    if (isStopped) return@requestDrama
                    if (mViewModel.dramaLiveData.value == null) {
                    }
                }
            }
        }
    }

    /**
     * Implements the outer callback's Events for one widget. It holds the play flag, the child
     * fragment, the host (used to reach playerCallback), and the widget (used for index and
     * destroy).
     */
    private class DramaWidgetEvents(
        private val isPlaying: MutableLiveData<Boolean>,
        private val fragment: Fragment,
        private val playerFragment: CsjDramaPlayerFragment,
        private val widget: IDPWidget
    ) : PlayerCallback.Events {

        init {
            // MutableLiveData(false) already holds a value, so observeForever delivers false at
            // once and the child starts with userVisibleHint false. Every later flag change is
            // mirrored the same way.
            isPlaying.observeForever { syncUserVisibility(fragment, it) }
            fragment.lifecycle.addObserver(VisibilityObserver(fragment))
        }

        private class VisibilityObserver(
            val fragment: Fragment,
        ) : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Resuming the child sets its hint true and pausing sets it false. The checks skip
                // writes when the hint already matches.
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (!fragment.userVisibleHint) {
                        fragment.userVisibleHint = true
                    }
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    if (fragment.userVisibleHint) {
                        fragment.userVisibleHint = false
                    }
                }
            }
        }

        private fun syncUserVisibility(fragment: Fragment,visible: Boolean) {
            // Detached fragments are left alone, and the hint is written only when it differs from
            // the requested value.
            if (fragment.isDetached) return
            if (fragment.userVisibleHint != visible) {
                fragment.userVisibleHint = visible
            }
        }

        override fun destroy() {
            widget.destroy()
        }

        override fun getCurrentDramaIndex(): Int {
            return widget.currentDramaIndex
        }

        override fun pause() {
            // The hint is lowered only when the flag says playing. onPause is still reported with
            // an empty map even if nothing was playing.
            if (isPlaying.value == true) {
                fragment.userVisibleHint = false
            }
            playerFragment.playerCallback?.onPause(emptyMap())
        }

        override fun play() {
            // isPlaying itself changes only when the widget reports play or pause, not here, so
            // repeated play() calls keep setting the hint until that report arrives.
            if (isPlaying.value == false) {
                fragment.userVisibleHint = true
            }
            playerFragment.playerCallback?.onPlay(emptyMap())
        }

        override fun setCurrentDramaIndex(index: Int) {
            widget.currentDramaIndex = index
        }
    }
}
