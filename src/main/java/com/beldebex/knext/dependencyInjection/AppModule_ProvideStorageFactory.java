/*
 * Builds the IStorage from AppModule, given a Gson and a SharedPreferences that come from their
 * providers on each get call. The static provideStorage does the module call and the null check,
 * so it can also be used with values already in hand; a null storage becomes a
 * NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beldebex.knext.infrastructure.storage.IStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStorageFactory implements Factory<IStorage> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideStorageFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IStorage get() {
    // Both providers are read on every get, Gson first and then SharedPreferences, and their
    // values go straight to the module; the factory keeps neither them nor the resulting storage.
    return provideStorage(module, gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideStorageFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideStorageFactory(module, gsonProvider, sharedPreferencesProvider);
  }

  public static IStorage provideStorage(AppModule instance, Gson gson,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(gson, sharedPreferences));
  }
}
