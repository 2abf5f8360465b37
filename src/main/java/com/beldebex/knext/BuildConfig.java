/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.beldebex.knext;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldebex.knext";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from product flavor: gp
  public static final boolean IS_GMS = true;
}
