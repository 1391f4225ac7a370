/*
 * Hosts one drama's player inside a fragment. initView starts loadDrama and shows the item's cover
 * image. loadDrama asks DramaRlViewModel for a player, puts the player's fragment into
 * drama_container, and forwards the listener's playback events to the optional PlayerCallback. The
 * callback also gets a Controller bound to the same player, so outside code can read or switch
 * episodes, play and pause. The cover stays visible until the first start or play event hides it.
 */
package com.gallalor.mixdrama.ui.fragment

import android.os.Bundle
import com.gallalor.mixdrama.R
import com.gallalor.mixdrama.databinding.FragmentDramaPalyerRlBinding
import com.gallalor.mixdrama.viewmodel.DramaRlViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.ImageLoader
import unnamed.PlayerCallback

/**
 * Both arguments are optional; with no drama, initView does nothing, and neither the player nor
 * the Controller is created.
 */
class RlDramaPlayerFragment(private val drama: DramaItem? = null,val playerCallback: PlayerCallback?=null ) : BaseDbFragment<DramaRlViewModel, FragmentDramaPalyerRlBinding>() {

    private fun loadDrama(drama: DramaItem) {
        val player= mViewModel.createDramaPlayer(drama, object : DramaListener {
            override fun onListLoaded(ds: List<Map<String, Any>>?) {
                super.onListLoaded(ds)
            }

            override fun onStart(ds: Map<String, Any>?) {
                super.onStart(ds)
                playerCallback?.onStarted(ds)
                // The callback is told first, so outside listeners still hear the event after the
                // view is gone; only the binding access is skipped, because the binding belongs to
                // the destroyed view.
                if (isViewDestroyed) return
                mDatabind.coverIv.gone()
            }

            override fun onComplete(ds: Map<String, Any>?) {
                super.onComplete(ds)
                playerCallback?.onCompleted(ds)
            }

            override fun onLoaded(ds: Map<String, Any>?) {
                super.onLoaded(ds)
            }

            override fun onIntercept(drama: Any?, index: Int, ds: Map<String, Any>?): Boolean {
                return super.onIntercept(drama, index, ds)
            }

            // A resume is reported the same way as a start, as onStarted, and it also hides the
            // cover.
            override fun onPlay(ds: Map<String, Any>?) {
                super.onPlay(ds)
                playerCallback?.onStarted(ds)
                if (isViewDestroyed) return
                mDatabind.coverIv.gone()
            }

            override fun onChange(index: Int, ds: Map<String, Any>?) {
                super.onChange(index, ds)
                // The callback gets a new mutable copy of the map, so changing it leaves the
                // player's own map untouched.
                playerCallback?.onDramaChanged(index, ds?.toMutableMap())
            }

            override fun onError(code: Int, msg: String?, ds: Map<String, Any>?) {
                super.onError(code, msg, ds)
                playerCallback?.onError(ds)
            }

            override fun onPause(ds: Map<String, Any>?) {
                super.onPause(ds)
                playerCallback?.onPaused(ds)
            }

            override fun onItemEvent(position: Any?, type: Int, item: DramaListener.Item?, ds: Map<String, Any>?) {
                super.onItemEvent(position, type, item, ds)
            }
        })
        // The player fragment is attached only while this fragment is added;
        // commitNowAllowingStateLoss runs the replace at once, even after state has been saved.
        if (null!=player&&isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.drama_container, player.fragment)
            transaction.commitNowAllowingStateLoss()
        }
        // 对外的集数从 1 开始，播放器内部从 0 开始
        playerCallback?.setController(object : PlayerCallback.Controller {
            override fun destroy() {

            }

            override fun getCurrentDramaIndex(): Int {
               return (player?.currentDramaIndex?:-1)+1
            }

            override fun pause() {
                player?.release()
            }

            override fun play() {
                player?.onPageShown()
            }

            override fun setCurrentDramaIndex(index: Int) {
                // Example: setCurrentDramaIndex(3) selects player index 2.
                player?.selectDrama(index-1, true)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        drama?.let {
            loadDrama(it)
            ImageLoader.load(mActivity,it.url?:"",mDatabind.coverIv)
        }

    }


}
