/*
 * Lets Dagger fill the activity's presenterProvider field: injectMembers hands its stored Provider
 * to the static injectPresenterProvider, which assigns it as is, so the activity decides when and
 * how often to call get() and build a presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpoeEditorActivity_MembersInjector implements MembersInjector<IpoeEditorActivity> {
    private final Provider<IpoeEditorPresenter> presenterProvider;

    public IpoeEditorActivity_MembersInjector(Provider<IpoeEditorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IpoeEditorActivity> create(Provider<IpoeEditorPresenter> presenterProvider) {
        return new IpoeEditorActivity_MembersInjector(presenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(IpoeEditorActivity instance) {
        injectPresenterProvider(instance, this.presenterProvider);
    }

    public static void injectPresenterProvider(IpoeEditorActivity instance, Provider<IpoeEditorPresenter> presenterProvider) {
        // The Provider itself is stored, not a presenter, so no IpoeEditorPresenter exists until
        // the activity asks for one.
        instance.presenterProvider = presenterProvider;
    }
}
