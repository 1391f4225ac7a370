package com.gallalor.feed;

/** Binding variable ids of the feed module's layouts, as the data-binding processor numbers them. */
public class BR {
  public static final int _all = 0;
  public static final int clickProxy = 1;
  public static final int fragment = 2;
  public static final int itemState = 3;
  public static final int presenter = 4;
  public static final int proxyClick = 5;
  public static final int viewModel = 6;
  public static final int click = 7;
  public static final int isShowTitleBar = 8;
}
