package unnamed

import android.content.Context

/** The builder the app's dialogs start from. */
fun getXPopupDefaultConfig(context: Context) = PopupHelper.createBuilder(context)
