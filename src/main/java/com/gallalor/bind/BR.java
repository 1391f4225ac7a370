package com.gallalor.bind;

/** Binding variable ids of the bind module's layouts. */
public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int viewModel = 2;
}
