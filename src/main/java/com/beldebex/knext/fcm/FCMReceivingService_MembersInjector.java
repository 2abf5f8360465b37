/*
 * Fills the deepLinkManager field of an already constructed FCMReceivingService; injectMembers
 * takes the value from the provider, and the static injectDeepLinkManager does the plain
 * assignment.
 */
package com.beldebex.knext.fcm;

import com.beldebex.knext.managers.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMReceivingService_MembersInjector implements MembersInjector<FCMReceivingService> {
    private final Provider<DeepLinkManager> deepLinkManagerProvider;

    public FCMReceivingService_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
        this.deepLinkManagerProvider = deepLinkManagerProvider;
    }

    public static MembersInjector<FCMReceivingService> create(Provider<DeepLinkManager> deepLinkManagerProvider) {
        return new FCMReceivingService_MembersInjector(deepLinkManagerProvider);
    }

    @Override
    public void injectMembers(FCMReceivingService instance) {
        // A new provider lookup happens for each injected instance.
        injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    }

    public static void injectDeepLinkManager(FCMReceivingService instance, DeepLinkManager deepLinkManager) {
        // Direct field write, so the field cannot be private; calling this again overwrites the
        // earlier value.
        instance.deepLinkManager = deepLinkManager;
    }
}
