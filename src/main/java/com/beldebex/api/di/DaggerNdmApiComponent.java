/*
 * Implements NdmApiComponent by wiring the per-binding factories into a graph of DoubleCheck
 * providers. A Builder collects ApiModule and AndroidApiModule, both required, and
 * NetworkApiModule, which is optional. build() then creates NdmApiComponentImpl, whose
 * initialize() connects every provider in dependency order. Each binding is created lazily on
 * first request and then reused for the life of that component instance. The four getters expose
 * GumService, GumServerCache, SessionStorage and MasterServerClient from that shared graph.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beldebex.api.balancer.GumMaster;
import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.EventLogger;
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoveryService;
import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.coala.Coala;
import com.beldebex.coala.di.CoalaModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerNdmApiComponent {
  // Private so the component can only be obtained through builder().
  private DaggerNdmApiComponent() {
  }

  // Each call returns a fresh Builder, and every build() yields an independent graph with its own
  // instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Remains null until its setter is called; build() checks which ones are required.
     */
    private AndroidApiModule androidApiModule;

    private ApiModule apiModule;

    private NetworkApiModule networkApiModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null module is rejected at once with a NullPointerException rather than at build time.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder androidApiModule(AndroidApiModule androidApiModule) {
      this.androidApiModule = Preconditions.checkNotNull(androidApiModule);
      return this;
    }

    public Builder networkApiModule(NetworkApiModule networkApiModule) {
      this.networkApiModule = Preconditions.checkNotNull(networkApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coalaModule(CoalaModule coalaModule) {
      Preconditions.checkNotNull(coalaModule);
      return this;
    }

    /**
     * apiModule and androidApiModule must be set first, or checkBuilderRequirement throws an
     * IllegalStateException naming the missing module class.
     */
    public NdmApiComponent build() {
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(androidApiModule, AndroidApiModule.class);
      // NetworkApiModule is optional; if it was not supplied, a default instance made with its
      // no-argument constructor is used.
      if (networkApiModule == null) {
        this.networkApiModule = new NetworkApiModule();
      }
      return new NdmApiComponentImpl(apiModule, androidApiModule, networkApiModule);
    }
  }

  // Holds one DoubleCheck provider per binding; these fields are set once in initialize() and then
  // only read.
  private static final class NdmApiComponentImpl implements NdmApiComponent {
    private final NdmApiComponentImpl ndmApiComponentImpl = this;

    /**
     * Every field here wraps a factory in DoubleCheck, so the first get() builds the value and
     * later calls return that same instance, with locking that stays correct across threads.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<Coala> provideCoalaProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<MasterServerClient> provideMasterServerClientProvider;

    private Provider<SharedPreferences> provideSharePreferencesProvider;

    private Provider<GumServerCache> provideGumServerCacheProvider;

    private Provider<GumMaster> provideGumMasterProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<NetworkStateMonitor> provideNetworkStateMonitorProvider;

    private Provider<LocalDevicesDiscoveryService> provideLocalDevicesDiscoveryServiceProvider;

    private Provider<GumService> provideGumServiceProvider;

    private Provider<SessionStorage> provideSessionStorageProvider;

    private NdmApiComponentImpl(ApiModule apiModuleParam, AndroidApiModule androidApiModuleParam,
        NetworkApiModule networkApiModuleParam) {

      // All providers must be set before any getter runs; the constructor does this before
      // returning.
      initialize(apiModuleParam, androidApiModuleParam, networkApiModuleParam);

    }

    private void initialize(final ApiModule apiModuleParam,
        final AndroidApiModule androidApiModuleParam,
        final NetworkApiModule networkApiModuleParam) {
      // Order matters: each create() call captures the provider objects passed to it at that
      // moment, so a provider must be assigned before any line that passes it on, or the later
      // factory would hold null. Gson, Coala and OkHttpClient come first because they have no
      // dependencies here.
      this.provideGsonProvider = DoubleCheck.provider(NetworkApiModule_ProvideGsonFactory.create(networkApiModuleParam));
      this.provideCoalaProvider = DoubleCheck.provider(ApiModule_ProvideCoalaFactory.create(apiModuleParam));
      this.provideOkhttpClientProvider = DoubleCheck.provider(NetworkApiModule_ProvideOkhttpClientFactory.create(networkApiModuleParam));
      this.provideMasterServerClientProvider = DoubleCheck.provider(ApiModule_ProvideMasterServerClientFactory.create(apiModuleParam, provideOkhttpClientProvider));
      this.provideSharePreferencesProvider = DoubleCheck.provider(AndroidApiModule_ProvideSharePreferencesFactory.create(androidApiModuleParam));
      this.provideGumServerCacheProvider = DoubleCheck.provider(ApiModule_ProvideGumServerCacheFactory.create(apiModuleParam, provideSharePreferencesProvider));
      // GumMaster reuses the cached MasterServerClient, GumServerCache and Coala providers built
      // just above, so it shares those instances with the other bindings.
      this.provideGumMasterProvider = DoubleCheck.provider(ApiModule_ProvideGumMasterFactory.create(apiModuleParam, provideMasterServerClientProvider, provideGumServerCacheProvider, provideCoalaProvider));
      this.provideEventLoggerProvider = DoubleCheck.provider(AndroidApiModule_ProvideEventLoggerFactory.create(androidApiModuleParam));
      this.provideNetworkStateMonitorProvider = DoubleCheck.provider(AndroidApiModule_ProvideNetworkStateMonitorFactory.create(androidApiModuleParam));
      this.provideLocalDevicesDiscoveryServiceProvider = DoubleCheck.provider(ApiModule_ProvideLocalDevicesDiscoveryServiceFactory.create(apiModuleParam, provideCoalaProvider, provideGsonProvider));
      // GumService is assigned after all six of its dependencies, and SessionStorage after
      // GumService, following the same rule.
      this.provideGumServiceProvider = DoubleCheck.provider(ApiModule_ProvideGumServiceFactory.create(apiModuleParam, provideGsonProvider, provideCoalaProvider, provideGumMasterProvider, provideEventLoggerProvider, provideNetworkStateMonitorProvider, provideLocalDevicesDiscoveryServiceProvider));
      this.provideSessionStorageProvider = DoubleCheck.provider(ApiModule_ProvideSessionStorageFactory.create(apiModuleParam, provideGumServiceProvider));
    }

    @Override
    public GumService getGumService() {
      // The first call builds GumService and its whole chain; later calls return the cached
      // instance.
      return provideGumServiceProvider.get();
    }

    @Override
    public GumServerCache getGumServerCache() {
      // Returns the same GumServerCache instance that GumMaster received, since both use one
      // DoubleCheck provider.
      return provideGumServerCacheProvider.get();
    }

    @Override
    public SessionStorage getSessionStorage() {
      // Triggers GumService construction if it has not happened yet, because SessionStorage
      // depends on it.
      return provideSessionStorageProvider.get();
    }

    @Override
    public MasterServerClient getMasterServerClient() {
      // Shares its instance with GumMaster, built from the single cached OkHttpClient.
      return provideMasterServerClientProvider.get();
    }
  }
}
