/*
 * Fills the presenter field of FindRemoteDeviceActivity from a Provider, as the MembersInjector
 * that Dagger calls when the activity is injected. injectMembers rejects a null activity with a
 * NullPointerException and calls provider.get() on every injection, so whether each activity gets
 * a new or a shared presenter depends on how the provider is scoped.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindRemoteDeviceActivity_MembersInjector implements MembersInjector<FindRemoteDeviceActivity> {
    private final Provider<FindRemoteDevicePresenter> presenterProvider;

    public FindRemoteDeviceActivity_MembersInjector(Provider<FindRemoteDevicePresenter> provider) {
        presenterProvider = provider;
    }

    public static MembersInjector<FindRemoteDeviceActivity> create(Provider<FindRemoteDevicePresenter> provider) {
        return new FindRemoteDeviceActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(FindRemoteDeviceActivity findRemoteDeviceActivity) {
        if (findRemoteDeviceActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        findRemoteDeviceActivity.presenter = presenterProvider.get();
    }

    /**
     * Does the same assignment as injectMembers but without the null check, so a null activity
     * fails with a plain NullPointerException on the field write.
     */
    public static void injectPresenter(FindRemoteDeviceActivity findRemoteDeviceActivity, Provider<FindRemoteDevicePresenter> provider) {
        findRemoteDeviceActivity.presenter = provider.get();
    }
}
