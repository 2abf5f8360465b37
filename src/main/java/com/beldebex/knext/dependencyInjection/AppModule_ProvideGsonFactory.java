/*
 * A Dagger Factory for Gson: each get call goes through provideGson to AppModule again, with no
 * caching in this class.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson with the app's type adapters from AppModule.provideGson.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, since this
    // binding is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
