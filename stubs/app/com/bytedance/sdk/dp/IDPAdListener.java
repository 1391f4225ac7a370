// Stand-in for the drama SDK's ad callbacks (com.bytedance.sdk.dp.IDPAdListener): the stand-in player
// shows no ads of its own, so it has none to report.
package com.bytedance.sdk.dp;

public interface IDPAdListener {
}
