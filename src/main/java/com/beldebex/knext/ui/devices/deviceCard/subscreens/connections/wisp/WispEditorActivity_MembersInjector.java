/*
 * Dagger members injector that sets WispEditorActivity's presenter field from a provider. create
 * wraps the provider, injectMembers rejects a null activity before assigning the field, and the
 * static injectPresenter assigns the field directly with no null check.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WispEditorActivity_MembersInjector
implements MembersInjector<WispEditorActivity> {
    private final Provider<WispEditorPresenter> presenterProvider;

    public WispEditorActivity_MembersInjector(Provider<WispEditorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WispEditorActivity> create(Provider<WispEditorPresenter> presenterProvider) {
        return new WispEditorActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WispEditorActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(WispEditorActivity instance, Provider<WispEditorPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
