/*
 * Adapts a WiFiEditorPresenter_Factory to the WiFiEditorPresenter.Factory interface, so code
 * holding that interface can ask for a presenter for a given WifiType and have the call forwarded
 * to the delegate's get.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WiFiEditorPresenter_Factory_Impl implements WiFiEditorPresenter.Factory {

    private final WiFiEditorPresenter_Factory delegateFactory;

    WiFiEditorPresenter_Factory_Impl(WiFiEditorPresenter_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public WiFiEditorPresenter create(WifiType wifiType) {
        return delegateFactory.get(wifiType);
    }

    /**
     * Wraps one adapter instance in InstanceFactory, so the returned provider hands out that same
     * Factory object on every get. createFactoryProvider below does the same and differs only in
     * returning dagger.internal.Provider.
     */
    public static Provider<WiFiEditorPresenter.Factory> create(WiFiEditorPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new WiFiEditorPresenter_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<WiFiEditorPresenter.Factory> createFactoryProvider(WiFiEditorPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new WiFiEditorPresenter_Factory_Impl(delegateFactory));
    }
}
