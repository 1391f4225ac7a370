// Stand-in for the Pangle/GroMore SDK's native ad (com.bytedance.sdk.openadsdk.TTNativeAd): its view is
// the placeholder; a tap on it is a click, its "×" a dislike (close), and it reports its show once on
// screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import java.util.List;

public class TTNativeAd {
    /** Stand-in setting: express renders fail (a creative that cannot be drawn); a test may set true. */
    public static boolean renderFails = false;

    private final Context context;
    private final AdSlot slot;
    private final MediationNativeManager manager;
    private FrameLayout adView;
    private MediationExpressRenderListener renderListener;
    private AdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean shown;

    TTNativeAd(Context context, AdSlot slot, MediationNativeManager manager) {
        this.context = context;
        this.slot = slot;
        this.manager = manager;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    /**
     * The activity is ignored here, and no dislike dialog is ever shown, unlike the real SDK,
     * which uses it to show its reasons dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Express ads: the placeholder is rendered at once (or fails, per [renderFails]). */
    public void render() {
        View view = getAdView();
        TTAdSdk.post(() -> {
            if (renderListener != null && renderFails) renderListener.onRenderFail(view, "render failed", 1);
            else if (renderListener != null) renderListener.onRenderSuccess(view, slot.width, slot.height, true);
        }, 0);
    }

    public View getAdView() {
        if (adView == null) {
            adView = TTAdSdk.placeholder(context);
            adView.setMinimumWidth(slot.width);
            adView.setOnClickListener(v -> click(v, false));
            TTAdSdk.button(adView, "×", Gravity.TOP | Gravity.END).setOnClickListener(v -> dislike());
            reportShowWhenOnScreen(adView);
        }
        return adView;
    }

    /** Self-rendered ads: the app's own views in [container] report the clicks and the show. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        interactionListener = listener;
        if (clickViews != null) for (View view : clickViews) view.setOnClickListener(v -> click(v, false));
        if (creativeViews != null) for (View view : creativeViews) view.setOnClickListener(v -> click(v, true));
        reportShowWhenOnScreen(container);
    }

    public void destroy() {
        renderListener = null;
        interactionListener = null;
        dislikeCallback = null;
    }

    private void reportShowWhenOnScreen(View view) {
        if (view.isAttachedToWindow()) {
            show();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                show();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void show() {
        if (shown) return;
        shown = true;
        if (renderListener != null) renderListener.onAdShow();
        if (interactionListener != null) interactionListener.onAdShow(this);
    }

    private void click(View view, boolean creative) {
        if (renderListener != null) renderListener.onAdClick();
        if (interactionListener == null) return;
        if (creative) interactionListener.onAdCreativeClick(view, this);
        else interactionListener.onAdClicked(view, this);
    }

    /**
     * The stub picks the first reason for the user at once, while the real SDK waits for the user
     * to choose one in its dialog or to cancel.
     */
    private void dislike() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        } else if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
