package com.evnolio.doctor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evnolio.doctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "deer";
  public static final int VERSION_CODE = 1010;
  public static final String VERSION_NAME = "0.1.1";
  public static final int BUILD_INT = 2;
}
