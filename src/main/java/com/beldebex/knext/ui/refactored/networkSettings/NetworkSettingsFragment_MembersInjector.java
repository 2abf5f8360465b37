/*
 * Fills the two injected fields of a NetworkSettingsFragment from Dagger providers given at
 * construction. injectMembers sets the presenter as a lazy handle and the network id as a value
 * read at injection time. The static inject methods write the fields directly, so those fields
 * cannot be private.
 */
package com.beldebex.knext.ui.refactored.networkSettings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkSettingsFragment_MembersInjector implements MembersInjector<NetworkSettingsFragment> {
    private final Provider<NetworkSettingsPresenter> daggerPresenterProvider;
    private final Provider<String> networkUidProvider;

    public NetworkSettingsFragment_MembersInjector(Provider<NetworkSettingsPresenter> daggerPresenterProvider, Provider<String> networkUidProvider) {
        this.daggerPresenterProvider = daggerPresenterProvider;
        this.networkUidProvider = networkUidProvider;
    }

    public static MembersInjector<NetworkSettingsFragment> create(Provider<NetworkSettingsPresenter> daggerPresenterProvider, Provider<String> networkUidProvider) {
        return new NetworkSettingsFragment_MembersInjector(daggerPresenterProvider, networkUidProvider);
    }

    @Override
    public void injectMembers(NetworkSettingsFragment instance) {
        // DoubleCheck.lazy defers building the presenter until the fragment first calls get(),
        // then caches that one instance for every later call.
        injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
        // Read eagerly: this provider runs once per injection, not on first use.
        injectNetworkUid(instance, networkUidProvider.get());
    }

    public static void injectDaggerPresenter(NetworkSettingsFragment instance, Lazy<NetworkSettingsPresenter> daggerPresenter) {
        instance.daggerPresenter = daggerPresenter;
    }

    public static void injectNetworkUid(NetworkSettingsFragment instance, String networkUid) {
        instance.networkUid = networkUid;
    }
}
