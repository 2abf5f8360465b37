/*
 * Supplies FirebasePerformanceManager through its no-argument constructor; the factory itself is a
 * single shared instance, while each get returns a new manager.
 */
package com.beldebex.knext.managers;

import dagger.internal.Factory;

public final class FirebasePerformanceManager_Factory implements Factory<FirebasePerformanceManager> {
  @Override
  public FirebasePerformanceManager get() {
    return newInstance();
  }

  public static FirebasePerformanceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformanceManager newInstance() {
    return new FirebasePerformanceManager();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and JVM
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final FirebasePerformanceManager_Factory INSTANCE = new FirebasePerformanceManager_Factory();
  }
}
