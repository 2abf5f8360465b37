/*
 * Supplies a DnsInteractor to Dagger from a DnsModule instance. get() forwards to the static
 * provideDnsInteractor, which calls the module's own provider method and rejects a null result.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di;

import com.beldebex.knext.interactors.dns.DnsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DnsModule_ProvideDnsInteractorFactory implements Factory<DnsInteractor> {
  private final DnsModule module;

  public DnsModule_ProvideDnsInteractorFactory(DnsModule module) {
    this.module = module;
  }

  @Override
  public DnsInteractor get() {
    // The module is asked again on every get(); this class caches nothing.
    return provideDnsInteractor(module);
  }

  public static DnsModule_ProvideDnsInteractorFactory create(DnsModule module) {
    return new DnsModule_ProvideDnsInteractorFactory(module);
  }

  public static DnsInteractor provideDnsInteractor(DnsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // interactor fails here instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideDnsInteractor());
  }
}
