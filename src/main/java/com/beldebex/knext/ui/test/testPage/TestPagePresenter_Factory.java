/*
 * Builds the test-page presenter from seven dependencies, each supplied through its own provider.
 * The instance form holds the providers. On each get it asks every provider for a value in
 * constructor order and passes the values to newInstance. create wraps providers into a factory,
 * and newInstance takes values directly when the caller already has them.
 */
package com.beldebex.knext.ui.test.testPage;

import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.knext.managers.AppDataManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.account.RegionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so no dependency is resolved until get is called.
 */
public final class TestPagePresenter_Factory implements Factory<TestPagePresenter> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AppDataManager> appDataManagerProvider;

  private final Provider<GumService> gumServiceProvider;

  private final Provider<MasterServerClient> masterServerClientProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<GumServerCache> gumServerCacheProvider;

  /**
   * Stores the providers without calling them, so a failing provider only shows up on get.
   */
  public TestPagePresenter_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<AppDataManager> appDataManagerProvider, Provider<GumService> gumServiceProvider,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<UrlManager> urlManagerProvider,
      Provider<GumServerCache> gumServerCacheProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.appDataManagerProvider = appDataManagerProvider;
    this.gumServiceProvider = gumServiceProvider;
    this.masterServerClientProvider = masterServerClientProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.gumServerCacheProvider = gumServerCacheProvider;
  }

  @Override
  public TestPagePresenter get() {
    // Every call resolves all seven providers again and builds a new presenter. The factory keeps
    // no instance, and any sharing comes from the providers' own scope.
    return newInstance(deviceManagerProvider.get(), appDataManagerProvider.get(), gumServiceProvider.get(), masterServerClientProvider.get(), regionsManagerProvider.get(), urlManagerProvider.get(), gumServerCacheProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static TestPagePresenter_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AppDataManager> appDataManagerProvider, Provider<GumService> gumServiceProvider,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<UrlManager> urlManagerProvider,
      Provider<GumServerCache> gumServerCacheProvider) {
    return new TestPagePresenter_Factory(deviceManagerProvider, appDataManagerProvider, gumServiceProvider, masterServerClientProvider, regionsManagerProvider, urlManagerProvider, gumServerCacheProvider);
  }

  /**
   * Lets callers build the presenter from ready values without wrapping them in providers.
   */
  public static TestPagePresenter newInstance(DeviceManager deviceManager,
      AppDataManager appDataManager, GumService gumService, MasterServerClient masterServerClient,
      RegionsManager regionsManager, UrlManager urlManager, GumServerCache gumServerCache) {
    return new TestPagePresenter(deviceManager, appDataManager, gumService, masterServerClient, regionsManager, urlManager, gumServerCache);
  }
}
