/*
 * Chooses a player child by args.count: 1 gives CsjDramaPlayerFragment, 11 gives
 * RlDramaPlayerFragment, and any other count gives a blank Fragment. A single PlayerCallback
 * instance is handed to the child; it logs each event with a source label and forwards it to
 * whatever listener setPlayerListener installed. playerEvents reads the events object held by that
 * same callback.
 */
package com.gallalor.mixdrama.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallalor.mixdrama.R
import com.gallalor.mixdrama.databinding.FragmentDramaPlayerMixBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaItem
import unnamed.Logger
import unnamed.PlayerCallback
import unnamed.PlayerListener

class MixDramaPlayerFragment(private val args: DramaItem? = null) :
    BaseDbFragment<BaseViewModel, FragmentDramaPlayerMixBinding>() {
    private val tag = MixDramaPlayerFragment::class.java.simpleName

    /**
     * The listener may be replaced or cleared at any time; while it is null, events are only
     * logged.
     */
    private var playerListener: PlayerListener? = null

    fun setPlayerListener(listener: PlayerListener?) {
        playerListener = listener
    }

    private fun log(msg: String) {
        Logger.d(tag, msg)
    }

    private val playerCallback = object : PlayerCallback() {
        override fun onError(map: Map<String, Any>?) {
            log("onError ${getSourceLabel(args)} $map")
            playerListener?.onError(map)
        }

        override fun onPause(map: Map<String, Any>?) {
            log("onPause ${getSourceLabel(args)} $map")
            playerListener?.onPause(map)
        }

        override fun onChange(position: Int, map: Map<String, Any>?) {
            log("onChange ${getSourceLabel(args)} $map")
            playerListener?.onChange(position, map)
        }

        override fun onComplete(map: Map<String, Any>?) {
            log("onComplete ${getSourceLabel(args)} $map")
            playerListener?.onComplete(map)
        }

        override fun onPlay(map: Map<String, Any>?) {
            log("onPlay ${getSourceLabel(args)} $map")
            playerListener?.onPlay(map)
        }
    }

    /**
     * Only counts 1 and 11 have labels, so logs for any other count carry an empty label.
     */
    private fun getSourceLabel(args: DramaItem?) = when (args?.count) {
        1 -> "穿山甲"
        11 -> "容量"
        else -> ""
    }

    /**
     * For count 1 this holds something only after the child has attached a widget and passed its
     * DramaWidgetEvents to setEvents on this callback.
     */
    val playerEvents: PlayerCallback.Events?
        get() = playerCallback.events


    override fun initView(savedInstanceState: Bundle?) {
        // Without args nothing is placed in the container.
        args ?: return

        childFragmentManager.beginTransaction()
            .replace(
                R.id.drama_container, when (args.count) {
                    1 -> {
                        CsjDramaPlayerFragment(args, playerCallback)
                    }

                    11 -> {
                        RlDramaPlayerFragment(args, playerCallback)
                    }

                    else -> {
                        // An unknown count still fills the container with an empty Fragment.
                        Fragment()
                    }
                }
            )
            .commitNowAllowingStateLoss()
    }
}
