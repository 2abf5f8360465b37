/*
 * Provides a ProtocolNameHelper that HelpersModule.getProtocolNameHelper builds from an
 * AndroidStringManager. The manager is resolved from its Provider on every get() call, and the
 * result must be non-null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_GetProtocolNameHelperFactory
    implements Factory<ProtocolNameHelper> {
  private final HelpersModule module;

  /**
   * Source of the AndroidStringManager handed to the module; it is read only inside get().
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  public HelpersModule_GetProtocolNameHelperFactory(
      HelpersModule module, Provider<AndroidStringManager> stringManagerProvider) {
    this.module = module;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public ProtocolNameHelper get() {
    // Nothing is cached, so repeated calls invoke the module method each time.
    return getProtocolNameHelper(module, stringManagerProvider.get());
  }

  public static HelpersModule_GetProtocolNameHelperFactory create(
      HelpersModule module, Provider<AndroidStringManager> stringManagerProvider) {
    return new HelpersModule_GetProtocolNameHelperFactory(module, stringManagerProvider);
  }

  public static ProtocolNameHelper getProtocolNameHelper(
      HelpersModule instance, AndroidStringManager stringManager) {
    // Throws NullPointerException if the module returns null; otherwise the helper is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getProtocolNameHelper(stringManager));
  }
}
