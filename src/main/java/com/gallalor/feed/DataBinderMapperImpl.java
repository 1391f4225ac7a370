package com.gallalor.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.databinding.ActivityFeedWebviewBindingImpl;
import com.gallalor.feed.databinding.DialogCircleRedEnvelopeBindingImpl;
import com.gallalor.feed.databinding.DialogClearSearchHistoryBindingImpl;
import com.gallalor.feed.databinding.DialogDailyRewardGoldBindingImpl;
import com.gallalor.feed.databinding.DialogDramaKsVipBindingImpl;
import com.gallalor.feed.databinding.DialogFeedDramaSelectBindingImpl;
import com.gallalor.feed.databinding.DialogFeedObtainDramaVipBindingImpl;
import com.gallalor.feed.databinding.DialogFeedUnlockDramaBindingImpl;
import com.gallalor.feed.databinding.DialogFeedVipDramaBindingImpl;
import com.gallalor.feed.databinding.DialogRedEnvelopeResultBindingImpl;
import com.gallalor.feed.databinding.DialogWithdrawFailedBindingImpl;
import com.gallalor.feed.databinding.DialogWithdrawSucceedBindingImpl;
import com.gallalor.feed.databinding.DialogWithdrawTaskUndoneBindingImpl;
import com.gallalor.feed.databinding.DialogWithdrawTypeSelectBindingImpl;
import com.gallalor.feed.databinding.FragmentDramaChasingListBindingImpl;
import com.gallalor.feed.databinding.FragmentDramaViewingHistoryBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedAboutBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedAccountBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDpdramaKsBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaChasingBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaClassifyBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaDetailBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaHotBillboardBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaRecommendBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaSearchBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedDramaSquareBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedFindDramaBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedMakeMoneyBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedMineBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedSettingBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedWithdrawCashBindingImpl;
import com.gallalor.feed.databinding.FragmentFeedWithdrawRecordBindingImpl;
import com.gallalor.feed.databinding.FragmentHomeAllDramaBindingImpl;
import com.gallalor.feed.databinding.GuideLayoutOneBindingImpl;
import com.gallalor.feed.databinding.GuideLayoutTwoBindingImpl;
import com.gallalor.feed.databinding.ItemAdVipCountdownLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemCircleRedEnvelopeBindingImpl;
import com.gallalor.feed.databinding.ItemDramaAdLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemDramaBigLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemDramaHotLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemDramaListLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemDramaSearchListBindingImpl;
import com.gallalor.feed.databinding.ItemDramaSmallLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemDramaVipLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemFeedDialogDramaBindingImpl;
import com.gallalor.feed.databinding.ItemFeedMakeMoneyTaskBindingImpl;
import com.gallalor.feed.databinding.ItemFeedSettingBindingImpl;
import com.gallalor.feed.databinding.ItemKefuLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemListTitleLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemMineVipLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemVipKsLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemVipOneLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemVipOptionLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemVipTwoLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemWithdrawListLayoutBindingImpl;
import com.gallalor.feed.databinding.ItemWithdrawRecordListLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes and BR ids to names. Four tables must
 * agree: the LAYOUT_ constants, layoutIdMap, the switch cases in the two builder methods, and
 * LayoutTagMap. A layout present in one table but missing from another fails at runtime, not at
 * build time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 56 with no gaps. They start at 1 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as "not one of ours". An id of 0 would make its
   * layout impossible to bind.
   */
  private static final int LAYOUT_ACTIVITYFEEDWEBVIEW = 1;

  private static final int LAYOUT_DIALOGCIRCLEREDENVELOPE = 2;

  private static final int LAYOUT_DIALOGCLEARSEARCHHISTORY = 3;

  private static final int LAYOUT_DIALOGDAILYREWARDGOLD = 4;

  private static final int LAYOUT_DIALOGDRAMAKSVIP = 5;

  private static final int LAYOUT_DIALOGFEEDDRAMASELECT = 6;

  private static final int LAYOUT_DIALOGFEEDOBTAINDRAMAVIP = 7;

  private static final int LAYOUT_DIALOGFEEDUNLOCKDRAMA = 8;

  private static final int LAYOUT_DIALOGFEEDVIPDRAMA = 9;

  private static final int LAYOUT_DIALOGREDENVELOPERESULT = 10;

  private static final int LAYOUT_DIALOGWITHDRAWFAILED = 11;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCEED = 12;

  private static final int LAYOUT_DIALOGWITHDRAWTASKUNDONE = 13;

  private static final int LAYOUT_DIALOGWITHDRAWTYPESELECT = 14;

  private static final int LAYOUT_FRAGMENTDRAMACHASINGLIST = 15;

  private static final int LAYOUT_FRAGMENTDRAMAVIEWINGHISTORY = 16;

  private static final int LAYOUT_FRAGMENTFEEDABOUT = 17;

  private static final int LAYOUT_FRAGMENTFEEDACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTFEEDDPDRAMAKS = 19;

  private static final int LAYOUT_FRAGMENTFEEDDRAMACHASING = 20;

  private static final int LAYOUT_FRAGMENTFEEDDRAMACLASSIFY = 21;

  private static final int LAYOUT_FRAGMENTFEEDDRAMADETAIL = 22;

  private static final int LAYOUT_FRAGMENTFEEDDRAMAHOTBILLBOARD = 23;

  private static final int LAYOUT_FRAGMENTFEEDDRAMARECOMMEND = 24;

  private static final int LAYOUT_FRAGMENTFEEDDRAMASEARCH = 25;

  private static final int LAYOUT_FRAGMENTFEEDDRAMASQUARE = 26;

  private static final int LAYOUT_FRAGMENTFEEDFINDDRAMA = 27;

  private static final int LAYOUT_FRAGMENTFEEDMAKEMONEY = 28;

  private static final int LAYOUT_FRAGMENTFEEDMINE = 29;

  private static final int LAYOUT_FRAGMENTFEEDSETTING = 30;

  private static final int LAYOUT_FRAGMENTFEEDWITHDRAWCASH = 31;

  private static final int LAYOUT_FRAGMENTFEEDWITHDRAWRECORD = 32;

  private static final int LAYOUT_FRAGMENTHOMEALLDRAMA = 33;

  private static final int LAYOUT_GUIDELAYOUTONE = 34;

  private static final int LAYOUT_GUIDELAYOUTTWO = 35;

  private static final int LAYOUT_ITEMADVIPCOUNTDOWNLAYOUT = 36;

  private static final int LAYOUT_ITEMCIRCLEREDENVELOPE = 37;

  private static final int LAYOUT_ITEMDRAMAADLAYOUT = 38;

  private static final int LAYOUT_ITEMDRAMABIGLAYOUT = 39;

  private static final int LAYOUT_ITEMDRAMAHOTLAYOUT = 40;

  private static final int LAYOUT_ITEMDRAMALISTLAYOUT = 41;

  private static final int LAYOUT_ITEMDRAMASEARCHLIST = 42;

  private static final int LAYOUT_ITEMDRAMASMALLLAYOUT = 43;

  private static final int LAYOUT_ITEMDRAMAVIPLAYOUT = 44;

  private static final int LAYOUT_ITEMFEEDDIALOGDRAMA = 45;

  private static final int LAYOUT_ITEMFEEDMAKEMONEYTASK = 46;

  private static final int LAYOUT_ITEMFEEDSETTING = 47;

  private static final int LAYOUT_ITEMKEFULAYOUT = 48;

  private static final int LAYOUT_ITEMLISTTITLELAYOUT = 49;

  private static final int LAYOUT_ITEMMINEVIPLAYOUT = 50;

  private static final int LAYOUT_ITEMVIPKSLAYOUT = 51;

  private static final int LAYOUT_ITEMVIPONELAYOUT = 52;

  private static final int LAYOUT_ITEMVIPOPTIONLAYOUT = 53;

  private static final int LAYOUT_ITEMVIPTWOLAYOUT = 54;

  private static final int LAYOUT_ITEMWITHDRAWLISTLAYOUT = 55;

  private static final int LAYOUT_ITEMWITHDRAWRECORDLISTLAYOUT = 56;

  /**
   * The initial capacity of 56 equals the number of entries below, so the array is filled without
   * growing. Raise it together with the constant count when a layout is added.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(56);

  static {
    // Keys are the R.layout resource ids and values are the local ids above. getDataBinder looks
    // up only by resource id and then switches on the local id. A layout that is registered here
    // but has no case in its builder reaches that builder's final return null.
    layoutIdMap.put(R.layout.activity_feed_webview, LAYOUT_ACTIVITYFEEDWEBVIEW);
    layoutIdMap.put(R.layout.dialog_circle_red_envelope, LAYOUT_DIALOGCIRCLEREDENVELOPE);
    layoutIdMap.put(R.layout.dialog_clear_search_history, LAYOUT_DIALOGCLEARSEARCHHISTORY);
    layoutIdMap.put(R.layout.dialog_daily_reward_gold, LAYOUT_DIALOGDAILYREWARDGOLD);
    layoutIdMap.put(R.layout.dialog_drama_ks_vip, LAYOUT_DIALOGDRAMAKSVIP);
    layoutIdMap.put(R.layout.dialog_feed_drama_select, LAYOUT_DIALOGFEEDDRAMASELECT);
    layoutIdMap.put(R.layout.dialog_feed_obtain_drama_vip, LAYOUT_DIALOGFEEDOBTAINDRAMAVIP);
    layoutIdMap.put(R.layout.dialog_feed_unlock_drama, LAYOUT_DIALOGFEEDUNLOCKDRAMA);
    layoutIdMap.put(R.layout.dialog_feed_vip_drama, LAYOUT_DIALOGFEEDVIPDRAMA);
    layoutIdMap.put(R.layout.dialog_red_envelope_result, LAYOUT_DIALOGREDENVELOPERESULT);
    layoutIdMap.put(R.layout.dialog_withdraw_failed, LAYOUT_DIALOGWITHDRAWFAILED);
    layoutIdMap.put(R.layout.dialog_withdraw_succeed, LAYOUT_DIALOGWITHDRAWSUCCEED);
    layoutIdMap.put(R.layout.dialog_withdraw_task_undone, LAYOUT_DIALOGWITHDRAWTASKUNDONE);
    layoutIdMap.put(R.layout.dialog_withdraw_type_select, LAYOUT_DIALOGWITHDRAWTYPESELECT);
    layoutIdMap.put(R.layout.fragment_drama_chasing_list, LAYOUT_FRAGMENTDRAMACHASINGLIST);
    layoutIdMap.put(R.layout.fragment_drama_viewing_history, LAYOUT_FRAGMENTDRAMAVIEWINGHISTORY);
    layoutIdMap.put(R.layout.fragment_feed_about, LAYOUT_FRAGMENTFEEDABOUT);
    layoutIdMap.put(R.layout.fragment_feed_account, LAYOUT_FRAGMENTFEEDACCOUNT);
    layoutIdMap.put(R.layout.fragment_feed_dpdrama_ks, LAYOUT_FRAGMENTFEEDDPDRAMAKS);
    layoutIdMap.put(R.layout.fragment_feed_drama_chasing, LAYOUT_FRAGMENTFEEDDRAMACHASING);
    layoutIdMap.put(R.layout.fragment_feed_drama_classify, LAYOUT_FRAGMENTFEEDDRAMACLASSIFY);
    layoutIdMap.put(R.layout.fragment_feed_drama_detail, LAYOUT_FRAGMENTFEEDDRAMADETAIL);
    layoutIdMap.put(R.layout.fragment_feed_drama_hot_billboard, LAYOUT_FRAGMENTFEEDDRAMAHOTBILLBOARD);
    layoutIdMap.put(R.layout.fragment_feed_drama_recommend, LAYOUT_FRAGMENTFEEDDRAMARECOMMEND);
    layoutIdMap.put(R.layout.fragment_feed_drama_search, LAYOUT_FRAGMENTFEEDDRAMASEARCH);
    layoutIdMap.put(R.layout.fragment_feed_drama_square, LAYOUT_FRAGMENTFEEDDRAMASQUARE);
    layoutIdMap.put(R.layout.fragment_feed_find_drama, LAYOUT_FRAGMENTFEEDFINDDRAMA);
    layoutIdMap.put(R.layout.fragment_feed_make_money, LAYOUT_FRAGMENTFEEDMAKEMONEY);
    layoutIdMap.put(R.layout.fragment_feed_mine, LAYOUT_FRAGMENTFEEDMINE);
    layoutIdMap.put(R.layout.fragment_feed_setting, LAYOUT_FRAGMENTFEEDSETTING);
    layoutIdMap.put(R.layout.fragment_feed_withdraw_cash, LAYOUT_FRAGMENTFEEDWITHDRAWCASH);
    layoutIdMap.put(R.layout.fragment_feed_withdraw_record, LAYOUT_FRAGMENTFEEDWITHDRAWRECORD);
    layoutIdMap.put(R.layout.fragment_home_all_drama, LAYOUT_FRAGMENTHOMEALLDRAMA);
    layoutIdMap.put(R.layout.guide_layout_one, LAYOUT_GUIDELAYOUTONE);
    layoutIdMap.put(R.layout.guide_layout_two, LAYOUT_GUIDELAYOUTTWO);
    layoutIdMap.put(R.layout.item_ad_vip_countdown_layout, LAYOUT_ITEMADVIPCOUNTDOWNLAYOUT);
    layoutIdMap.put(R.layout.item_circle_red_envelope, LAYOUT_ITEMCIRCLEREDENVELOPE);
    layoutIdMap.put(R.layout.item_drama_ad_layout, LAYOUT_ITEMDRAMAADLAYOUT);
    layoutIdMap.put(R.layout.item_drama_big_layout, LAYOUT_ITEMDRAMABIGLAYOUT);
    layoutIdMap.put(R.layout.item_drama_hot_layout, LAYOUT_ITEMDRAMAHOTLAYOUT);
    layoutIdMap.put(R.layout.item_drama_list_layout, LAYOUT_ITEMDRAMALISTLAYOUT);
    layoutIdMap.put(R.layout.item_drama_search_list, LAYOUT_ITEMDRAMASEARCHLIST);
    layoutIdMap.put(R.layout.item_drama_small_layout, LAYOUT_ITEMDRAMASMALLLAYOUT);
    layoutIdMap.put(R.layout.item_drama_vip_layout, LAYOUT_ITEMDRAMAVIPLAYOUT);
    layoutIdMap.put(R.layout.item_feed_dialog_drama, LAYOUT_ITEMFEEDDIALOGDRAMA);
    layoutIdMap.put(R.layout.item_feed_make_money_task, LAYOUT_ITEMFEEDMAKEMONEYTASK);
    layoutIdMap.put(R.layout.item_feed_setting, LAYOUT_ITEMFEEDSETTING);
    layoutIdMap.put(R.layout.item_kefu_layout, LAYOUT_ITEMKEFULAYOUT);
    layoutIdMap.put(R.layout.item_list_title_layout, LAYOUT_ITEMLISTTITLELAYOUT);
    layoutIdMap.put(R.layout.item_mine_vip_layout, LAYOUT_ITEMMINEVIPLAYOUT);
    layoutIdMap.put(R.layout.item_vip_ks_layout, LAYOUT_ITEMVIPKSLAYOUT);
    layoutIdMap.put(R.layout.item_vip_one_layout, LAYOUT_ITEMVIPONELAYOUT);
    layoutIdMap.put(R.layout.item_vip_option_layout, LAYOUT_ITEMVIPOPTIONLAYOUT);
    layoutIdMap.put(R.layout.item_vip_two_layout, LAYOUT_ITEMVIPTWOLAYOUT);
    layoutIdMap.put(R.layout.item_withdraw_list_layout, LAYOUT_ITEMWITHDRAWLISTLAYOUT);
    layoutIdMap.put(R.layout.item_withdraw_record_list_layout, LAYOUT_ITEMWITHDRAWRECORDLISTLAYOUT);
  }

  /**
   * Handles local ids 51 to 56, the second batch of 50 that getDataBinder selects. Any new layout
   * whose local id falls in 51..100 needs its case here, not in internalGetViewDataBinder0.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view,
      int id, Object tag) {
    // Each case accepts only the exact root tag string stored for that layout in LayoutTagMap. If
    // the two strings differ, the lookup by tag in getLayoutId and the check here disagree.
    switch(id) {
      case LAYOUT_ITEMVIPKSLAYOUT: {
        // The call is made on the string literal, so a non-String tag simply fails the match. It
        // still ends in the IllegalArgumentException below rather than a ClassCastException.
        if ("layout/item_vip_ks_layout_0".equals(tag)) {
          return new ItemVipKsLayoutBindingImpl(component, view);
        }
        // The view was recognised by resource id, but its tag does not belong to this layout.
        // Throwing keeps a binding class from being built over a view tree of a different shape. A
        // null tag never reaches here, because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for item_vip_ks_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPONELAYOUT: {
        if ("layout/item_vip_one_layout_0".equals(tag)) {
          return new ItemVipOneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_one_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPOPTIONLAYOUT: {
        if ("layout/item_vip_option_layout_0".equals(tag)) {
          return new ItemVipOptionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_option_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIPTWOLAYOUT: {
        if ("layout/item_vip_two_layout_0".equals(tag)) {
          return new ItemVipTwoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_two_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWITHDRAWLISTLAYOUT: {
        if ("layout/item_withdraw_list_layout_0".equals(tag)) {
          return new ItemWithdrawListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWITHDRAWRECORDLISTLAYOUT: {
        if ("layout/item_withdraw_record_list_layout_0".equals(tag)) {
          return new ItemWithdrawRecordListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_record_list_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this method. getDataBinder sends only 51..56
    // here, so with the current tables this return is not hit.
    return null;
  }

  /**
   * Handles local ids 1 to 50, the first batch. LAYOUT_ITEMMINEVIPLAYOUT (50) is the last id that
   * belongs here. Id 51 already goes to internalGetViewDataBinder1.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      case LAYOUT_ACTIVITYFEEDWEBVIEW: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. That is
        // the same key used for this layout in LayoutTagMap.
        if ("layout/activity_feed_webview_0".equals(tag)) {
          return new ActivityFeedWebviewBindingImpl(component, view);
        }
        // A non-null tag that names some other layout is rejected, with the expected layout name
        // and the received tag in the message.
        throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCIRCLEREDENVELOPE: {
        if ("layout/dialog_circle_red_envelope_0".equals(tag)) {
          return new DialogCircleRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_circle_red_envelope is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCLEARSEARCHHISTORY: {
        if ("layout/dialog_clear_search_history_0".equals(tag)) {
          return new DialogClearSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_search_history is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDAILYREWARDGOLD: {
        if ("layout/dialog_daily_reward_gold_0".equals(tag)) {
          return new DialogDailyRewardGoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_reward_gold is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDRAMAKSVIP: {
        if ("layout/dialog_drama_ks_vip_0".equals(tag)) {
          return new DialogDramaKsVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_drama_ks_vip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFEEDDRAMASELECT: {
        if ("layout/dialog_feed_drama_select_0".equals(tag)) {
          return new DialogFeedDramaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_drama_select is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFEEDOBTAINDRAMAVIP: {
        if ("layout/dialog_feed_obtain_drama_vip_0".equals(tag)) {
          return new DialogFeedObtainDramaVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_obtain_drama_vip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFEEDUNLOCKDRAMA: {
        if ("layout/dialog_feed_unlock_drama_0".equals(tag)) {
          return new DialogFeedUnlockDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_unlock_drama is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFEEDVIPDRAMA: {
        if ("layout/dialog_feed_vip_drama_0".equals(tag)) {
          return new DialogFeedVipDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_vip_drama is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREDENVELOPERESULT: {
        if ("layout/dialog_red_envelope_result_0".equals(tag)) {
          return new DialogRedEnvelopeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_envelope_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWITHDRAWFAILED: {
        if ("layout/dialog_withdraw_failed_0".equals(tag)) {
          return new DialogWithdrawFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_failed is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWITHDRAWSUCCEED: {
        if ("layout/dialog_withdraw_succeed_0".equals(tag)) {
          return new DialogWithdrawSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_succeed is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWITHDRAWTASKUNDONE: {
        if ("layout/dialog_withdraw_task_undone_0".equals(tag)) {
          return new DialogWithdrawTaskUndoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_task_undone is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWITHDRAWTYPESELECT: {
        if ("layout/dialog_withdraw_type_select_0".equals(tag)) {
          return new DialogWithdrawTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_type_select is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDRAMACHASINGLIST: {
        if ("layout/fragment_drama_chasing_list_0".equals(tag)) {
          return new FragmentDramaChasingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama_chasing_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDRAMAVIEWINGHISTORY: {
        if ("layout/fragment_drama_viewing_history_0".equals(tag)) {
          return new FragmentDramaViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama_viewing_history is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDABOUT: {
        if ("layout/fragment_feed_about_0".equals(tag)) {
          return new FragmentFeedAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_about is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDACCOUNT: {
        if ("layout/fragment_feed_account_0".equals(tag)) {
          return new FragmentFeedAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_account is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDPDRAMAKS: {
        if ("layout/fragment_feed_dpdrama_ks_0".equals(tag)) {
          return new FragmentFeedDpdramaKsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_dpdrama_ks is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMACHASING: {
        if ("layout/fragment_feed_drama_chasing_0".equals(tag)) {
          return new FragmentFeedDramaChasingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_chasing is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMACLASSIFY: {
        if ("layout/fragment_feed_drama_classify_0".equals(tag)) {
          return new FragmentFeedDramaClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_classify is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMADETAIL: {
        if ("layout/fragment_feed_drama_detail_0".equals(tag)) {
          return new FragmentFeedDramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMAHOTBILLBOARD: {
        if ("layout/fragment_feed_drama_hot_billboard_0".equals(tag)) {
          return new FragmentFeedDramaHotBillboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_hot_billboard is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMARECOMMEND: {
        if ("layout/fragment_feed_drama_recommend_0".equals(tag)) {
          return new FragmentFeedDramaRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMASEARCH: {
        if ("layout/fragment_feed_drama_search_0".equals(tag)) {
          return new FragmentFeedDramaSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDDRAMASQUARE: {
        if ("layout/fragment_feed_drama_square_0".equals(tag)) {
          return new FragmentFeedDramaSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_drama_square is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDFINDDRAMA: {
        if ("layout/fragment_feed_find_drama_0".equals(tag)) {
          return new FragmentFeedFindDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_find_drama is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDMAKEMONEY: {
        if ("layout/fragment_feed_make_money_0".equals(tag)) {
          return new FragmentFeedMakeMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_make_money is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDMINE: {
        if ("layout/fragment_feed_mine_0".equals(tag)) {
          return new FragmentFeedMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_mine is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDSETTING: {
        if ("layout/fragment_feed_setting_0".equals(tag)) {
          return new FragmentFeedSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDWITHDRAWCASH: {
        if ("layout/fragment_feed_withdraw_cash_0".equals(tag)) {
          return new FragmentFeedWithdrawCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_withdraw_cash is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFEEDWITHDRAWRECORD: {
        if ("layout/fragment_feed_withdraw_record_0".equals(tag)) {
          return new FragmentFeedWithdrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_withdraw_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEALLDRAMA: {
        if ("layout/fragment_home_all_drama_0".equals(tag)) {
          return new FragmentHomeAllDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_all_drama is invalid. Received: " + tag);
      }
      case LAYOUT_GUIDELAYOUTONE: {
        if ("layout/guide_layout_one_0".equals(tag)) {
          return new GuideLayoutOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_layout_one is invalid. Received: " + tag);
      }
      case LAYOUT_GUIDELAYOUTTWO: {
        if ("layout/guide_layout_two_0".equals(tag)) {
          return new GuideLayoutTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_layout_two is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMADVIPCOUNTDOWNLAYOUT: {
        if ("layout/item_ad_vip_countdown_layout_0".equals(tag)) {
          return new ItemAdVipCountdownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_vip_countdown_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCIRCLEREDENVELOPE: {
        if ("layout/item_circle_red_envelope_0".equals(tag)) {
          return new ItemCircleRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_red_envelope is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMAADLAYOUT: {
        if ("layout/item_drama_ad_layout_0".equals(tag)) {
          return new ItemDramaAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_ad_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMABIGLAYOUT: {
        if ("layout/item_drama_big_layout_0".equals(tag)) {
          return new ItemDramaBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_big_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMAHOTLAYOUT: {
        if ("layout/item_drama_hot_layout_0".equals(tag)) {
          return new ItemDramaHotLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_hot_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMALISTLAYOUT: {
        if ("layout/item_drama_list_layout_0".equals(tag)) {
          return new ItemDramaListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMASEARCHLIST: {
        if ("layout/item_drama_search_list_0".equals(tag)) {
          return new ItemDramaSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_search_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMASMALLLAYOUT: {
        if ("layout/item_drama_small_layout_0".equals(tag)) {
          return new ItemDramaSmallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_small_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDRAMAVIPLAYOUT: {
        if ("layout/item_drama_vip_layout_0".equals(tag)) {
          return new ItemDramaVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_vip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFEEDDIALOGDRAMA: {
        if ("layout/item_feed_dialog_drama_0".equals(tag)) {
          return new ItemFeedDialogDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_dialog_drama is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFEEDMAKEMONEYTASK: {
        if ("layout/item_feed_make_money_task_0".equals(tag)) {
          return new ItemFeedMakeMoneyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_make_money_task is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFEEDSETTING: {
        if ("layout/item_feed_setting_0".equals(tag)) {
          return new ItemFeedSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMKEFULAYOUT: {
        if ("layout/item_kefu_layout_0".equals(tag)) {
          return new ItemKefuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kefu_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLISTTITLELAYOUT: {
        if ("layout/item_list_title_layout_0".equals(tag)) {
          return new ItemListTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_title_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMINEVIPLAYOUT: {
        if ("layout/item_mine_vip_layout_0".equals(tag)) {
          return new ItemMineVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_vip_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id in 1..50 with no case above. Every id in that range currently
    // has a case.
    return null;
  }

  /**
   * Each mapper listed below serves the layouts and BR ids of another module. This class returns
   * null or 0 for ids it does not own, so those lookups have to be answered by the mappers in this
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Keep the two in step when a
    // dependency is added or removed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gallalor.bind.DataBinderMapperImpl());
    result.add(new com.gallalor.mixdrama.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name for a BR id, or null when the id is not in BrIdNameMap, since SparseArray.get
   * yields null for a missing key. For example, 11 gives "vm" and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts, so the caller can fall back to
   * another mapper. It throws when the layout is ours but the root view is untagged or carries the
   * wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which is why no LAYOUT_ constant is 0. For a resource id from
    // another module, localizedLayoutId is 0 and the method returns null without touching the
    // view.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view from another module with
      // a null tag therefore never triggers the exception below.
      final Object tag = view.getTag();
      // A null tag is reported here as a RuntimeException, separate from the
      // IllegalArgumentException the builders throw for a wrong tag. The builders can therefore
      // assume a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into batches of 50, one builder method per batch.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1..50 give (id - 1) / 50 == 0. For example, id 50 gives 49 / 50 = 0, and id 1 gives
        // 0 / 50 = 0.
        case 0: {
          return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
        }
        // Ids 51..100 give 1. For example, id 51 gives 50 / 50 = 1, and id 56 gives 55 / 50 = 1.
        // An id of 101 or more would give 2, which has no case and falls through to return null.
        case 1: {
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout that is not ours, or for a batch index with no case.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout id. It returns 0 for a null tag or an
   * unknown tag, the same "not found" value that layoutIdMap gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup. It gives the "not found" answer of 0 directly
    // for a missing tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so an unknown tag is mapped to 0 explicitly below.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. It returns null for every input. For a layout that is ours, it still
   * throws when the first view has no tag. A null or empty array returns null before views[0] is
   * read, so there is no index error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is checked. The other entries of the array are never read.
    if(layoutIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for a layout that is not ours and for one that is ours whose first view is
    // tagged. The caller gets null in both cases.
    return null;
  }

  /**
   * Holds its map in a nested class, so the tag table is built only when getLayoutId first uses
   * it, not when DataBinderMapperImpl is loaded.
   */
  private static class LayoutTagMap {
    /**
     * The capacity of 56 matches the 56 tags below. Each key must be character-for-character the
     * literal that the matching builder case compares against.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(56);

    static {
      // Values are full R.layout ids, not the local LAYOUT_ ids. getLayoutId returns a resource id
      // that can be passed straight back into getDataBinder.
      tagToLayoutId.put("layout/activity_feed_webview_0", com.gallalor.feed.R.layout.activity_feed_webview);
      tagToLayoutId.put("layout/dialog_circle_red_envelope_0", com.gallalor.feed.R.layout.dialog_circle_red_envelope);
      tagToLayoutId.put("layout/dialog_clear_search_history_0", com.gallalor.feed.R.layout.dialog_clear_search_history);
      tagToLayoutId.put("layout/dialog_daily_reward_gold_0", com.gallalor.feed.R.layout.dialog_daily_reward_gold);
      tagToLayoutId.put("layout/dialog_drama_ks_vip_0", com.gallalor.feed.R.layout.dialog_drama_ks_vip);
      tagToLayoutId.put("layout/dialog_feed_drama_select_0", com.gallalor.feed.R.layout.dialog_feed_drama_select);
      tagToLayoutId.put("layout/dialog_feed_obtain_drama_vip_0", com.gallalor.feed.R.layout.dialog_feed_obtain_drama_vip);
      tagToLayoutId.put("layout/dialog_feed_unlock_drama_0", com.gallalor.feed.R.layout.dialog_feed_unlock_drama);
      tagToLayoutId.put("layout/dialog_feed_vip_drama_0", com.gallalor.feed.R.layout.dialog_feed_vip_drama);
      tagToLayoutId.put("layout/dialog_red_envelope_result_0", com.gallalor.feed.R.layout.dialog_red_envelope_result);
      tagToLayoutId.put("layout/dialog_withdraw_failed_0", com.gallalor.feed.R.layout.dialog_withdraw_failed);
      tagToLayoutId.put("layout/dialog_withdraw_succeed_0", com.gallalor.feed.R.layout.dialog_withdraw_succeed);
      tagToLayoutId.put("layout/dialog_withdraw_task_undone_0", com.gallalor.feed.R.layout.dialog_withdraw_task_undone);
      tagToLayoutId.put("layout/dialog_withdraw_type_select_0", com.gallalor.feed.R.layout.dialog_withdraw_type_select);
      tagToLayoutId.put("layout/fragment_drama_chasing_list_0", com.gallalor.feed.R.layout.fragment_drama_chasing_list);
      tagToLayoutId.put("layout/fragment_drama_viewing_history_0", com.gallalor.feed.R.layout.fragment_drama_viewing_history);
      tagToLayoutId.put("layout/fragment_feed_about_0", com.gallalor.feed.R.layout.fragment_feed_about);
      tagToLayoutId.put("layout/fragment_feed_account_0", com.gallalor.feed.R.layout.fragment_feed_account);
      tagToLayoutId.put("layout/fragment_feed_dpdrama_ks_0", com.gallalor.feed.R.layout.fragment_feed_dpdrama_ks);
      tagToLayoutId.put("layout/fragment_feed_drama_chasing_0", com.gallalor.feed.R.layout.fragment_feed_drama_chasing);
      tagToLayoutId.put("layout/fragment_feed_drama_classify_0", com.gallalor.feed.R.layout.fragment_feed_drama_classify);
      tagToLayoutId.put("layout/fragment_feed_drama_detail_0", com.gallalor.feed.R.layout.fragment_feed_drama_detail);
      tagToLayoutId.put("layout/fragment_feed_drama_hot_billboard_0", com.gallalor.feed.R.layout.fragment_feed_drama_hot_billboard);
      tagToLayoutId.put("layout/fragment_feed_drama_recommend_0", com.gallalor.feed.R.layout.fragment_feed_drama_recommend);
      tagToLayoutId.put("layout/fragment_feed_drama_search_0", com.gallalor.feed.R.layout.fragment_feed_drama_search);
      tagToLayoutId.put("layout/fragment_feed_drama_square_0", com.gallalor.feed.R.layout.fragment_feed_drama_square);
      tagToLayoutId.put("layout/fragment_feed_find_drama_0", com.gallalor.feed.R.layout.fragment_feed_find_drama);
      tagToLayoutId.put("layout/fragment_feed_make_money_0", com.gallalor.feed.R.layout.fragment_feed_make_money);
      tagToLayoutId.put("layout/fragment_feed_mine_0", com.gallalor.feed.R.layout.fragment_feed_mine);
      tagToLayoutId.put("layout/fragment_feed_setting_0", com.gallalor.feed.R.layout.fragment_feed_setting);
      tagToLayoutId.put("layout/fragment_feed_withdraw_cash_0", com.gallalor.feed.R.layout.fragment_feed_withdraw_cash);
      tagToLayoutId.put("layout/fragment_feed_withdraw_record_0", com.gallalor.feed.R.layout.fragment_feed_withdraw_record);
      tagToLayoutId.put("layout/fragment_home_all_drama_0", com.gallalor.feed.R.layout.fragment_home_all_drama);
      tagToLayoutId.put("layout/guide_layout_one_0", com.gallalor.feed.R.layout.guide_layout_one);
      tagToLayoutId.put("layout/guide_layout_two_0", com.gallalor.feed.R.layout.guide_layout_two);
      tagToLayoutId.put("layout/item_ad_vip_countdown_layout_0", com.gallalor.feed.R.layout.item_ad_vip_countdown_layout);
      tagToLayoutId.put("layout/item_circle_red_envelope_0", com.gallalor.feed.R.layout.item_circle_red_envelope);
      tagToLayoutId.put("layout/item_drama_ad_layout_0", com.gallalor.feed.R.layout.item_drama_ad_layout);
      tagToLayoutId.put("layout/item_drama_big_layout_0", com.gallalor.feed.R.layout.item_drama_big_layout);
      tagToLayoutId.put("layout/item_drama_hot_layout_0", com.gallalor.feed.R.layout.item_drama_hot_layout);
      tagToLayoutId.put("layout/item_drama_list_layout_0", com.gallalor.feed.R.layout.item_drama_list_layout);
      tagToLayoutId.put("layout/item_drama_search_list_0", com.gallalor.feed.R.layout.item_drama_search_list);
      tagToLayoutId.put("layout/item_drama_small_layout_0", com.gallalor.feed.R.layout.item_drama_small_layout);
      tagToLayoutId.put("layout/item_drama_vip_layout_0", com.gallalor.feed.R.layout.item_drama_vip_layout);
      tagToLayoutId.put("layout/item_feed_dialog_drama_0", com.gallalor.feed.R.layout.item_feed_dialog_drama);
      tagToLayoutId.put("layout/item_feed_make_money_task_0", com.gallalor.feed.R.layout.item_feed_make_money_task);
      tagToLayoutId.put("layout/item_feed_setting_0", com.gallalor.feed.R.layout.item_feed_setting);
      tagToLayoutId.put("layout/item_kefu_layout_0", com.gallalor.feed.R.layout.item_kefu_layout);
      tagToLayoutId.put("layout/item_list_title_layout_0", com.gallalor.feed.R.layout.item_list_title_layout);
      tagToLayoutId.put("layout/item_mine_vip_layout_0", com.gallalor.feed.R.layout.item_mine_vip_layout);
      tagToLayoutId.put("layout/item_vip_ks_layout_0", com.gallalor.feed.R.layout.item_vip_ks_layout);
      tagToLayoutId.put("layout/item_vip_one_layout_0", com.gallalor.feed.R.layout.item_vip_one_layout);
      tagToLayoutId.put("layout/item_vip_option_layout_0", com.gallalor.feed.R.layout.item_vip_option_layout);
      tagToLayoutId.put("layout/item_vip_two_layout_0", com.gallalor.feed.R.layout.item_vip_two_layout);
      tagToLayoutId.put("layout/item_withdraw_list_layout_0", com.gallalor.feed.R.layout.item_withdraw_list_layout);
      tagToLayoutId.put("layout/item_withdraw_record_list_layout_0", com.gallalor.feed.R.layout.item_withdraw_record_list_layout);
    }
  }

  /**
   * Built on the first call to convertBrIdToString, separately from LayoutTagMap.
   */
  private static class BrIdNameMap {
    /**
     * The capacity of 12 matches the entries 0..11 below. The keys are dense, so a new BR name
     * takes the next index.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(12);

    static {
      // Id 0 is "_all". Every other name maps to a positive id, so 0 never collides with a real
      // property name.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "callback");
      brIdNames.put(2, "click");
      brIdNames.put(3, "controller");
      brIdNames.put(4, "errorDes");
      brIdNames.put(5, "errorDescription");
      brIdNames.put(6, "isShowBar");
      brIdNames.put(7, "isTransparent");
      brIdNames.put(8, "mIsTransparent");
      brIdNames.put(9, "resource");
      brIdNames.put(10, "title");
      brIdNames.put(11, "vm");
    }
  }
}
