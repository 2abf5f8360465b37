/*
 * Builds an AndroidColorManager from the Android Context the stored provider returns; the context
 * is fetched anew on each get(), and each call constructs a separate manager, so nothing is cached
 * between calls.
 */
package com.beldebex.knext.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidColorManager_Factory implements Factory<AndroidColorManager> {
  private final Provider<Context> contextProvider;

  public AndroidColorManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidColorManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidColorManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidColorManager_Factory(contextProvider);
  }

  public static AndroidColorManager newInstance(Context context) {
    return new AndroidColorManager(context);
  }
}
