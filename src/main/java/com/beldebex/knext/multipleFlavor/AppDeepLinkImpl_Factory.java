/*
 * Builds a fresh AppDeepLinkImpl through its no-argument constructor on every get call.
 */
package com.beldebex.knext.multipleFlavor;

import dagger.internal.Factory;

public final class AppDeepLinkImpl_Factory implements Factory<AppDeepLinkImpl> {
  @Override
  public AppDeepLinkImpl get() {
    return newInstance();
  }

  public static AppDeepLinkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDeepLinkImpl newInstance() {
    return new AppDeepLinkImpl();
  }

  /**
   * This holder is initialized only when create first reads INSTANCE, so every create call returns
   * one shared factory.
   */
  private static final class InstanceHolder {
    private static final AppDeepLinkImpl_Factory INSTANCE = new AppDeepLinkImpl_Factory();
  }
}
