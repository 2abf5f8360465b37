/*
 * Supplies AppPushImpl objects to Dagger through one shared factory returned by create(). Each
 * get() goes to newInstance(), which constructs a new AppPushImpl.
 */
package com.beldebex.knext.multipleFlavor;

import dagger.internal.Factory;

public final class AppPushImpl_Factory implements Factory<AppPushImpl> {
  @Override
  public AppPushImpl get() {
    return newInstance();
  }

  public static AppPushImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPushImpl newInstance() {
    return new AppPushImpl();
  }

  private static final class InstanceHolder {
    private static final AppPushImpl_Factory INSTANCE = new AppPushImpl_Factory();
  }
}
