// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.dp), which the registry does not serve:
// no network; it holds a small catalogue of four dramas and plays them in a plain player fragment.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DPSdk {
    private static boolean inited;
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        inited = true;
    }

    /** Succeeds once init has been called. */
    public static void start(StartListener listener) {
        started = inited;
        post(() -> listener.onStartComplete(started, started ? "success" : "DPSdk.init was not called"));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A fresh copy of the catalogue's drama [id], or null when it holds none. */
    static DPDrama drama(long id) {
        int i = (int) id - 9001;
        if (i < 0 || i > 3) return null;
        DPDrama drama = new DPDrama();
        drama.id = id;
        drama.title = new String[]{"都市逆袭", "豪门赘婿", "悬疑迷局", "复仇之路"}[i];
        drama.desc = new String[]{"落魄青年一朝翻身，逆袭人生。", "入赘豪门的他隐藏身份，步步为营。",
                "一桩离奇命案，牵出层层谜团。", "家破人亡之后，她踏上复仇之路。"}[i];
        drama.total = new int[]{20, 24, 30, 40}[i];
        drama.status = i < 2 ? 0 : 1;
        drama.coverImage = "https://img.invalid/dp/" + id + ".jpg";
        drama.index = 1;
        return drama;
    }

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> dramas = new ArrayList<>();
            for (Long id : ids) {
                DPDrama drama = id == null ? null : drama(id);
                if (drama != null) dramas.add(drama);
            }
            post(() -> callback.onSuccess(dramas, new HashMap<>()));
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            return DPDramaDetailFragment.create(params);
        }
    };
}
