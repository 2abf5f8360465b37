/*
 * Lets Dagger fill the activity's presenterProvider field: injectMembers hands its stored Provider
 * to the static injectPresenterProvider, which assigns it as is, so the activity decides when and
 * how often to call get() and build a presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModemEditorActivity_MembersInjector implements MembersInjector<ModemEditorActivity> {
    private final Provider<ModemEditorPresenter> presenterProvider;

    public ModemEditorActivity_MembersInjector(Provider<ModemEditorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModemEditorActivity> create(Provider<ModemEditorPresenter> presenterProvider) {
        return new ModemEditorActivity_MembersInjector(presenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ModemEditorActivity instance) {
        injectPresenterProvider(instance, this.presenterProvider);
    }

    public static void injectPresenterProvider(ModemEditorActivity instance, Provider<ModemEditorPresenter> presenterProvider) {
        // The Provider itself is stored, not a presenter, so no ModemEditorPresenter exists until
        // the activity asks for one.
        instance.presenterProvider = presenterProvider;
    }
}
