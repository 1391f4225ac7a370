/*
 * Exposes four views of item_mine_vip_layout as final fields set once in the constructor: a top
 * background image, a description text, a ShapeTextView button and a RecyclerView. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it, and both
 * routes use the default DataBindingComponent.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMineVipLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView topBgView;
  @NonNull public final TextView vipDescTv;
  @NonNull public final ShapeTextView vipBtn;
  @NonNull public final RecyclerView vipRv;

  /**
   * Parameters come in the order the subclass reads them from its lookup array, so reordering them
   * here means reordering the casts there.
   */
  protected ItemMineVipLayoutBinding(Object component, View root, ImageView topBgView, TextView vipDescTv, ShapeTextView vipBtn, RecyclerView vipRv) {
    super(component, root);
    this.topBgView = topBgView;
    this.vipDescTv = vipDescTv;
    this.vipBtn = vipBtn;
    this.vipRv = vipRv;
  }

  @NonNull
  public static ItemMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_mine_vip_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineVipLayoutBinding bind(@NonNull View view) {
    return (ItemMineVipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mine_vip_layout);
  }
}
