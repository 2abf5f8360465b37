/*
 * Gives FindRemoteDeviceActivity its presenter by pulling one from the stored Provider whenever
 * injectMembers runs and writing it into the activity's presenter field. The static create method
 * is a shortcut for the constructor.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindRemoteDeviceActivity_MembersInjector implements MembersInjector<FindRemoteDeviceActivity> {
    private final Provider<FindRemoteDevicePresenter> presenterProvider;

    public FindRemoteDeviceActivity_MembersInjector(Provider<FindRemoteDevicePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindRemoteDeviceActivity> create(Provider<FindRemoteDevicePresenter> presenterProvider) {
        return new FindRemoteDeviceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindRemoteDeviceActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FindRemoteDeviceActivity instance, FindRemoteDevicePresenter presenter) {
        // The field is assigned directly from another class, so it cannot be private in the
        // activity.
        instance.presenter = presenter;
    }
}
