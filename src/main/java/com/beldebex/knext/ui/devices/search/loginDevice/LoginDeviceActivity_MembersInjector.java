/*
 * Fills LoginDeviceActivity's presenter field. The injector keeps the Provider it was built with,
 * and each injectMembers call gets a presenter from it and hands it to the static injectPresenter
 * to assign.
 */
package com.beldebex.knext.ui.devices.search.loginDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDeviceActivity_MembersInjector implements MembersInjector<LoginDeviceActivity> {
    private final Provider<LoginDevicePresenter> presenterProvider;

    public LoginDeviceActivity_MembersInjector(Provider<LoginDevicePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginDeviceActivity> create(Provider<LoginDevicePresenter> presenterProvider) {
        return new LoginDeviceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginDeviceActivity instance) {
        // Each call replaces whatever the field held with a fresh get() result.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LoginDeviceActivity instance, LoginDevicePresenter presenter) {
        instance.presenter = presenter;
    }
}
