package com.calvolin.affzd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
