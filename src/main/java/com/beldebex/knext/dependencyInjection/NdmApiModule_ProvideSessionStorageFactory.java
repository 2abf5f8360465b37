/*
 * Supplies the SessionStorage tied to a KeeneticAPI. get() resolves the API object from its
 * Provider, and NdmApiModule.provideSessionStorage returns the storage for it, which must be
 * non-null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.session.SessionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideSessionStorageFactory
    implements Factory<SessionStorage> {
  private final NdmApiModule module;

  /**
   * Fetched on each get(), so the storage always comes from the API object this Provider yields at
   * that moment.
   */
  private final Provider<KeeneticAPI> keeneticAPIProvider;

  public NdmApiModule_ProvideSessionStorageFactory(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    this.module = module;
    this.keeneticAPIProvider = keeneticAPIProvider;
  }

  @Override
  public SessionStorage get() {
    return provideSessionStorage(module, keeneticAPIProvider.get());
  }

  public static NdmApiModule_ProvideSessionStorageFactory create(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    return new NdmApiModule_ProvideSessionStorageFactory(module, keeneticAPIProvider);
  }

  public static SessionStorage provideSessionStorage(
      NdmApiModule instance, KeeneticAPI keeneticAPI) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStorage(keeneticAPI));
  }
}
