// Part of the drama SDK stand-in: the detail widget's player. It shows the drama's title and "第N集",
// plays while resumed and visible (userVisibleHint), and reports to the listener as a player would:
// play/continue, pause, page change ("下一集" or setCurrentDramaIndex), completion ("播放完") and then
// the next episode. A blocked episode plays only after showAdIfNeeded's callback.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DPDramaDetailFragment extends Fragment implements IDPWidget {
    private static final IDPDramaListener NONE = new IDPDramaListener() {
    };
    private DPDrama drama;
    private IDPDramaListener listener = NONE;
    private int index = 1;
    /** The episode passed the block check; it has begun playing; it is playing now. */
    private boolean unlocked, begun, playing;
    private TextView episodeView;

    static DPDramaDetailFragment create(DPWidgetDramaDetailParams params) {
        DPDramaDetailFragment fragment = new DPDramaDetailFragment();
        fragment.drama = DPSdk.drama(params.id);
        if (fragment.drama != null) fragment.index = Math.max(1, Math.min(params.index, fragment.drama.total));
        if (params.config != null && params.config.listener != null) fragment.listener = params.config.listener;
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        playing = false;
        listener = NONE;
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        moveTo(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView titleView = text(root, drama == null ? "剧集不存在" : drama.title);
        if (drama == null) {
            listener.onDPRequestFail(-1, "drama not found", new HashMap<>());
            return root;
        }
        titleView.setTextSize(20);
        episodeView = text(root, "");
        button(root, "下一集").setOnClickListener(v -> moveTo(index + 1));
        button(root, "播放完").setOnClickListener(v -> complete());
        listener.onDPRequestStart(info());
        listener.onDPRequestSuccess(Collections.singletonList(info()));
        showEpisode();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        playSoon();
    }

    @Override
    public void onPause() {
        pause();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) return;
        if (isVisibleToUser) playSoon();
        else pause();
    }

    private Map<String, Object> info() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("index", index);
        map.put("total", drama.total);
        return map;
    }

    private void play() {
        if (drama == null || playing) return;
        if (!unlocked) {
            if (listener.isNeedBlock(drama, index, info())) {
                int episode = index;
                listener.showAdIfNeeded(drama, () -> {
                    if (index != episode || unlocked) return;
                    unlocked = true;
                    playSoon();
                }, info());
                return;
            }
            unlocked = true;
        }
        playing = true;
        if (begun) {
            listener.onDPVideoContinue(info());
        } else {
            begun = true;
            listener.onDPVideoPlay(info());
        }
    }

    /** A video starts once loaded: after the caller's turn, if still resumed and visible. */
    private void playSoon() {
        DPSdk.post(() -> {
            if (isResumed() && getUserVisibleHint()) play();
        });
    }

    private void pause() {
        if (!playing) return;
        playing = false;
        listener.onDPVideoPause(info());
    }

    private void moveTo(int episode) {
        if (drama == null || episode < 1 || episode > drama.total) return;
        if (playing) listener.onDPVideoOver(info());
        playing = unlocked = begun = false;
        index = episode;
        drama.index = episode;
        showEpisode();
        listener.onDPPageChange(episode, info());
        playSoon();
    }

    private void complete() {
        if (!playing) return;
        playing = begun = false;
        int episode = index;
        listener.onDPVideoCompletion(info());
        listener.onDPVideoOver(info());
        // The listener may have chosen the next episode itself.
        if (index == episode) moveTo(episode + 1);
    }

    private void showEpisode() {
        if (episodeView != null) episodeView.setText("第" + index + "集");
    }

    private static TextView text(LinearLayout root, String text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        root.addView(view);
        return view;
    }

    private static Button button(LinearLayout root, String text) {
        Button button = new Button(root.getContext());
        button.setText(text);
        root.addView(button);
        return button;
    }
}
