/*
 * Builds a RegistryOfObservingResources from a CoAPClient via
 * CoalaModule.provideRegistryOfObservingResources. get draws one client per call and passes it to
 * the static method, which rejects a null module result with a NullPointerException. The same
 * registry type is also an input to the ObserveLayer factory and to Coala's injector.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.observer.RegistryOfObservingResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideRegistryOfObservingResourcesFactory implements Factory<RegistryOfObservingResources> {
    private final CoalaModule module;
    private final Provider<CoAPClient> clientProvider;

    public CoalaModule_ProvideRegistryOfObservingResourcesFactory(CoalaModule module, Provider<CoAPClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public RegistryOfObservingResources get() {
        // Nothing is cached in this class, so each get call runs the module method again. Any
        // sharing of one registry between callers is not done here.
        return provideRegistryOfObservingResources(module, clientProvider.get());
    }

    public static CoalaModule_ProvideRegistryOfObservingResourcesFactory create(CoalaModule module, Provider<CoAPClient> clientProvider) {
        return new CoalaModule_ProvideRegistryOfObservingResourcesFactory(module, clientProvider);
    }

    public static RegistryOfObservingResources provideRegistryOfObservingResources(CoalaModule module, CoAPClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideRegistryOfObservingResources(client));
    }
}
