/*
 * Supplies a SandboxNameHelper that HelpersModule.getSandboxNameHelper makes from Android
 * Resources obtained at request time, and refuses a null helper.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.res.Resources;

import com.beldebex.knext.helpers.SandboxNameHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetSandboxNameHelperFactory
    implements Factory<SandboxNameHelper> {
  private final HelpersModule module;

  /**
   * Read only inside get(), so there is one Resources lookup per helper request.
   */
  private final Provider<Resources> resourcesProvider;

  public HelpersModule_GetSandboxNameHelperFactory(
      HelpersModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SandboxNameHelper get() {
    // Delegates to the static method, so constructor-based callers and static callers share one
    // code path.
    return getSandboxNameHelper(module, resourcesProvider.get());
  }

  public static HelpersModule_GetSandboxNameHelperFactory create(
      HelpersModule module, Provider<Resources> resourcesProvider) {
    return new HelpersModule_GetSandboxNameHelperFactory(module, resourcesProvider);
  }

  public static SandboxNameHelper getSandboxNameHelper(
      HelpersModule instance, Resources resources) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSandboxNameHelper(resources));
  }
}
