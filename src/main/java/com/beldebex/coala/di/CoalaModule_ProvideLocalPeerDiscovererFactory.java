/*
 * Builds a LocalPeerDiscoverer from a ResourceDiscoveryHelper and a CoAPClient via
 * CoalaModule.provideLocalPeerDiscoverer. The constructor only stores the module and the two
 * providers. Each get call draws a value from both providers, helper first and client second, and
 * hands them to the static method. A null from the module method becomes a NullPointerException
 * through Dagger's Preconditions.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.LocalPeerDiscoverer;
import com.beldebex.coala.resource_discovery.ResourceDiscoveryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideLocalPeerDiscovererFactory implements Factory<LocalPeerDiscoverer> {
    private final CoalaModule module;
    private final Provider<ResourceDiscoveryHelper> resourceDiscoveryHelperProvider;
    private final Provider<CoAPClient> clientProvider;

    public CoalaModule_ProvideLocalPeerDiscovererFactory(CoalaModule module, Provider<ResourceDiscoveryHelper> resourceDiscoveryHelperProvider, Provider<CoAPClient> clientProvider) {
        this.module = module;
        this.resourceDiscoveryHelperProvider = resourceDiscoveryHelperProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public LocalPeerDiscoverer get() {
        return provideLocalPeerDiscoverer(module, resourceDiscoveryHelperProvider.get(), clientProvider.get());
    }

    public static CoalaModule_ProvideLocalPeerDiscovererFactory create(CoalaModule module, Provider<ResourceDiscoveryHelper> resourceDiscoveryHelperProvider, Provider<CoAPClient> clientProvider) {
        return new CoalaModule_ProvideLocalPeerDiscovererFactory(module, resourceDiscoveryHelperProvider, clientProvider);
    }

    /**
     * Can be called without a factory instance when the helper and client are already built. It
     * skips the stored providers and adds only the null check.
     */
    public static LocalPeerDiscoverer provideLocalPeerDiscoverer(CoalaModule module, ResourceDiscoveryHelper helper, CoAPClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalPeerDiscoverer(helper, client));
    }
}
