/*
 * Wraps AndroidApiModule.provideSharePreferences as a Factory<SharedPreferences>; the component
 * wraps it in DoubleCheck, and the result feeds the GumServerCache factory.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApiModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidApiModule module;

  public AndroidApiModule_ProvideSharePreferencesFactory(AndroidApiModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharePreferences(module);
  }

  public static AndroidApiModule_ProvideSharePreferencesFactory create(AndroidApiModule module) {
    return new AndroidApiModule_ProvideSharePreferencesFactory(module);
  }

  public static SharedPreferences provideSharePreferences(AndroidApiModule instance) {
    // A null SharedPreferences from the module makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePreferences());
  }
}
