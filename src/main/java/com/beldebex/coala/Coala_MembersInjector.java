/*
 * Fills the dependency fields of an existing Coala object under Dagger's MembersInjector contract.
 * The constructor stores eight providers. injectMembers pulls one value from each provider and
 * writes it straight into the matching Coala field. The static inject methods instead set a single
 * field from a value the caller already holds. These direct assignments only compile because
 * Coala's fields are non-private and visible in this package. The injector keeps no per-target
 * state, so one instance can fill any number of Coala objects.
 */
package com.beldebex.coala;

import com.beldebex.coala.observer.RegistryOfObservingResources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Coala_MembersInjector implements MembersInjector<Coala> {
    /**
     * Each of the eight provider fields is read once per injectMembers call. Whether repeated
     * calls yield the same object depends on how the provider was bound, not on this class.
     */
    private final Provider<ConnectionProvider> connectionProvider;

    private final Provider<CoAPMessagePool> messagePoolProvider;

    private final Provider<AckHandlersPool> ackHandlersPoolProvider;

    private final Provider<CoAPSender> senderProvider;

    private final Provider<CoAPReceiver> receiverProvider;

    private final Provider<ResourceRegistry> resourceRegistryProvider;

    private final Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider;

    private final Provider<LocalPeerDiscoverer> localPeerDiscovererProvider;

    public Coala_MembersInjector(Provider<ConnectionProvider> connectionProvider, Provider<CoAPMessagePool> messagePoolProvider, Provider<AckHandlersPool> ackHandlersPoolProvider, Provider<CoAPSender> senderProvider, Provider<CoAPReceiver> receiverProvider, Provider<ResourceRegistry> resourceRegistryProvider, Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider, Provider<LocalPeerDiscoverer> localPeerDiscovererProvider) {
        this.connectionProvider = connectionProvider;
        this.messagePoolProvider = messagePoolProvider;
        this.ackHandlersPoolProvider = ackHandlersPoolProvider;
        this.senderProvider = senderProvider;
        this.receiverProvider = receiverProvider;
        this.resourceRegistryProvider = resourceRegistryProvider;
        this.registryOfObservingResourcesProvider = registryOfObservingResourcesProvider;
        this.localPeerDiscovererProvider = localPeerDiscovererProvider;
    }

    /**
     * Only forwards to the constructor. The return type is the interface, so callers depend only
     * on injectMembers.
     */
    public static MembersInjector<Coala> create(Provider<ConnectionProvider> connectionProvider, Provider<CoAPMessagePool> messagePoolProvider, Provider<AckHandlersPool> ackHandlersPoolProvider, Provider<CoAPSender> senderProvider, Provider<CoAPReceiver> receiverProvider, Provider<ResourceRegistry> resourceRegistryProvider, Provider<RegistryOfObservingResources> registryOfObservingResourcesProvider, Provider<LocalPeerDiscoverer> localPeerDiscovererProvider) {
        return new Coala_MembersInjector(connectionProvider, messagePoolProvider, ackHandlersPoolProvider, senderProvider, receiverProvider, resourceRegistryProvider, registryOfObservingResourcesProvider, localPeerDiscovererProvider);
    }

    /**
     * This and the following static setters bypass the providers entirely. Each one overwrites its
     * field with the given value and does no null check.
     */
    public static void injectConnectionProvider(Coala instance, ConnectionProvider connectionProvider) {
        instance.connectionProvider = connectionProvider;
    }

    public static void injectMessagePool(Coala instance, CoAPMessagePool messagePool) {
        instance.messagePool = messagePool;
    }

    public static void injectAckHandlersPool(Coala instance, AckHandlersPool ackHandlersPool) {
        instance.ackHandlersPool = ackHandlersPool;
    }

    public static void injectSender(Coala instance, CoAPSender sender) {
        instance.sender = sender;
    }

    public static void injectReceiver(Coala instance, CoAPReceiver receiver) {
        instance.receiver = receiver;
    }

    public static void injectResourceRegistry(Coala instance, ResourceRegistry resourceRegistry) {
        instance.resourceRegistry = resourceRegistry;
    }

    public static void injectRegistryOfObservingResources(Coala instance, RegistryOfObservingResources registryOfObservingResources) {
        instance.registryOfObservingResources = registryOfObservingResources;
    }

    public static void injectLocalPeerDiscoverer(Coala instance, LocalPeerDiscoverer localPeerDiscoverer) {
        instance.localPeerDiscoverer = localPeerDiscoverer;
    }

    @Override
    public void injectMembers(Coala instance) {
        // Fields are assigned in this fixed order, and each get() runs before the next assignment.
        // If a provider throws, the fields already written stay set and the remaining ones keep
        // their previous values.
        instance.connectionProvider = connectionProvider.get();
        instance.messagePool = messagePoolProvider.get();
        instance.ackHandlersPool = ackHandlersPoolProvider.get();
        instance.sender = senderProvider.get();
        instance.receiver = receiverProvider.get();
        instance.resourceRegistry = resourceRegistryProvider.get();
        instance.registryOfObservingResources = registryOfObservingResourcesProvider.get();
        instance.localPeerDiscoverer = localPeerDiscovererProvider.get();
    }
}
