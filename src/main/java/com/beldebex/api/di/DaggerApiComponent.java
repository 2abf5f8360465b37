/*
 * Component implementation that wires module factories into a graph of providers and serves the
 * three ApiComponent getters from it. The Builder collects ApiModule and InnerApiModule and hands
 * itself to the constructor, which runs initialize once. Each provider is wrapped in DoubleCheck,
 * so an object is created on its first get and then reused for this component's lifetime; nothing
 * is built until a getter or a dependent provider asks.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beldebex.api.balancer.GumMaster;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.gum.SelfIpAddressProvider;
import com.beldebex.api.proxy.ProxyServiceProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.coala.Coala;
import com.beldebex.coala.di.CoalaModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<MasterServerClient> provideMasterServerClientProvider;

  private Provider<SharedPreferences> provideSharePreferencesProvider;

  private Provider<GumMaster> provideGumMasterProvider;

  private Provider<SelfIpAddressProvider> provideSelfIpProvider;

  private Provider<Coala> provideCoalaProvider;

  private Provider<ProxyServiceProvider> provideProxyServiceProvider;

  private Provider<GumService> provideGumServiceProvider;

  private Provider<SessionStorage> provideSessionStorageProvider;

  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: a provider must be assigned before it is passed to a
   * later factory, or that factory would capture null. GumMaster needs the master server client
   * and shared preferences providers, gum service needs Gson, Coala, GumMaster, self IP and proxy
   * providers, and session storage needs gum service, so those lines must stay below their inputs.
   */
  private void initialize(final Builder builder) {
    this.provideGsonProvider = DoubleCheck.provider(InnerApiModule_ProvideGsonFactory.create(builder.innerApiModule));
    // Coala comes from ApiModule, not CoalaModule, which is why the builder never needs a
    // CoalaModule instance.
    this.provideCoalaProvider = DoubleCheck.provider(ApiModule_ProvideCoalaFactory.create(builder.apiModule));
    this.provideMasterServerClientProvider = DoubleCheck.provider(ApiModule_ProvideMasterServerClientFactory.create(builder.apiModule));
    this.provideSharePreferencesProvider = DoubleCheck.provider(InnerApiModule_ProvideSharePreferencesFactory.create(builder.innerApiModule));
    this.provideGumMasterProvider = DoubleCheck.provider(ApiModule_ProvideGumMasterFactory.create(builder.apiModule, provideMasterServerClientProvider, provideSharePreferencesProvider));
    this.provideSelfIpProvider = DoubleCheck.provider(ApiModule_ProvideSelfIpProviderFactory.create(builder.apiModule));
    // Gum service and proxy service provider share this one cached Coala provider, so both receive
    // the same Coala.
    this.provideProxyServiceProvider = DoubleCheck.provider(ApiModule_ProvideProxyServiceProviderFactory.create(builder.apiModule, provideCoalaProvider));
    this.provideGumServiceProvider = DoubleCheck.provider(ApiModule_ProvideGumServiceFactory.create(builder.apiModule, provideGsonProvider, provideCoalaProvider, provideGumMasterProvider, provideSelfIpProvider, provideProxyServiceProvider));
    this.provideSessionStorageProvider = DoubleCheck.provider(ApiModule_ProvideSessionStorageFactory.create(builder.apiModule, provideGumServiceProvider));
  }

  /**
   * The first call builds the gum service along with every provider it depends on; later calls
   * return that same instance.
   */
  @Override
  public GumService getGumService() {
    return provideGumServiceProvider.get();
  }

  @Override
  public ProxyServiceProvider getProxyServiceProvider() {
    return provideProxyServiceProvider.get();
  }

  @Override
  public SessionStorage getSessionStorage() {
    return provideSessionStorageProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private InnerApiModule innerApiModule;

    private Builder() {
    }

    /**
     * Both module checks run before construction, so a missing module fails here with an
     * IllegalStateException naming it rather than later inside a factory.
     */
    public ApiComponent build() {
      if (innerApiModule == null) {
        throw new IllegalStateException(InnerApiModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coalaModule(CoalaModule coalaModule) {
      Preconditions.checkNotNull(coalaModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder innerApiModule(InnerApiModule innerApiModule) {
      this.innerApiModule = Preconditions.checkNotNull(innerApiModule);
      return this;
    }
  }
}
