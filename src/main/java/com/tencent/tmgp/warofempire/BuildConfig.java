package com.tencent.tmgp.warofempire;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tmgp.warofempire";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.670";
  public static final int VERSION_CODE = 370;
}
