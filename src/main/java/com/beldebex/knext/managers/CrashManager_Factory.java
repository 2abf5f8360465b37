/*
 * Supplies CrashManager objects, which take no dependencies; create returns a single shared
 * factory from the nested holder, and each get() builds a new manager.
 */
package com.beldebex.knext.managers;

import dagger.internal.Factory;

public final class CrashManager_Factory implements Factory<CrashManager> {
  @Override
  public CrashManager get() {
    return newInstance();
  }

  public static CrashManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashManager newInstance() {
    return new CrashManager();
  }

  private static final class InstanceHolder {
    private static final CrashManager_Factory INSTANCE = new CrashManager_Factory();
  }
}
