/*
 * Holds static helpers. The createPlayerFactory overloads map each parameter type to its
 * DramaPagerHost presenter. initialize sets the process-wide video player configuration, with
 * logging always on, and the empty, error and loading layouts for state views.
 */
package unnamed

import android.content.Context

import com.drake.statelayout.StateConfig
import com.garrilix.player.R
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 播放器配置工具类
 *
 * 该工具类用于提供播放器相关的配置和工厂方法，
 * 主要包括播放器初始化和播放器工厂创建。
 */
class PlayerConfigurator {

    companion object {
        /**
         * 创建播放器工厂
         *
         * 用于创建符合[DramaDiscoverParams]类型的播放器工厂。
         *
         * @param params 发现页面参数
         * @return [DramaPagerHost] 播放器工厂实例
         */
        fun createPlayerFactory(params: DramaDiscoverParams): DramaPagerHost {
            // The overload is picked at compile time from the argument's static type, so discover
            // parameters get this presenter.
            return DramaDiscoverPresenter(params)
        }

        /**
         * 创建播放器工厂
         *
         * 用于创建符合[DramaDetailParams]类型的播放器工厂。
         *
         * @param params 详情页面参数
         * @return [DramaPagerHost] 播放器工厂实例
         */
        fun createPlayerFactory(params: DramaDetailParams): DramaPagerHost {
            // Detail parameters get the pager presenter for the detail page.
            return DramaDetailPagerPresenter(params)
        }

        /**
         * 初始化播放器配置
         *
         * @param context 应用上下文
         */
        fun initialize(context: Context) {
            // 初始化视频播放器配置
            VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                    .setPlayerFactory(PlayerFactoryProvider.create())
                    .setLogEnabled(true)
                    .build()
            )
            // 设置空视图布局
            StateConfig.setEmptyLayout(R.layout.jldrama_layout_empty)
            // 设置错误视图布局
            StateConfig.setErrorLayout(R.layout.jldrama_layout_error)
            // 设置加载视图布局
            StateConfig.setLoadingLayout(R.layout.jldrama_layout_loading)
        }
    }
}
