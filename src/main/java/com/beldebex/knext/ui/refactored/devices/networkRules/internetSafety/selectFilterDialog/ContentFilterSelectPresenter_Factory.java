/*
 * Builds ContentFilterSelectPresenter objects from seven service dependencies and four strings.
 * The constructor stores eleven providers. Each get resolves all of them and passes the values to
 * newInstance, which passes them in the same order to the presenter constructor. Every get returns
 * a new presenter. Per-fragment reuse comes from the Lazy that
 * ContentFilterSelectFragment_MembersInjector places in the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog;

import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.interactors.dns.DnsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFilterSelectPresenter_Factory
    implements Factory<ContentFilterSelectPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter, in the same order. The order
   * has to stay aligned across the fields, both constructors, create, get and newInstance.
   */
  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<PublicDnsManager> publicDnsManagerProvider;

  private final Provider<PaidDnsManager> paidDnsManagerProvider;

  private final Provider<DnsManager> dnsManagerProvider;

  private final Provider<DnsInteractor> dnsInteractorProvider;

  private final Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * macProvider, ifaceIdProvider, fpUidProvider and profileOrPresetProvider all share the type
   * Provider<String>. They are told apart only by position, so swapping two of them in any
   * argument list still compiles but gives the presenter the wrong string.
   */
  private final Provider<String> macProvider;

  private final Provider<String> ifaceIdProvider;

  private final Provider<String> fpUidProvider;

  private final Provider<String> profileOrPresetProvider;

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
    // Stores references only. No provider runs until get is called.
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
    // Eleven providers are resolved left to right on every call. If one throws, the later ones are
    // skipped and no presenter is created. The string providers are asked again on each call, so
    // their values are whatever those providers return at that moment.
    return newInstance(androidStringManagerProvider.get(), publicDnsManagerProvider.get(), paidDnsManagerProvider.get(), dnsManagerProvider.get(), dnsInteractorProvider.get(), dnsEngineChangeInteractorProvider.get(), deviceModelProvider.get(), macProvider.get(), ifaceIdProvider.get(), fpUidProvider.get(), profileOrPresetProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same eleven providers in the same order.
   */
  public static ContentFilterSelectPresenter_Factory create(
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
    return new ContentFilterSelectPresenter_Factory(androidStringManagerProvider, publicDnsManagerProvider, paidDnsManagerProvider, dnsManagerProvider, dnsInteractorProvider, dnsEngineChangeInteractorProvider, deviceModelProvider, macProvider, ifaceIdProvider, fpUidProvider, profileOrPresetProvider);
  }

  /**
   * Entry point for building a presenter from values that are already resolved. get delegates
   * here, so construction happens in one place.
   */
  public static ContentFilterSelectPresenter newInstance(
      AndroidStringManager androidStringManager, PublicDnsManager publicDnsManager,
      PaidDnsManager paidDnsManager, DnsManager dnsManager, DnsInteractor dnsInteractor,
      DnsEngineChangeInteractor dnsEngineChangeInteractor, DeviceModel deviceModel, String mac,
      String ifaceId, String fpUid, String profileOrPreset) {
    // No null check is made on any argument. Whatever the providers returned, null strings
    // included, goes straight to the presenter constructor, and the four strings are matched only
    // by position.
    return new ContentFilterSelectPresenter(androidStringManager, publicDnsManager, paidDnsManager, dnsManager, dnsInteractor, dnsEngineChangeInteractor, deviceModel, mac, ifaceId, fpUid, profileOrPreset);
  }
}
