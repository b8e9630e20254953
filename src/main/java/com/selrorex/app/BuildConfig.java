package com.selrorex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.unlimited.nb.vpn_force";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "no_billing";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.3.5";
  public static final boolean PREMIUM_ACCOUNT_ENABLED = false;
  public static final String APPLICATION_NAME = "vpn_force_nb";
}
