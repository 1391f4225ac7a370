/*
 * Shows an app-open ad in a full-screen window with a transparent background and then finishes.
 * onCreate decides at once. If ads are enabled, the configured app-open time is positive and the
 * shared AppOpenAdPresenter reports ready, it shows the ad and arms a 20 s fallback close.
 * Otherwise it finishes immediately. Ad dismissal, ad timeout and the fallback all end in
 * finishSplash, which clears the handler before finishing. Lifecycle callbacks go to the presenter
 * only when one was obtained.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.AppOpenAdPresenter;
import com.garrilix.common.app.AppEnvironment;
import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.common.model.AdConfig;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.splash.R;

import unnamed.AnalyticsHelper;
import unnamed.Logger;
import unnamed.MessageHandler;
import unnamed.SplashAdListener;
import unnamed.TaskRunnable;
import unnamed.ThreadUtils;

public class InnerSplashActivity extends BaseFragmentActivity
        implements MessageHandler.HandlerCallback, SplashAdListener {
    /**
     * Carries both the 1002 ticks and the 20 s fallback. finishSplash clears all of them
     * together.
     */
    private final MessageHandler timerHandler = new MessageHandler(this);
    /**
     * Stays null when ads are disabled or the app-open time is not positive, hence the null checks
     * in every lifecycle forward.
     */
    private AppOpenAdPresenter appOpenAd;
    private StripeProgressBar progressBar;
    private TextView descTextView;
    // not bound to any view, so progress updates return early while it is null
    private TextView progressTextView;
    private TextView skipTextView;
    private RelativeLayout progressLayout;
    private FrameLayout adContainer;
    /**
     * Intent extra key that onCreate reads to fill position.
     */
    public static String EXTRA_POSITION = "POSITION";
    /**
     * Defaults to 0 when the intent or its extras are missing, and is only logged here.
     */
    private int position;
    /**
     * Bar value from 0 to 100, advanced by 1 per tick and passed back into updateProgress.
     */
    private int progress;
    private int intervalTime = 100;

    @Override
    public void handleMsg(Message msg) {
        Logger.d("JLHomeSplashActivity", "handleMsg msg.what = " + msg.what);
        // Only message 1002 drives the bar. The fallback is a posted Runnable rather than a
        // message.
        if (msg.what == 1002) {
            updateProgress(progress);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    @Override
    public void onAdDismiss() {
        finishSplash();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.home_splash_activity);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            position = intent.getExtras().getInt(EXTRA_POSITION, 0);
        }
        Logger.d("JLHomeSplashActivity", "mPosition = " + position
                + " isAppOpenInnerSplash = " + AdConfig.config.isAppOpenScreenSwitch());
        adContainer = findViewById(R.id.ad_splash_content);
        skipTextView = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        descTextView = findViewById(R.id.desTv);
        descTextView.setText("正在加载数据...");
        ImageView adImage = findViewById(R.id.image_bg);
        progressBar.setMax(100);
        // The image and progress bar are hidden and the background made transparent, leaving the
        // ad container as the visible content.
        adImage.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        View bgView = findViewById(R.id.bgIv);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        // A non-positive app-open time disables the ad just as the global ad switch does.
        if (!AppEnvironment.instance.isAdDisabled()
                && AdConfig.config.getApp_open_kp_time() > 0) {
            appOpenAd = AppOpenAdPresenter.getInstance(this);
            // A presenter that is missing or not ready closes the screen at once instead of
            // waiting for the fallback.
            if (appOpenAd != null && appOpenAd.isReady(this)) {
                loadAppOpenAd();
                // The 20 s fallback closes the screen even if the ad never reports dismissal or
                // timeout. Catching Throwable keeps an error in finishing from propagating out of
                // the handler.
                timerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finishSplash();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }, 20 * 1000L);
            } else {
                finishSplash();
            }
        } else {
            finishSplash();
        }
    }

    /**
     * Closes this screen. It drops all handler messages first so the
     * fallback cannot fire afterwards. The finishing check keeps a second call from finishing
     * twice.
     */
    private void finishSplash() {
        timerHandler.removeCallbacksAndMessages(null);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void loadAppOpenAd() {
        if (appOpenAd != null) {
            // This activity is the listener, so the ad's dismissal and timeout come back to
            // onAdDismiss and onAdTimeout.
            appOpenAd.show(this, adContainer, this, skipTextView);
            AnalyticsHelper.getInstance().onEvent(
                    AppEnvironment.instance,
                    "count_splash_load"
            );
        }
    }

    //进度条动画
    private void updateProgress(int progress) {
        if (isFinishing() || isDestroyed() || progressTextView == null
                || progressBar == null || progressLayout == null) {
            return;
        }
        // A plain +1 per call. For example, 99 becomes 100, which takes the completion branch.
        this.progress = progress + 1;
        Logger.d("JLHomeSplashActivity",
                "updateProgress = "+this.progress);
        // At 100 the bar shows full, the layout is hidden 80 ms later if the activity still
        // exists, and all handler messages are dropped. That also removes the 20 s fallback.
        if (this.progress >= 100) {
            progressTextView.setText("加载中" + this.progress + "%");
            progressBar.setProgress(this.progress);
            ThreadUtils.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed() ||
                            progressLayout == null) {
                        return;
                    }
                    progressLayout.setVisibility(View.GONE);
                }
            }, 80L);
            timerHandler.removeCallbacksAndMessages(null);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        progressTextView.setText("加载中" + this.progress + "%");
        progressBar.setProgress(this.progress);
        //设置触发间隔时间
        if (this.progress < 10) {
            // Delays grow from 100 ms below 10 to 3 s at 97 and 98, with a dip to 1 s for 94 to
            // 96. For example, 93 waits 2000 ms. At 99 no branch matches, so the 3 s delay from 98
            // is kept.
            intervalTime = 100;
        } else if (this.progress < 30) {
            intervalTime = 130;
        } else if (this.progress < 60) {
            intervalTime = 230;
        } else if (this.progress < 85) {
            intervalTime = 450;
        } else if (this.progress < 87) {
            intervalTime = 500;
        } else if (this.progress < 89) {
            intervalTime = 1000;
        } else if (this.progress < 94) {
            intervalTime = 2000;
        } else if (this.progress < 97) {
            intervalTime = 1000;
        } else if (this.progress < 99) {
            intervalTime = 3000;
        }
        timerHandler.sendEmptyMessageDelayed(1002, intervalTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the ad screen cannot be left by key. All other keys get
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy is forwarded only when a presenter was obtained in onCreate.
        if (appOpenAd != null) {
            appOpenAd.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (appOpenAd != null) {
            appOpenAd.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appOpenAd != null) {
            appOpenAd.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (appOpenAd != null) {
            appOpenAd.onStop();
        }
    }

    @Override
    public void onAdTimeout() {
        // Passes 99 so the next step reaches the 100 branch. updateProgress still returns early
        // while progressTextView is null, so the screen then closes as on dismissal.
        updateProgress(99);
        finishSplash();
    }
}
