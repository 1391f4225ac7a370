/*
 * Holds XPopup defaults and a single tracked loading popup. createBuilder returns a preconfigured
 * builder that callers finish themselves. showTip replaces the tracked popup with a new loading
 * popup, and dismiss closes whichever one is tracked.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 默认弹窗配置
 */
object PopupHelper {
    private var currentPopup: BasePopupView? = null

    /**
     * Each call returns a fresh builder; popups built from it are never stored in currentPopup, so
     * dismiss() does not reach them.
     */
    @JvmStatic
    fun createBuilder(context: Context) =
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .hasStatusBarShadow(false)
            .shadowBgColor(Color.parseColor("#dd000000"))
        .dismissOnTouchOutside(false)

    /**
     * 显示提示
     */
    @JvmStatic
    fun showTip(context:Context,msg:String) {
        // The earlier popup is acted on only when isShow() returns true, and then replaced.
        currentPopup?.let {
            if (it.isShow()) {
                currentPopup?.dismiss()
            }
        }
        // Uses its own settings rather than createBuilder: no shadow background and no
        // popupAnimation call.
        currentPopup = XPopup.Builder(context)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asLoading(msg)
            .apply {
                show()
            }
    }

    @JvmStatic
    fun dismiss(){
        currentPopup?.dismiss()
    }
}
