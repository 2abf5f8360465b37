/*
 * Produces an NdmErrorsFactory from Android Resources. get() fetches the Resources from their
 * Provider and passes them to HelpersModule.getNdmErrorsFactory, then null-checks the result
 * before returning it.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.res.Resources;

import com.beldebex.knext.others.errors.NdmErrorsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetNdmErrorsFactoryFactory
    implements Factory<NdmErrorsFactory> {
  private final HelpersModule module;

  /**
   * Queried once per get() call; the constructor only stores it.
   */
  private final Provider<Resources> resourcesProvider;

  public HelpersModule_GetNdmErrorsFactoryFactory(
      HelpersModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NdmErrorsFactory get() {
    return getNdmErrorsFactory(module, resourcesProvider.get());
  }

  public static HelpersModule_GetNdmErrorsFactoryFactory create(
      HelpersModule module, Provider<Resources> resourcesProvider) {
    return new HelpersModule_GetNdmErrorsFactoryFactory(module, resourcesProvider);
  }

  /**
   * Static entry point that takes an already-resolved Resources, so a caller holding one needs no
   * factory instance; a null from the module throws NullPointerException.
   */
  public static NdmErrorsFactory getNdmErrorsFactory(HelpersModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.getNdmErrorsFactory(resources));
  }
}
