/*
 * Lets Dagger give the fragment a lazily built presenter: injectMembers wraps the stored Provider
 * in DoubleCheck.lazy and injectDaggerPresenter assigns that Lazy to the fragment's
 * daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AirScanFragment_MembersInjector implements MembersInjector<AirScanFragment> {
    private final Provider<AirScanPresenter> daggerPresenterProvider;

    public AirScanFragment_MembersInjector(Provider<AirScanPresenter> daggerPresenterProvider) {
        this.daggerPresenterProvider = daggerPresenterProvider;
    }

    public static MembersInjector<AirScanFragment> create(Provider<AirScanPresenter> daggerPresenterProvider) {
        return new AirScanFragment_MembersInjector(daggerPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AirScanFragment instance) {
        // DoubleCheck.lazy calls the Provider only on the first Lazy.get() and returns that same
        // presenter afterward; a new Lazy is made per injectMembers call, so each fragment
        // instance caches its own presenter.
        injectDaggerPresenter(instance, DoubleCheck.lazy(this.daggerPresenterProvider));
    }

    public static void injectDaggerPresenter(AirScanFragment instance, Lazy<AirScanPresenter> daggerPresenter) {
        instance.daggerPresenter = daggerPresenter;
    }
}
