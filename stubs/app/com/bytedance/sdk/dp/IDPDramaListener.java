// Stand-in for the drama SDK's player callbacks (com.bytedance.sdk.dp.IDPDramaListener). Maps carry
// drama_id, title, index (episode, from 1) and total.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDramaListener {
    interface Callback {
        void onDramaRewardArrived();
    }

    /** Asked before each episode plays; a blocked one plays after showAdIfNeeded's callback. */
    default boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    default void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }

    default void onDPClose() {
    }

    default void onDPPageChange(int position, Map<String, Object> map) {
    }

    default void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    default void onDPRequestStart(Map<String, Object> map) {
    }

    default void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    default void onDPSeekTo(int position, long time) {
    }

    default void onDPVideoCompletion(Map<String, Object> map) {
    }

    default void onDPVideoContinue(Map<String, Object> map) {
    }

    default void onDPVideoOver(Map<String, Object> map) {
    }

    default void onDPVideoPause(Map<String, Object> map) {
    }

    default void onDPVideoPlay(Map<String, Object> map) {
    }

    default void onDramaSwitch(Map<String, Object> map) {
    }
}
