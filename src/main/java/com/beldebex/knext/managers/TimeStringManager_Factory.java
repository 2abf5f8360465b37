/*
 * Creates TimeStringManager objects, each built around the AndroidStringManager that the stored
 * provider returns at the time of the get() call.
 */
package com.beldebex.knext.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeStringManager_Factory implements Factory<TimeStringManager> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  public TimeStringManager_Factory(Provider<AndroidStringManager> stringManagerProvider) {
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public TimeStringManager get() {
    // Asks the provider on every call, so each manager gets whatever the provider supplies then.
    return newInstance(stringManagerProvider.get());
  }

  public static TimeStringManager_Factory create(
      Provider<AndroidStringManager> stringManagerProvider) {
    return new TimeStringManager_Factory(stringManagerProvider);
  }

  /**
   * Builds the manager from a given string manager without using the provider.
   */
  public static TimeStringManager newInstance(AndroidStringManager stringManager) {
    return new TimeStringManager(stringManager);
  }
}
