package com.qualador.primerewardsdelivery;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.qualador.primerewardsdelivery";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 20230420;

  public static final String VERSION_NAME = "2023.0420";
}
