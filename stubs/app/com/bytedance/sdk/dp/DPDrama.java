// Stand-in for the drama SDK's drama (com.bytedance.sdk.dp.DPDrama); status 0 = finished (the app reads it so).
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String desc;
    public String coverImage;
    public int total;
    public int status;
    /** The episode to play, from 1. */
    public int index;
}
