/*
 * Exposes DnsModule.provideDnsInteractor as a Factory: each get call invokes the module method
 * again on the stored module instance and refuses a null result.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di;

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
    return provideDnsInteractor(module);
  }

  public static DnsModule_ProvideDnsInteractorFactory create(DnsModule module) {
    return new DnsModule_ProvideDnsInteractorFactory(module);
  }

  public static DnsInteractor provideDnsInteractor(DnsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDnsInteractor());
  }
}
