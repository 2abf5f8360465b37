/*
 * Builds ContentFilterEditPresenter objects from six dependencies. The constructor only stores the
 * providers. Each get resolves all six and passes the values to newInstance, which calls the
 * presenter constructor with the same values in the same order. Every get therefore returns a new
 * presenter. The Lazy in ContentFilterEditFragment_MembersInjector is what keeps one presenter per
 * fragment injection: it calls get once and reuses the result.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment;

import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFilterEditPresenter_Factory implements Factory<ContentFilterEditPresenter> {
  /**
   * The six provider fields match the presenter constructor's parameters one to one and in the
   * same order. Adding a constructor parameter means adding a provider field here, plus matching
   * parameters in both constructors and in create.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DnsManager> dnsManagerProvider;

  private final Provider<PaidDnsManager> paidDnsManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

  public ContentFilterEditPresenter_Factory(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DnsManager> dnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider) {
    // Stores references only. No provider is called until get, so building this factory has no
    // cost or side effects from its dependencies.
    this.deviceModelProvider = deviceModelProvider;
    this.dnsManagerProvider = dnsManagerProvider;
    this.paidDnsManagerProvider = paidDnsManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.dnsEngineChangeInteractorProvider = dnsEngineChangeInteractorProvider;
  }

  @Override
  public ContentFilterEditPresenter get() {
    // Providers are resolved left to right. A provider that throws stops the call before the later
    // providers run and before any presenter exists.
    return newInstance(deviceModelProvider.get(), dnsManagerProvider.get(), paidDnsManagerProvider.get(), androidStringManagerProvider.get(), deviceControlManagerProvider.get(), dnsEngineChangeInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same providers in the same order.
   */
  public static ContentFilterEditPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DnsManager> dnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider) {
    return new ContentFilterEditPresenter_Factory(deviceModelProvider, dnsManagerProvider, paidDnsManagerProvider, androidStringManagerProvider, deviceControlManagerProvider, dnsEngineChangeInteractorProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved. get
   * delegates here, so the construction logic lives in one place.
   */
  public static ContentFilterEditPresenter newInstance(DeviceModel deviceModel,
      DnsManager dnsManager, PaidDnsManager paidDnsManager,
      AndroidStringManager androidStringManager, DeviceControlManager deviceControlManager,
      DnsEngineChangeInteractor dnsEngineChangeInteractor) {
    // All six parameter types differ, so passing them in the wrong order fails to compile instead
    // of silently mixing up dependencies.
    return new ContentFilterEditPresenter(deviceModel, dnsManager, paidDnsManager, androidStringManager, deviceControlManager, dnsEngineChangeInteractor);
  }
}
