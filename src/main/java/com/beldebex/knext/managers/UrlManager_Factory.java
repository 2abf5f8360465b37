/*
 * Creates UrlManager objects backed by Android SharedPreferences taken from a provider.
 */
package com.beldebex.knext.managers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlManager_Factory implements Factory<UrlManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UrlManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UrlManager get() {
    // The preferences are fetched on every get() call, and a new UrlManager wraps them each time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UrlManager_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UrlManager_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets a caller pass a SharedPreferences object directly, for example one opened with a chosen
   * name.
   */
  public static UrlManager newInstance(SharedPreferences sharedPreferences) {
    return new UrlManager(sharedPreferences);
  }
}
