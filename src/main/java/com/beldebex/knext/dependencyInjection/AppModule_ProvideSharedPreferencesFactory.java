/*
 * A Dagger Factory for SharedPreferences that depends on a Context. get first pulls a Context from
 * contextProvider, then passes it through the static helper to the module. The Context is resolved
 * on each get, not at construction.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's SharedPreferences from AppModule.provideSharedPreferences.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    // The null check covers only the module's result; a null Context would reach
    // provideSharedPreferences unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
