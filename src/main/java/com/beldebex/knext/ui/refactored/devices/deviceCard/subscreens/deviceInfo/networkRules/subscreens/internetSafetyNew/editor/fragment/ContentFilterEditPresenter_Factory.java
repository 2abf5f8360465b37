/*
 * Creates ContentFilterEditPresenter objects from six providers: a device model, two DNS managers,
 * a string manager, a device control manager and a DNS engine change interactor. get() resolves
 * every provider and passes the values to the static newInstance, which calls the presenter
 * constructor in the same order. create and the public constructor only keep the providers, so no
 * dependency is built until get() runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment;

import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFilterEditPresenter_Factory implements Factory<ContentFilterEditPresenter> {
  /**
   * Supplies the device model the presenter works on. It is read again on every get(), so each
   * presenter receives whatever the binding supplies at that time.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DnsManager> dnsManagerProvider;

  private final Provider<PaidDnsManager> paidDnsManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

  /**
   * The parameter order must match the field assignments below. All six provider types differ, so
   * a swapped pair would fail to compile.
   */
  public ContentFilterEditPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DnsManager> dnsManagerProvider, Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.dnsManagerProvider = dnsManagerProvider;
    this.paidDnsManagerProvider = paidDnsManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.dnsEngineChangeInteractorProvider = dnsEngineChangeInteractorProvider;
  }

  @Override
  public ContentFilterEditPresenter get() {
    // Providers are resolved left to right, starting with the device model. If any provider
    // throws, the call stops before the presenter is constructed and nothing is returned.
    return newInstance(deviceModelProvider.get(), dnsManagerProvider.get(), paidDnsManagerProvider.get(), androidStringManagerProvider.get(), deviceControlManagerProvider.get(), dnsEngineChangeInteractorProvider.get());
  }

  public static ContentFilterEditPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider, Provider<DnsManager> dnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider) {
    return new ContentFilterEditPresenter_Factory(deviceModelProvider, dnsManagerProvider, paidDnsManagerProvider, androidStringManagerProvider, deviceControlManagerProvider, dnsEngineChangeInteractorProvider);
  }

  /**
   * Lets code that already holds all six values build a presenter without providers. The plain and
   * paid DNS managers are separate arguments, second and third, and must be passed in that order.
   */
  public static ContentFilterEditPresenter newInstance(DeviceModel deviceModel,
      DnsManager dnsManager, PaidDnsManager paidDnsManager, AndroidStringManager androidStringManager,
      DeviceControlManager deviceControlManager,
      DnsEngineChangeInteractor dnsEngineChangeInteractor) {
    return new ContentFilterEditPresenter(deviceModel, dnsManager, paidDnsManager, androidStringManager, deviceControlManager, dnsEngineChangeInteractor);
  }
}
