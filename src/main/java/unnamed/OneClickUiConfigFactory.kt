/*
 * Builds the UnifyUiConfig for the quick-login dialog. The dialog size comes from fractions of the
 * screen size. The vertical offsets for the masked number, slogan, login button and
 * alternate-phone link are all multiples of one averageHeight slice, so changing the size formula
 * moves every element together. Two TextViews are added as custom views: a static notice, and a
 * link whose clicks go to the caller's listener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.gallalor.withdraw.utils.DisplayUtils
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * 一键登陆弹窗
 */
object OneClickUiConfigFactory {
    /**
     * 构建配置
     * @param listener 其他手机认证按钮点击响应
     */
    fun buildConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // The dialog is 80% of screen width and 60% of screen height; e.g. a 1080×2340 screen
        // gives 864×1404.
        val width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        // The 48 subtracted below matches setNavigationHeight(48). With height 1404, averageHeight
        // is (1404 - 48) / 10 = 135 after integer division, which gives offsets of 295 for the
        // number, 440 for the slogan and 575 for the login button.
        val height = (DisplayUtils.getScreenHeight(context) * 0.6).toInt()

        // 去掉标题栏高度后按十等分布局
        val averageHeight = (height - 48) / 10

        // Notice text, centered, with 15dp side margins and a 5dp top margin; it is added under
        // "tipsTv" with no click listener.
        val tipsText = TextView(context).apply {
            text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            // Adds 3dp, converted to px, of extra spacing between lines, with multiplier 1.
            setLineSpacing(DisplayUtils.dpToPx(3f, context).toFloat(), 1f)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        DisplayUtils.dpToPx(15f, context),
                        DisplayUtils.dpToPx(5f, context),
                        DisplayUtils.dpToPx(15f, context),
                        0
                    )
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
        }
        // Its only positioning is a top margin of averageHeight * 6 + 25 in dp, which is 835dp
        // when averageHeight is 135.
        val otherBtn = TextView(context).apply {
            text = "其他手机认证"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#3882FF"))
            layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0, DisplayUtils.dpToPx((averageHeight * 6 + 25f), context),
                        0, 0
                    )
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
        }


        // Drawable and animation names such as "yidun_dialog_close" and "yidun_dialog_bg" are
        // passed as strings, so renaming those resources means updating these literals;
        // setDialogMode uses the width and height computed above.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(DisplayUtils.dpToPx(16f, context))
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(averageHeight * 2 + 25)
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(averageHeight * 3 + 35)
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(39)
            .setLoginBtnTextSize(16)
            .setLoginBtnTopYOffset(averageHeight * 4 + 35)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://agreement.example/xieyi/sdyonghu/index.html?id=10322")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://agreement.example/xieyi/yinsi/index.html?id=10322")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle(
                "移动服务及隐私协议",
                "联通服务及隐私协议",
                "电信服务及隐私协议"
            )
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(true, width, height, 0, 0, false)
            .setProtocolDialogMode(true)
            //添加背景图片
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            //设置activity入场/出场动画
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(tipsText, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .build(context)
    }
}
