/*
 * Provides LteManager objects from its no-argument constructor through a single shared factory
 * instance.
 */
package com.beldebex.knext.managers;

import dagger.internal.Factory;

public final class LteManager_Factory implements Factory<LteManager> {
  @Override
  public LteManager get() {
    return newInstance();
  }

  public static LteManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LteManager newInstance() {
    return new LteManager();
  }

  /**
   * The holder is initialised on the first create() call, so INSTANCE is built lazily and
   * thread-safely by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final LteManager_Factory INSTANCE = new LteManager_Factory();
  }
}
