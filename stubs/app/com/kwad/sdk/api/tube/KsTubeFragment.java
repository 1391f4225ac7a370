// Part of the Kuaishou content SDK stand-in: the tube page. It lists channels and a few dramas of its
// own; a tapped channel goes to onTubeChannelClick, a tapped drama opens its player, which steps
// through episodes ("下一集", "播放完", "返回") and reports to the page, video and interact listeners
// as a user plays them. A blocked episode plays only after showAdIfNeeded's callback.
package com.kwad.sdk.api.tube;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;

public class KsTubeFragment extends Fragment implements KsTubePage {
    private static final String[] CHANNELS = {"推荐", "都市", "古装"};
    private static final String[] DRAMAS = {"重生之逆袭人生", "千金归来", "战神回归"};
    private static final int EPISODES = 10;
    private KSTubeParam param = new KSTubeParam();
    private int themeMode;
    private KsContentPage.PageListener pageListener = new KsContentPage.PageListener() {
    };
    private KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
    };
    private InteractListener interactListener = new InteractListener() {
    };
    private LinearLayout root;
    private TextView episodeView;
    /** The episode open, or null while the list shows. */
    private KsContentPage.ContentItem item;
    private int drama;
    /** The episode passed the block check; it has begun playing; it is playing now. */
    private boolean unlocked, begun, playing;

    public static KsTubeFragment create(KSTubeParam param, int themeMode) {
        KsTubeFragment fragment = new KsTubeFragment();
        fragment.param = param;
        fragment.themeMode = themeMode;
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setPageListener(KsContentPage.PageListener listener) {
        if (listener != null) pageListener = listener;
    }

    @Override
    public void setVideoListener(KsContentPage.VideoListener listener) {
        if (listener != null) videoListener = listener;
    }

    @Override
    public void setPageInteractListener(InteractListener listener) {
        if (listener != null) interactListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(themeMode == 1 ? Color.BLACK : Color.WHITE);
        if (param.disableAutoOpenPlayPage) showList();
        else open(0);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (item == null) return;
        pageListener.onPageResume(item);
        play();
    }

    @Override
    public void onPause() {
        if (item != null) {
            pause();
            pageListener.onPagePause(item);
        }
        super.onPause();
    }

    private void showList() {
        root.removeAllViews();
        LinearLayout channels = new LinearLayout(root.getContext());
        root.addView(channels);
        for (int i = 0; i < CHANNELS.length; i++) {
            KSTubeChannelData channel = new KSTubeChannelData();
            channel.channelId = i + 1;
            channel.channelName = CHANNELS[i];
            text(channels, CHANNELS[i]).setOnClickListener(v -> interactListener.onTubeChannelClick(channel));
        }
        for (int i = 0; i < DRAMAS.length; i++) {
            int drama = i;
            text(root, DRAMAS[i]).setOnClickListener(v -> open(drama));
        }
    }

    private void open(int drama) {
        this.drama = drama;
        root.removeAllViews();
        text(root, DRAMAS[drama]).setTextSize(20);
        episodeView = text(root, "");
        button("下一集").setOnClickListener(v -> next());
        button("播放完").setOnClickListener(v -> complete());
        button("返回").setOnClickListener(v -> {
            leave();
            showList();
        });
        enter(1);
    }

    private void enter(int episode) {
        item = new KsContentPage.ContentItem();
        item.id = "tube-" + (drama + 1) + "-" + episode;
        item.position = episode;
        item.materialType = 1;
        unlocked = begun = playing = false;
        episodeView.setText("第" + episode + "集");
        pageListener.onPageEnter(item);
        if (isResumed()) play();
    }

    private void leave() {
        pause();
        pageListener.onPageLeave(item);
        item = null;
    }

    private void next() {
        if (item == null || item.position >= EPISODES) return;
        int episode = item.position + 1;
        leave();
        enter(episode);
    }

    private void complete() {
        if (!playing) return;
        playing = begun = false;
        videoListener.onVideoPlayCompleted(item);
        next();
    }

    private void play() {
        if (item == null || playing) return;
        if (!unlocked) {
            if (interactListener.isNeedBlock(item)) {
                KsContentPage.ContentItem blocked = item;
                interactListener.showAdIfNeeded(getActivity(), item, () -> {
                    if (item != blocked || unlocked) return;
                    unlocked = true;
                    if (isResumed()) play();
                });
                return;
            }
            unlocked = true;
        }
        playing = true;
        if (begun) {
            videoListener.onVideoPlayResume(item);
        } else {
            begun = true;
            videoListener.onVideoPlayStart(item);
        }
    }

    private void pause() {
        if (!playing) return;
        playing = false;
        videoListener.onVideoPlayPaused(item);
    }

    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(themeMode == 1 ? Color.WHITE : Color.BLACK);
        view.setPadding(24, 24, 24, 24);
        parent.addView(view);
        return view;
    }

    private Button button(String text) {
        Button button = new Button(root.getContext());
        button.setText(text);
        root.addView(button);
        return button;
    }
}
