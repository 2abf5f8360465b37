/*
 * Builds ContentFilterSelectPresenter from eleven providers: a string manager, three DNS managers,
 * two DNS interactors, a DeviceModel and four strings. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get pulls one value from every provider and
 * passes them to newInstance, which calls the presenter constructor with them in the same order.
 * Each get call therefore yields a new presenter, while whether its dependencies are shared
 * depends on how each provider is scoped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog;

import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.interactors.dns.DnsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFilterSelectPresenter_Factory implements Factory<ContentFilterSelectPresenter> {
  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<PublicDnsManager> publicDnsManagerProvider;

  private final Provider<PaidDnsManager> paidDnsManagerProvider;

  private final Provider<DnsManager> dnsManagerProvider;

  private final Provider<DnsInteractor> dnsInteractorProvider;

  private final Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * The four String providers share one type, so swapping mac, ifaceId, fpUid or profileOrPreset
   * among the constructor or create arguments still compiles but feeds the presenter the wrong
   * values.
   */
  private final Provider<String> macProvider;

  private final Provider<String> ifaceIdProvider;

  private final Provider<String> fpUidProvider;

  private final Provider<String> profileOrPresetProvider;

  /**
   * Only stores the providers; it neither calls them nor checks them for null.
   */
  public ContentFilterSelectPresenter_Factory(
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<PublicDnsManager> publicDnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider,
      Provider<DnsManager> dnsManagerProvider,
      Provider<DnsInteractor> dnsInteractorProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<String> macProvider,
      Provider<String> ifaceIdProvider,
      Provider<String> fpUidProvider,
      Provider<String> profileOrPresetProvider) {
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.publicDnsManagerProvider = publicDnsManagerProvider;
    this.paidDnsManagerProvider = paidDnsManagerProvider;
    this.dnsManagerProvider = dnsManagerProvider;
    this.dnsInteractorProvider = dnsInteractorProvider;
    this.dnsEngineChangeInteractorProvider = dnsEngineChangeInteractorProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.macProvider = macProvider;
    this.ifaceIdProvider = ifaceIdProvider;
    this.fpUidProvider = fpUidProvider;
    this.profileOrPresetProvider = profileOrPresetProvider;
  }

  @Override
  public ContentFilterSelectPresenter get() {
    // Every call reads all eleven providers once, in newInstance's parameter order. If any
    // provider throws, no presenter is built, and any provider that creates instances does so
    // again on each call.
    return newInstance(androidStringManagerProvider.get(), publicDnsManagerProvider.get(), paidDnsManagerProvider.get(), dnsManagerProvider.get(), dnsInteractorProvider.get(), dnsEngineChangeInteractorProvider.get(), deviceModelProvider.get(), macProvider.get(), ifaceIdProvider.get(), fpUidProvider.get(), profileOrPresetProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ContentFilterSelectPresenter_Factory create(
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<PublicDnsManager> publicDnsManagerProvider,
      Provider<PaidDnsManager> paidDnsManagerProvider, Provider<DnsManager> dnsManagerProvider,
      Provider<DnsInteractor> dnsInteractorProvider,
      Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> macProvider,
      Provider<String> ifaceIdProvider, Provider<String> fpUidProvider,
      Provider<String> profileOrPresetProvider) {
    return new ContentFilterSelectPresenter_Factory(androidStringManagerProvider, publicDnsManagerProvider, paidDnsManagerProvider, dnsManagerProvider, dnsInteractorProvider, dnsEngineChangeInteractorProvider, deviceModelProvider, macProvider, ifaceIdProvider, fpUidProvider, profileOrPresetProvider);
  }

  /**
   * Builds the presenter straight from values the caller already holds, bypassing the providers
   * and doing no null checks.
   */
  public static ContentFilterSelectPresenter newInstance(AndroidStringManager androidStringManager,
      PublicDnsManager publicDnsManager, PaidDnsManager paidDnsManager, DnsManager dnsManager,
      DnsInteractor dnsInteractor, DnsEngineChangeInteractor dnsEngineChangeInteractor,
      DeviceModel deviceModel, String mac, String ifaceId, String fpUid,
      String profileOrPreset) {
    return new ContentFilterSelectPresenter(androidStringManager, publicDnsManager, paidDnsManager, dnsManager, dnsInteractor, dnsEngineChangeInteractor, deviceModel, mac, ifaceId, fpUid, profileOrPreset);
  }
}
