/*
 * Assembles TestPagePresenter from twelve providers. These mix Android system objects (a Context,
 * TelephonyManager and ConnectivityManager) with app managers, API clients and a device metadata
 * source. get() resolves every provider in turn and passes the values to newInstance, which
 * invokes the twelve-argument constructor. The constructor and create only record the providers,
 * so a provider that cannot supply its value shows up at the first get() call. Nothing is cached:
 * each get() requests all twelve dependencies again and returns a new presenter.
 */
package com.beldebex.knext.ui.refactored.test.testPage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.AppDataManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.account.RegionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestPagePresenter_Factory implements Factory<TestPagePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AppDataManager> appDataManagerProvider;

  private final Provider<GumService> gumServiceProvider;

  private final Provider<MasterServerClient> masterServerClientProvider;

  /**
   * Despite its name, this field is a provider of ServicesUrlProvider objects; its get() returns
   * the ServicesUrlProvider handed to the presenter.
   */
  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Likewise holds a Provider of DeviceMetaDataProvider, so get() yields the metadata source the
   * presenter receives.
   */
  private final Provider<DeviceMetaDataProvider> deviceMetaDataProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  /**
   * The twelve parameters follow the same order as those of create and newInstance, and each field
   * keeps exactly the provider passed in.
   */
  public TestPagePresenter_Factory(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppDataManager> appDataManagerProvider, Provider<GumService> gumServiceProvider,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<UrlManager> urlManagerProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.appDataManagerProvider = appDataManagerProvider;
    this.gumServiceProvider = gumServiceProvider;
    this.masterServerClientProvider = masterServerClientProvider;
    this.servicesUrlProvider = servicesUrlProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.deviceMetaDataProvider = deviceMetaDataProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public TestPagePresenter get() {
    // Values are requested left to right. If, say, the TelephonyManager provider (tenth) throws,
    // the ConnectivityManager and AndroidStringManager providers are never called and no presenter
    // is created.
    return newInstance(contextProvider.get(), deviceManagerProvider.get(), appDataManagerProvider.get(), gumServiceProvider.get(), masterServerClientProvider.get(), servicesUrlProvider.get(), regionsManagerProvider.get(), urlManagerProvider.get(), deviceMetaDataProvider.get(), telephonyManagerProvider.get(), connectivityManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static TestPagePresenter_Factory create(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppDataManager> appDataManagerProvider, Provider<GumService> gumServiceProvider,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<UrlManager> urlManagerProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new TestPagePresenter_Factory(contextProvider, deviceManagerProvider, appDataManagerProvider, gumServiceProvider, masterServerClientProvider, servicesUrlProvider, regionsManagerProvider, urlManagerProvider, deviceMetaDataProvider, telephonyManagerProvider, connectivityManagerProvider, androidStringManagerProvider);
  }

  /**
   * Static entry that takes all twelve values already resolved, letting a caller construct the
   * presenter without any providers; the argument order matches the presenter constructor.
   */
  public static TestPagePresenter newInstance(Context context, DeviceManager deviceManager,
      AppDataManager appDataManager, GumService gumService,
      MasterServerClient masterServerClient, ServicesUrlProvider servicesUrlProvider,
      RegionsManager regionsManager, UrlManager urlManager,
      DeviceMetaDataProvider deviceMetaDataProvider, TelephonyManager telephonyManager,
      ConnectivityManager connectivityManager, AndroidStringManager androidStringManager) {
    return new TestPagePresenter(context, deviceManager, appDataManager, gumService, masterServerClient, servicesUrlProvider, regionsManager, urlManager, deviceMetaDataProvider, telephonyManager, connectivityManager, androidStringManager);
  }
}
