/*
 * Shows PayBindDialog through an XPopup builder in a FragmentActivity and checks its
 * change-pay-type button. With payType 2 the dialog shows the quoted texts, and the button passes
 * 2 to onPayTypeSelected before closing. With no callback set, the same button still just closes
 * the dialog. The main looper is idled after show and after each click so the popup's posted work
 * has run before views or isShow are checked.
 */
package com.garrilix.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest

class PayBindDialogTest : AppTest() {

    @Test
    fun alipayWordingAndTheChangeButtonHandsBackThePayType() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<Int>()
        val dialog = PayBindDialog(activity).apply {
            payType = 2
            onPayTypeSelected = { chosen += it }
        }
        XPopup.Builder(activity).asCustom(dialog).show()
        ShadowLooper.idleMainLooper()
        assertNotNull(dialog.findText("支付宝打款失败"))
        assertNotNull(dialog.findText("你的账号当前还未绑定支付宝 \n绑定成功后方可提现～"))
        dialog.findViewById<View>(R.id.btnChangePayType).performClick()
        ShadowLooper.idleMainLooper()
        // The callback is called exactly once, with the payType set before show.
        assertEquals(listOf(2), chosen)
        assertFalse(dialog.isShow())
    }

    @Test
    fun theChangeButtonWithNoActionSetJustCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // onPayTypeSelected is left unset, so the click must not need it.
        val dialog = PayBindDialog(activity)
        XPopup.Builder(activity).asCustom(dialog).show()
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.btnChangePayType).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShow())
    }
}
