package com.gallalor.feed;

/** The same ids as {@link BR}, under the name some bindings import. */
public class BindingVariables {
  public static final int _all = BR._all;
  public static final int presenter = BR.presenter;
  public static final int proxyClick = BR.proxyClick;
  public static final int viewModel = BR.viewModel;
}
