package com.garrilix.common;

/** Binding variable ids of the common module's layouts. */
public class BR {
  public static final int _all = 0;
  public static final int errorText = 1;
  public static final int isTranslucent = 2;
}
