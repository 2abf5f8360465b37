/*
 * Factory that asks the module for its default SharedPreferences on each get call, rejecting null
 * with NullPointerException; the single shared instance comes from the DoubleCheck wrapper the
 * component applies.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InnerApiModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final InnerApiModule module;

  public InnerApiModule_ProvideSharePreferencesFactory(InnerApiModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(InnerApiModule module) {
    return new InnerApiModule_ProvideSharePreferencesFactory(module);
  }
}
