/*
 * Resolves the three drama-player layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local code through layoutIdMap, checks the root view's tag and builds the
 * matching Impl. getLayoutId maps a tag string back to the layout id.
 */
package com.gallalor.mixdrama;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.mixdrama.databinding.FragmentDramaPalyerRlBindingImpl;
import com.gallalor.mixdrama.databinding.FragmentDramaPlayerCsjBindingImpl;
import com.gallalor.mixdrama.databinding.FragmentDramaPlayerMixBindingImpl;

/** The drama players' layouts and their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0 to
   * mean an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTDRAMAPALYERRL = 1;
  private static final int LAYOUT_FRAGMENTDRAMAPLAYERCSJ = 2;
  private static final int LAYOUT_FRAGMENTDRAMAPLAYERMIX = 3;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.fragment_drama_palyer_rl, LAYOUT_FRAGMENTDRAMAPALYERRL);
    layoutIdMap.put(R.layout.fragment_drama_player_csj, LAYOUT_FRAGMENTDRAMAPLAYERCSJ);
    layoutIdMap.put(R.layout.fragment_drama_player_mix, LAYOUT_FRAGMENTDRAMAPLAYERMIX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Any layout id not registered above reads back as 0 and returns null rather than throwing.
    if (localizedLayoutId == 0) {
      return null;
    }
    final Object tag = view.getTag();
    // An untagged root is treated as an error here, not as a null result.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts only its own layout's tag ending in _0. For example, a view tagged
    // layout/fragment_drama_player_csj_0 and requested as fragment_drama_player_csj gets a
    // FragmentDramaPlayerCsjBindingImpl, while any other tag throws with the received value.
    switch (localizedLayoutId) {
      case LAYOUT_FRAGMENTDRAMAPALYERRL:
        if ("layout/fragment_drama_palyer_rl_0".equals(tag)) {
          return new FragmentDramaPalyerRlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama_palyer_rl is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDRAMAPLAYERCSJ:
        if ("layout/fragment_drama_player_csj_0".equals(tag)) {
          return new FragmentDramaPlayerCsjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama_player_csj is invalid. Received: " + tag);
      // Only code 3 reaches here, since the map holds just the codes 1, 2 and 3.
      default:
        if ("layout/fragment_drama_player_mix_0".equals(tag)) {
          return new FragmentDramaPlayerMixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama_player_mix is invalid. Received: " + tag);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which no resource id uses.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_drama_palyer_rl_0":
        return R.layout.fragment_drama_palyer_rl;
      case "layout/fragment_drama_player_csj_0":
        return R.layout.fragment_drama_player_csj;
      case "layout/fragment_drama_player_mix_0":
        return R.layout.fragment_drama_player_mix;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
