package beldebex.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "beldebex.api";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_FLAG = false;
  public static final String FLAVOR = "library";
}
