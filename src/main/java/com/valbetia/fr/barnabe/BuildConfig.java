package com.valbetia.fr.barnabe;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valbetia.fr.barnabe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "barnabe";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.1";
}
