/*
 * Gives typed access to the confirm button, the gold amount text and the ad container of
 * dialog_daily_reward_gold, with no bindable variables. The Impl supplies the views it finds by
 * id. inflate and bind resolve the layout through the default component and the registered
 * mappers.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogDailyRewardGoldBinding extends ViewsBinding {
  @NonNull public final ShapeTextView confirmButton;
  @NonNull public final TextView goldAddText;
  @NonNull public final ShapeFrameLayout adContainer;

  /**
   * The order confirmButton, goldAddText, adContainer matches the Impl's v[1] to v[3].
   */
  protected DialogDailyRewardGoldBinding(Object component, View root, ShapeTextView confirmButton, TextView goldAddText, ShapeFrameLayout adContainer) {
    super(component, root);
    this.confirmButton = confirmButton;
    this.goldAddText = goldAddText;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogDailyRewardGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_daily_reward_gold, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDailyRewardGoldBinding bind(@NonNull View view) {
    return (DialogDailyRewardGoldBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_daily_reward_gold);
  }
}
