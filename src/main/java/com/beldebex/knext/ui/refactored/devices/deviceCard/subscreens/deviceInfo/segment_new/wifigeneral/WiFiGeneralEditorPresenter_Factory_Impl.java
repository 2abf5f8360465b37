/*
 * Adapts a WiFiGeneralEditorPresenter_Factory to the WiFiGeneralEditorPresenter.Factory interface,
 * forwarding each create request for a WifiType to the delegate's get.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_Factory_Impl implements WiFiGeneralEditorPresenter.Factory {

    private final WiFiGeneralEditorPresenter_Factory delegateFactory;

    WiFiGeneralEditorPresenter_Factory_Impl(WiFiGeneralEditorPresenter_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public WiFiGeneralEditorPresenter create(WifiType wifiType) {
        // Each call yields a new presenter from the delegate, and the WifiType is not stored.
        return delegateFactory.get(wifiType);
    }

    /**
     * InstanceFactory holds one adapter instance, so every get on the returned provider gives back
     * that same Factory. createFactoryProvider builds an identical wrapper typed as
     * dagger.internal.Provider.
     */
    public static Provider<WiFiGeneralEditorPresenter.Factory> create(WiFiGeneralEditorPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new WiFiGeneralEditorPresenter_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<WiFiGeneralEditorPresenter.Factory> createFactoryProvider(WiFiGeneralEditorPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new WiFiGeneralEditorPresenter_Factory_Impl(delegateFactory));
    }
}
