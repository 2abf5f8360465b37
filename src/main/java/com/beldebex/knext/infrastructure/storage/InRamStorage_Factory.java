/*
 * Creates InRamStorage objects from a Gson pulled from the provider on each get(); no storage
 * instance is kept here, so each get() call constructs a separate InRamStorage.
 */
package com.beldebex.knext.infrastructure.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InRamStorage_Factory implements Factory<InRamStorage> {
  private final Provider<Gson> gsonProvider;

  public InRamStorage_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InRamStorage get() {
    return newInstance(gsonProvider.get());
  }

  public static InRamStorage_Factory create(Provider<Gson> gsonProvider) {
    return new InRamStorage_Factory(gsonProvider);
  }

  public static InRamStorage newInstance(Gson gson) {
    return new InRamStorage(gson);
  }
}
