/*
 * Dagger factory that reads the Context only when get() is called and passes it to newInstance;
 * create wraps a Context provider, and newInstance can build a manager without any provider.
 */
package com.beldebex.knext.managers.sharedPref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SharedPrefManager over the Context on every get().
 */
public final class SharedPrefManager_Factory implements Factory<SharedPrefManager> {
  private final Provider<Context> contextProvider;

  public SharedPrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefManager get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefManager_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefManager_Factory(contextProvider);
  }

  public static SharedPrefManager newInstance(Context context) {
    return new SharedPrefManager(context);
  }
}
