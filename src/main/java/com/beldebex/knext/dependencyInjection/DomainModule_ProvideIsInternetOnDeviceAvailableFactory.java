/*
 * Supplies a MasterServerClient.IsInternetOnDeviceConnected value from
 * DomainModule.provideIsInternetOnDeviceAvailable. The factory takes no other dependencies, and
 * each get() call invokes that module method again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.balancer.MasterServerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideIsInternetOnDeviceAvailableFactory implements Factory<MasterServerClient.IsInternetOnDeviceConnected> {
    private final DomainModule module;

    public DomainModule_ProvideIsInternetOnDeviceAvailableFactory(DomainModule module) {
        this.module = module;
    }

    @Override
    public MasterServerClient.IsInternetOnDeviceConnected get() {
        return
                provideIsInternetOnDeviceAvailable(module);
    }

    public static DomainModule_ProvideIsInternetOnDeviceAvailableFactory create(DomainModule module) {
        return new DomainModule_ProvideIsInternetOnDeviceAvailableFactory(module);
    }

    public static MasterServerClient.IsInternetOnDeviceConnected provideIsInternetOnDeviceAvailable(
            DomainModule instance) {
        // The module return value is checked by checkNotNullFromProvides, which throws a
        // NullPointerException on null. Callers of get() therefore always receive a usable
        // instance.
        return
                Preconditions.checkNotNullFromProvides(
                        instance.provideIsInternetOnDeviceAvailable());
    }
}
