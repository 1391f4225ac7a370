/*
 * Runs the launch splash, which shows a timer-driven progress bar, loads remote ad configuration,
 * initialises the ad SDK with the group key and value from that config, and then loads
 * interstitial and splash ads. Control runs from initView to loadConfig, then onConfigLoaded, the
 * SDK init callback, onSplashReady, and finally loadInterstitial and loadSplashAd. In parallel,
 * message 1002 ticks updateProgress. The splash moves on through navigateNext when the ad is
 * dismissed, when the bar reaches 100, or at once when the show-guide flag is set. The exiting
 * flag and isDestroy guard navigateNext. Account results can reload the config, start the ad load
 * or schedule a logout.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.MSdkModule;
import com.garrilix.ad.msdk.presenter.AdPreloader;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.AppController;
import com.garrilix.common.app.AppEnvironment;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.model.AdConfig;
import com.garrilix.common.model.AdShutdownModel;
import com.garrilix.common.model.RtaTargetModel;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.cybbs.activity.ToolWebActivity;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;

import java.util.HashMap;

import unnamed.AnalyticsHelper;
import unnamed.ChannelReader;
import unnamed.ConfigManager;
import unnamed.MessageHandler;
import unnamed.RtaCallback;
import unnamed.SplashActionListener;
import unnamed.SplashAdController;
import unnamed.SplashAdListener;
import unnamed.SpUtils;
import unnamed.TaskRunnable;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * Registered with ARouter under this path, so callers can open it by route instead of by class
 * reference.
 */
@Route(path = "/library_mvvm/HomeSplashActivity")
public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel>
        implements MessageHandler.HandlerCallback, RtaCallback, SplashAdListener, SplashActionListener {

    private String logTag = "JLHomeSplashPresenter";

    private FrameLayout adContainer;

    /**
     * These start bound to the tool-mode views, and bindViews may repoint them at the feed-mode
     * views, so they always refer to the layout of the current mode.
     */
    private TextView descTextView;
    private TextView skipTextView;
    private RelativeLayout progressLayout;
    private StripeProgressBar progressBar;
    /**
     * Stays null when the show-guide flag sends the user straight on, which is why every lifecycle
     * forward checks it for null.
     */
    private SplashAdController splashAd;
    private boolean showAgreement;
    private AdConfig adConfig;
    /**
     * Created on the first onResume with this activity as its RtaCallback, so its results arrive
     * in onSuccess and onFail.
     */
    private RtaTargetModel rtaTargetModel;
    /**
     * Set by the "exit" account action to block navigateNext while logout is pending.
     * onSplashReady clears it again.
     */
    private boolean exiting;
    /**
     * Counts every onAccountResult call. Because it is incremented before the check, the generic
     * branch reloads config only on the first two calls (1 and 2 are below 3).
     */
    private int failCount;
    /**
     * Set to null in onDestroy, so updateProgress and hideProgress check for null before
     * scheduling.
     */
    private MessageHandler timerHandler = new MessageHandler(this);
    /**
     * Current bar value from 0 to 100. Each tick passes it back into updateProgress as the
     * argument.
     */
    private int progressValue;
    /**
     * Guards the ad load, so onSplashReady and onAccountResult never start a second splash load.
     */
    private boolean adStarted;
    private int intervalTime = 100;

    @Override
    public void handleMsg(@NonNull Message msg) {
        Log.e(logTag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        // Only message 1002 is acted on. Each tick schedules the next one from updateProgress, so
        // a single message in flight forms the whole chain.
        if (msg.what == 1002) {
            updateProgress(progressValue);
        }
    }

    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getIntent().getBooleanExtra("is_from_background", false);
        Log.d(logTag, " initView");
        initImmersionBar();
        adContainer = findViewById(R.id.ad_splash_content);
        descTextView = findViewById(R.id.desTv);
        skipTextView = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        progressBar.setMax(100);
        // Fires the first tick immediately. Later ticks are scheduled by updateProgress with the
        // delay it chooses.
        timerHandler.sendEmptyMessage(1002);
        // Defaults to true, so without a stored value the splash skips ads and config and heads
        // for the agreement screen.
        showAgreement = SpUtils.getBoolean("KEY_SHOW_GUIDE", true);
        failCount = 0;
        ImageView imgBg = findViewById(R.id.image_bg);
        bindViews();
        // Leaves before any ad presenter, analytics event or config request is created.
        if (this.showAgreement) {
            navigateNext();
            return;
        }
        AnalyticsHelper.getInstance().onEvent(AppEnvironment.instance.getApplicationContext(), "count_splash");
        // This activity is passed as both the ad listener and the action listener, so ad and
        // account events come back here.
        splashAd = new SplashAdPresenter(this, adContainer, this, skipTextView);
        new AdShutdownModel().request("1", ChannelReader.getInstance().getChannel());
        // The result comes back asynchronously in onConfigLoaded, which continues the chain.
        loadConfig();
    }

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }

    @Override
    public void onAdDismiss() {
        navigateNext();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is attached, so this runs ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        Log.d(logTag, " 重新创建splash");
        int intentFlags = getIntent().getFlags();
        // A brought-to-front launch means an existing task was resumed rather than freshly
        // started, so this extra splash instance closes itself.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.d(logTag, " 重新创建splash1111");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Drops every pending tick so no delayed message reaches the destroyed activity.
            // Nulling the field then stops updateProgress from rescheduling.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        // Clears the flag that loadSplashAd sets before it starts loading.
        AppEnvironment.instance.setSplashLoading(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the key does not leave the splash. All other keys get the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing freezes the bar, and onResume restarts the chain from the same progressValue.
        if (timerHandler.hasMessages(1002)) {
            timerHandler.removeMessages(1002);
        }
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hasMessages check stops a second tick chain from starting while one is queued. Two
        // chains would advance the bar twice as fast.
        if (!timerHandler.hasMessages(1002)) {
            timerHandler.sendEmptyMessage(1002);
        }
        if (rtaTargetModel == null) {
            rtaTargetModel = new RtaTargetModel(this);
        }
        if (splashAd != null) {
            splashAd.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splashAd != null) {
            splashAd.onStop();
        }
    }

    private void loadConfig() {
        adConfig = new AdConfig(this);
        adConfig.load();
    }

    /**
     * The code and msg are only logged, so readiness proceeds whatever the SDK reports.
     * runOnUiThread is used because onSplashReady touches views.
     */
    private void onAdInitResult(int code, String msg) {
        Log.d("GMAd-Init",
                "next() called with: code = [" + code + "], msg = [" + msg + "]");
        if (isDestroy()) return;
        runOnUiThread(() -> {
            onSplashReady();
        });
    }

    @Override
    public void onConfigLoaded(int code, String msg) {
        // Reads the static AdConfig.config filled by the load. The code and msg passed to this
        // callback are not checked.
        String liuliang_group_key = AdConfig.config.getLiuliang_group_key();
        String liuliang_group_value = AdConfig.config.getLiuliang_group_value();
        MSdkModule.initWithKeyValue(
                AppEnvironment.instance,
                liuliang_group_key,
                liuliang_group_value,
                (resultCode, resultMsg) -> onAdInitResult(resultCode, resultMsg),
                false);
    }

    private void updateProgress(int progress) {
        if (isDestroy()) return;
        if (descTextView == null || progressBar == null || progressLayout == null) return;
        // Worked sequence: 0 is even, so it becomes 5. Every later value is odd and adds 4, giving
        // 9, 13, and so on up to 77 and then 81. Above 80 the value adds 1 per tick (82, 83, and
        // so on) until it reaches 100.
        if (progressValue <= 80) {
            progressValue = progress % 2 == 0 ? progress + 5 : progress + 4;
        } else {
            progressValue = progress + 1;
        }
        // Reaching 100 by ticks alone ends the splash in the same way as an ad dismissal.
        if (progressValue >= 100) {
            hideProgress();
            navigateNext();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            // Mode 1, the default, shows the fixed tool-mode text. Any other mode shows the feed
            // string resource.
            int mainType = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            boolean isToolMode = mainType == 1;
            descTextView.setText(isToolMode ? "正在加载资源数据…" : getString(R.string.feed_start_page_loading_text));
            progressBar.setProgress(progressValue);
            //设置触发间隔时间
            if (progressValue < 10) {
                // Ticks run every 50 ms below 10, every 100 ms up to 86, 1 s at 87 and 88, 3 s
                // from 89 to 96, and 10 s at 97 and 98. At 99 no branch matches, so the 10 s delay
                // from 98 is kept before the final tick reaches 100.
                intervalTime = 50;
            } else if (progressValue < 30) {
                intervalTime = 100;
            } else if (progressValue < 60) {
                intervalTime = 100;
            } else if (progressValue < 85) {
                intervalTime = 100;
            } else if (progressValue < 87) {
                intervalTime = 100;
            } else if (progressValue < 89) {
                intervalTime = 1000;
            } else if (progressValue < 94) {
                intervalTime = 3000;
            } else if (progressValue < 97) {
                intervalTime = 3000;
            } else if (progressValue < 99) {
                intervalTime = 10000;
            }
            if (timerHandler != null) {
                timerHandler.sendEmptyMessageDelayed(1002, intervalTime);
            }
        }
    }

    /**
     * Mode 1 shows the ad only if isStoreKpSwitch is on, and mode 0 only if isXxlKpSwitch is on.
     * When the switch is off the ad is skipped. Mode 0 without the agreement finishes without
     * starting another screen. Any other mode value falls through to the load.
     */
    private void loadSplashAd() {
        int splashType = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (splashType == 1 && !AdConfig.config.isStoreKpSwitch()) {
            navigateNext();
            return;
        } else if (splashType == 0 && !AdConfig.config.isXxlKpSwitch()) {
            navigateNext();
            return;
        } else if (splashType == 0 && !AppEnvironment.instance.isAgreed()) {
            finish();
            return;
        }
        // adStarted is set before the load so other callers skip it. The splash-loading flag set
        // here is cleared in onDestroy.
        if (splashAd != null) {
            adStarted = true;
            AppEnvironment.instance.setSplashLoading(true);
            splashAd.load();
            AnalyticsHelper.getInstance().onEvent(AppEnvironment.instance.getApplicationContext(), "count_splash_load");
        }
    }


    private void onSplashReady() {
        // Re-reads the mode so the progress fields point at the views of the mode in force now.
        bindViews();
        if (!adStarted) {
            loadInterstitial();
            loadSplashAd();
        }
        // Re-enables navigateNext, which the "exit" account action blocks.
        exiting = false;
    }

    private void navigateNext() {
        if (isDestroy()) return;
        if (exiting) return;
        int mainType;
        // When this is not the task root, the splash only finishes, with no transition, so the
        // screen beneath becomes visible again instead of a new one being started.
        if (!isTaskRoot()) {
            this.finish();
            // 去掉系统默认显示动画
            this.overridePendingTransition(0, 0);
        } else {
            // The agreement screen takes priority over both main screens.
            if (showAgreement) {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                return;
            }
            // Mode 1, the default, goes to the web tool screen. Any other value goes to
            // MainActivity.
            mainType = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            if (mainType == 1) {
                startActivity(new Intent(this, ToolWebActivity.class));
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                finish();
            } else {
                goToMain();
            }
        }
    }

    /**
     * Ending all handler messages here stops the tick chain for good. Both the 100 branch and
     * onAdTimeout rely on this.
     */
    private void hideProgress() {
        if (isDestroy()) return;
        if (descTextView == null || progressBar == null || progressLayout == null) return;
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The RTA result is not inspected (RtaTargetModel records it). The splash moves on by its ad or
     * its progress, in the screen its mode picks.
     */
    @Override
    public void onFail(@NonNull String msg) {
        if (isDestroy()) return;
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    @Override
    public void onSuccess(@Nullable RtaIsTargetBean value) {
        if (isDestroy()) return;
    }

    private void loadInterstitial() {
        // Both the interstitial load and the preload are skipped when ads are disabled.
        if (!AppEnvironment.instance.isAdDisabled()) {
            BestInterFullRewardAdPresenter.instance.loadAd(this);
            AdPreloader.preload(this);
        }
    }

    @Override
    public void onAdTimeout() {
        // This only stops and hides the bar. It does not call navigateNext itself.
        hideProgress();
    }

    private void bindViews() {
        // Mode 1, the default, hides the feed include and uses the tool-mode views. Any other mode
        // shows the feed include and uses the feed views.
        boolean isToolMode = (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1);
        if (isToolMode) {
            findViewById(R.id.includeFeed).setVisibility(View.GONE);
            descTextView = findViewById(R.id.desTv);
            progressBar = findViewById(R.id.progress);
            progressLayout = findViewById(R.id.progressLay);
            progressBar.setMax(100);
        } else {
            findViewById(R.id.includeFeed).setVisibility(View.VISIBLE);
            descTextView = findViewById(R.id.feedDesTv);
            progressBar = findViewById(R.id.feedProgress);
            progressLayout = findViewById(R.id.feedProgressLay);
            progressBar.setMax(100);
        }
    }

    @Override
    public void onAccountResult(String action) {
        // SDK init with an empty map and a no-op callback runs on every call, before the destroy
        // check.
        MSdkModule.init(AppEnvironment.instance, new HashMap<>(), (code, msg) -> {

        }, false);
        if (isDestroy()) return;
        failCount++;
        boolean isYdFailExit = TextUtils.equals("YDFailExit", action);
        boolean isExit = "exit".equals(action);
        // Any action other than the two exit actions starts the ads if none were started, even
        // while the config reload below is also running.
        if (!isExit && !isYdFailExit && !adStarted) {
            loadInterstitial();
            loadSplashAd();
        }
        // Blocks navigation, tells the user the account was closed, and logs out after 2 s unless
        // the activity was destroyed first.
        if ("exit".equals(action)) {
            exiting = true;
            ToastUtils.show("您已成功注销账号，感谢您的使用！");
            ThreadUtils.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (isDestroy()) return;
                    AppController.getInstance().logout();
                }
            }, 2000L);
            return;
        } else if (TextUtils.equals("YDFailExit", action)) {
            ThreadUtils.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (isDestroy()) return;
                    AppController.getInstance().logout();
                }
            }, 2000L);
            return;
        } else if ("reLoad".equals(action)) {
            ConfigManager.getInstance().reset();
            loadConfig();
            return;
        } else if (failCount < 3) {
            loadConfig();
            return;
        }
    }
}
