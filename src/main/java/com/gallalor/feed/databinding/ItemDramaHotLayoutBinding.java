package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.gallalor.feed.R;
import com.garrilix.common.databinding.ViewsBinding;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemDramaHotLayoutBinding extends ViewsBinding {
  @NonNull public final ImageView itemIv;
  @NonNull public final ImageView itemIv2;
  @NonNull public final TextView itemTvTitle, tvName, dramaName;
  @NonNull public final TextView itemTvIntro, tvIntro, introduce;
  @NonNull public final ShapeTextView itemBtnWatch, btnWatch, actionTv;
  @NonNull public final TextView itemTvEpisode, tvWatchTo, episodeTv;
  @NonNull public final ShapeTextView itemTvClassify, tvClassify, classifyTv;
  @NonNull public final TextView itemTvTotal, tvTotal, totalTv;
  @NonNull public final ShapeTextView itemBgTv, tvRankBg;
  @NonNull public final TextView itemTv6, tvRankNum;
  @NonNull public final TextView itemTv7, tvHot, reboHotTv;

  protected ItemDramaHotLayoutBinding(Object component, View root, ImageView itemIv, ImageView itemIv2, TextView itemTvTitle, TextView itemTvIntro, ShapeTextView itemBtnWatch, TextView itemTvEpisode, ShapeTextView itemTvClassify, TextView itemTvTotal, ShapeTextView itemBgTv, TextView itemTv6, TextView itemTv7) {
    super(component, root);
    this.itemIv = itemIv;
    this.itemIv2 = itemIv2;
    this.itemTvTitle = this.tvName = this.dramaName = itemTvTitle;
    this.itemTvIntro = this.tvIntro = this.introduce = itemTvIntro;
    this.itemBtnWatch = this.btnWatch = this.actionTv = itemBtnWatch;
    this.itemTvEpisode = this.tvWatchTo = this.episodeTv = itemTvEpisode;
    this.itemTvClassify = this.tvClassify = this.classifyTv = itemTvClassify;
    this.itemTvTotal = this.tvTotal = this.totalTv = itemTvTotal;
    this.itemBgTv = this.tvRankBg = itemBgTv;
    this.itemTv6 = this.tvRankNum = itemTv6;
    this.itemTv7 = this.tvHot = this.reboHotTv = itemTv7;
  }

  @NonNull
  public static ItemDramaHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_drama_hot_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDramaHotLayoutBinding bind(@NonNull View view) {
    return (ItemDramaHotLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_drama_hot_layout);
  }
}
