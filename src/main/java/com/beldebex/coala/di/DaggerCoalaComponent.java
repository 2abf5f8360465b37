/*
 * Wires the Coala object graph from a single CoalaModule. The builder checks that a module was
 * supplied. The component implementation then creates one provider per binding, in dependency
 * order, and copies the resolved objects into a Coala instance on injection. Every binding is
 * wrapped in DoubleCheck, so within one component each object is built at most once, lazily on
 * first request, and shared by all dependents. For example, the message pool given to the sender,
 * the ARQ layer and Coala itself is one instance. Each build() call creates a fresh component with
 * its own providers.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;
import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPMessagePool;
import com.beldebex.coala.CoAPReceiver;
import com.beldebex.coala.CoAPSender;
import com.beldebex.coala.CoAPServer;
import com.beldebex.coala.Coala;
import com.beldebex.coala.Coala_MembersInjector;
import com.beldebex.coala.ConnectionProvider;
import com.beldebex.coala.LayersStack;
import com.beldebex.coala.LocalPeerDiscoverer;
import com.beldebex.coala.ResourceRegistry;
import com.beldebex.coala.crypto.CurveRepository;
import com.beldebex.coala.layers.LogLayer;
import com.beldebex.coala.layers.ObserveLayer;
import com.beldebex.coala.layers.ProxyLayer;
import com.beldebex.coala.layers.ReliabilityLayer;
import com.beldebex.coala.layers.RequestLayer;
import com.beldebex.coala.layers.arq.ArqLayer;
import com.beldebex.coala.layers.response.ResponseLayer;
import com.beldebex.coala.layers.security.SecurityLayer;
import com.beldebex.coala.layers.security.session.SecuredSessionPool;
import com.beldebex.coala.observer.RegistryOfObservingResources;
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerCoalaComponent {
  private DaggerCoalaComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Implements CoalaComponent by keeping every binding's provider in a field, so later factories
   * can be handed earlier providers. It serves two entry points: the CurveRepository lookup and
   * member injection into Coala.
   */
  private static final class CoalaComponentImpl implements CoalaComponent {
    private final CoalaComponentImpl coalaComponentImpl = this;

    /**
     * Each provider field is assigned exactly once in initialize and holds a DoubleCheck wrapper.
     * The fields are not final, so they stay null until initialize has reached their line.
     */
    private Provider<AckHandlersPool> provideAckHandlersPoolProvider;

    private Provider<ArqLayer> provideArqLayerProvider;

    private Provider<CoAPClient> provideClientProvider;

    private Provider<ConnectionProvider> provideConnectionProvider;

    private Provider<CurveRepository> provideCurveRepositoryProvider;

    private Provider<LocalPeerDiscoverer> provideLocalPeerDiscovererProvider;

    private Provider<LogLayer> provideLogLayerProvider;

    private Provider<CoAPMessagePool> provideMessagePoolProvider;

    private Provider<ObserveLayer> provideObserveLayerProvider;

    private Provider<ProxyLayer> provideProxyLayerProvider;

    private Provider<LayersStack> provideReceiveLayerStackProvider;

    private Provider<CoAPReceiver> provideReceiverProvider;

    private Provider<RegistryOfObservingResources> provideRegistryOfObservingResourcesProvider;

    private Provider<ReliabilityLayer> provideReliabilityLayerProvider;

    private Provider<RequestLayer> provideRequestLayerProvider;

    private Provider<ResourceDiscoveryHelper> provideResourceDiscoveryHelperProvider;

    private Provider<ResourceRegistry> provideResourceRegistryProvider;

    private Provider<ResponseLayer> provideResponseLayerProvider;

    private Provider<SecuredSessionPool> provideSecuredSessionPoolProvider;

    private Provider<SecurityLayer> provideSecurityLayerProvider;

    private Provider<LayersStack> provideSendLayerStackProvider;

    private Provider<CoAPSender> provideSenderProvider;

    private Provider<CoAPServer> provideServerProvider;

    /**
     * Only the provider chain is set up here; no module method runs until some provider's get() is
     * first called.
     */
    private CoalaComponentImpl(CoalaModule coalaModuleParam) {

      initialize(coalaModuleParam);

    }

    /**
     * Order matters. Each create() call captures the field values as they are at that moment, so
     * every provider must be assigned before any line that passes it on. Moving a line above its
     * dependencies would hand a null provider to the factory, and the failure would appear only
     * later, at get(). For example, the message pool line needs the ack handlers pool provider
     * assigned just before it.
     */
    private void initialize(final CoalaModule coalaModuleParam) {
      this.provideCurveRepositoryProvider = DoubleCheck.provider(CoalaModule_ProvideCurveRepositoryFactory.create(coalaModuleParam));
      this.provideConnectionProvider = DoubleCheck.provider(CoalaModule_ProvideConnectionProviderFactory.create(coalaModuleParam));
      this.provideAckHandlersPoolProvider = DoubleCheck.provider(CoalaModule_ProvideAckHandlersPoolFactory.create(coalaModuleParam));
      this.provideMessagePoolProvider = DoubleCheck.provider(CoalaModule_ProvideMessagePoolFactory.create(coalaModuleParam, provideAckHandlersPoolProvider));
      this.provideClientProvider = DoubleCheck.provider(CoalaModule_ProvideClientFactory.create(coalaModuleParam));
      this.provideResponseLayerProvider = DoubleCheck.provider(CoalaModule_ProvideResponseLayerFactory.create(coalaModuleParam, provideClientProvider));
      this.provideArqLayerProvider = DoubleCheck.provider(CoalaModule_ProvideArqLayerFactory.create(coalaModuleParam, provideMessagePoolProvider, provideClientProvider));
      this.provideLogLayerProvider = DoubleCheck.provider(CoalaModule_ProvideLogLayerFactory.create(coalaModuleParam));
      this.provideSecuredSessionPoolProvider = DoubleCheck.provider(CoalaModule_ProvideSecuredSessionPoolFactory.create(coalaModuleParam));
      this.provideSecurityLayerProvider = DoubleCheck.provider(CoalaModule_ProvideSecurityLayerFactory.create(coalaModuleParam, provideMessagePoolProvider, provideAckHandlersPoolProvider, provideClientProvider, provideSecuredSessionPoolProvider));
      this.provideRegistryOfObservingResourcesProvider = DoubleCheck.provider(CoalaModule_ProvideRegistryOfObservingResourcesFactory.create(coalaModuleParam, provideClientProvider));
      this.provideServerProvider = DoubleCheck.provider(CoalaModule_ProvideServerFactory.create(coalaModuleParam));
      this.provideObserveLayerProvider = DoubleCheck.provider(CoalaModule_ProvideObserveLayerFactory.create(coalaModuleParam, provideRegistryOfObservingResourcesProvider, provideClientProvider, provideServerProvider, provideAckHandlersPoolProvider));
      this.provideProxyLayerProvider = DoubleCheck.provider(CoalaModule_ProvideProxyLayerFactory.create(coalaModuleParam, provideClientProvider, provideMessagePoolProvider));
      // The send stack needs six layer providers, and all of them are assigned above this line.
      this.provideSendLayerStackProvider = DoubleCheck.provider(CoalaModule_ProvideSendLayerStackFactory.create(coalaModuleParam, provideResponseLayerProvider, provideArqLayerProvider, provideLogLayerProvider, provideSecurityLayerProvider, provideObserveLayerProvider, provideProxyLayerProvider));
      this.provideSenderProvider = DoubleCheck.provider(CoalaModule_ProvideSenderFactory.create(coalaModuleParam, provideConnectionProvider, provideMessagePoolProvider, provideSendLayerStackProvider));
      this.provideReliabilityLayerProvider = DoubleCheck.provider(CoalaModule_ProvideReliabilityLayerFactory.create(coalaModuleParam, provideMessagePoolProvider, provideAckHandlersPoolProvider));
      this.provideResourceRegistryProvider = DoubleCheck.provider(CoalaModule_ProvideResourceRegistryFactory.create(coalaModuleParam, provideClientProvider));
      this.provideRequestLayerProvider = DoubleCheck.provider(CoalaModule_ProvideRequestLayerFactory.create(coalaModuleParam, provideResourceRegistryProvider, provideClientProvider));
      // The receive stack takes eight layers. Six of them (proxy, security, ARQ, log, observe,
      // response) come from the same memoized providers as the send stack, so both directions
      // share those layer instances and whatever state they hold. The reliability and request
      // layers are used only on the receive side.
      this.provideReceiveLayerStackProvider = DoubleCheck.provider(CoalaModule_ProvideReceiveLayerStackFactory.create(coalaModuleParam, provideProxyLayerProvider, provideSecurityLayerProvider, provideArqLayerProvider, provideLogLayerProvider, provideReliabilityLayerProvider, provideObserveLayerProvider, provideRequestLayerProvider, provideResponseLayerProvider));
      this.provideReceiverProvider = DoubleCheck.provider(CoalaModule_ProvideReceiverFactory.create(coalaModuleParam, provideConnectionProvider, provideReceiveLayerStackProvider));
      this.provideResourceDiscoveryHelperProvider = DoubleCheck.provider(CoalaModule_ProvideResourceDiscoveryHelperFactory.create(coalaModuleParam));
      // The local peer discoverer comes last because it depends on both the discovery helper and
      // the client providers.
      this.provideLocalPeerDiscovererProvider = DoubleCheck.provider(CoalaModule_ProvideLocalPeerDiscovererFactory.create(coalaModuleParam, provideResourceDiscoveryHelperProvider, provideClientProvider));
    }

    @Override
    public CurveRepository provideCurveRepository() {
      // The first call builds the curve repository, and later calls return the same instance. No
      // other binding in initialize takes this provider.
      return provideCurveRepositoryProvider.get();
    }

    @Override
    public void inject(Coala coala) {
      injectCoala(coala);
    }

    /**
     * The fields are set in a fixed order on the given instance. Injecting a second Coala into the
     * same component gives it the same connection, pools, sender, receiver and registries as the
     * first.
     */
    private Coala injectCoala(Coala instance) {
      Coala_MembersInjector.injectConnectionProvider(instance, provideConnectionProvider.get());
      Coala_MembersInjector.injectMessagePool(instance, provideMessagePoolProvider.get());
      Coala_MembersInjector.injectAckHandlersPool(instance, provideAckHandlersPoolProvider.get());
      // Resolving the sender for the first time also builds the send layer stack and its layers,
      // so those become shared singletons from this point on.
      Coala_MembersInjector.injectSender(instance, provideSenderProvider.get());
      Coala_MembersInjector.injectReceiver(instance, provideReceiverProvider.get());
      Coala_MembersInjector.injectResourceRegistry(instance, provideResourceRegistryProvider.get());
      Coala_MembersInjector.injectRegistryOfObservingResources(instance, provideRegistryOfObservingResourcesProvider.get());
      Coala_MembersInjector.injectLocalPeerDiscoverer(instance, provideLocalPeerDiscovererProvider.get());
      return instance;
    }
  }

  /**
   * coalaModule(...) must be called before build().
   */
  public static final class Builder {
    private CoalaModule coalaModule;

    private Builder() {
    }

    public Builder coalaModule(CoalaModule coalaModule) {
      // A null module fails immediately here with a NullPointerException, rather than later at
      // build().
      this.coalaModule = Preconditions.checkNotNull(coalaModule);
      return this;
    }

    public CoalaComponent build() {
      // Throws IllegalStateException if coalaModule was never set. Calling build() twice yields
      // two separate components over the same module object.
      Preconditions.checkBuilderRequirement(coalaModule, CoalaModule.class);
      return new CoalaComponentImpl(coalaModule);
    }
  }
}
