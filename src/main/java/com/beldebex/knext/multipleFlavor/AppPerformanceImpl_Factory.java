/*
 * Supplies AppPerformanceImpl objects to Dagger. The factory needs no dependencies, so create()
 * always hands out one shared factory instance, while each get() builds a fresh object.
 */
package com.beldebex.knext.multipleFlavor;

import dagger.internal.Factory;

public final class AppPerformanceImpl_Factory implements Factory<AppPerformanceImpl> {
  @Override
  public AppPerformanceImpl get() {
    return newInstance();
  }

  public static AppPerformanceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPerformanceImpl newInstance() {
    return new AppPerformanceImpl();
  }

  private static final class InstanceHolder {
    private static final AppPerformanceImpl_Factory INSTANCE = new AppPerformanceImpl_Factory();
  }
}
