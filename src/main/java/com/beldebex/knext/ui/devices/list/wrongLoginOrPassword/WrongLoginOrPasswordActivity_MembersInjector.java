/*
 * Supplies a WrongLoginOrPasswordActivity with its presenter. The injector holds a Provider, and
 * each injectMembers call takes a get() result and writes it straight into the activity's
 * presenter field through injectPresenter.
 */
package com.beldebex.knext.ui.devices.list.wrongLoginOrPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongLoginOrPasswordActivity_MembersInjector implements MembersInjector<WrongLoginOrPasswordActivity> {
    private final Provider<WrongLoginOrPasswordPresenter> presenterProvider;

    public WrongLoginOrPasswordActivity_MembersInjector(Provider<WrongLoginOrPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WrongLoginOrPasswordActivity> create(Provider<WrongLoginOrPasswordPresenter> presenterProvider) {
        return new WrongLoginOrPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WrongLoginOrPasswordActivity instance) {
        // Provider.get() runs on every injection, so whether activities share one presenter
        // depends on how the provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WrongLoginOrPasswordActivity instance, WrongLoginOrPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
