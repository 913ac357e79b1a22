package com.pellenex.smartbutler;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellenex.smartbutler";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1316;
  public static final String VERSION_NAME = "7.5.7";
  public static final long RELEASE_DATE = 1767265787592L;
}
