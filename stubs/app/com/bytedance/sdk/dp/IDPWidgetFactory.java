// Stand-in for the drama SDK's factory (com.bytedance.sdk.dp.IDPWidgetFactory): answers from the
// stand-in's catalogue (DPSdk), posted to the main thread; unknown ids are left out.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<? extends DPDrama> dramas, Map<String, Object> extra);
    }

    void requestDrama(List<Long> ids, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);
}
