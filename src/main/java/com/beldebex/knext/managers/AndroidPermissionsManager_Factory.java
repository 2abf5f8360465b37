/*
 * Builds an AndroidPermissionsManager around an Android Context taken from the provider at call
 * time; get() routes through the static newInstance, which callers already holding a Context can
 * call directly without any provider.
 */
package com.beldebex.knext.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPermissionsManager_Factory implements Factory<AndroidPermissionsManager> {
  private final Provider<Context> contextProvider;

  public AndroidPermissionsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPermissionsManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidPermissionsManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidPermissionsManager_Factory(contextProvider);
  }

  public static AndroidPermissionsManager newInstance(Context context) {
    return new AndroidPermissionsManager(context);
  }
}
