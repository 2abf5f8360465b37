/*
 * Creates WiFiGeneralEditorPresenter objects for a WifiType given at creation time, taking the
 * string manager, device control manager, segments control manager and device model from four
 * injected providers. The providers are captured once. Each get call reads all four and forwards
 * them, with the WifiType, through newInstance to the constructor.
 * WiFiGeneralEditorPresenter_Factory_Impl exposes this class as
 * WiFiGeneralEditorPresenter.Factory.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_Factory {
    private final Provider<AndroidStringManager> stringManagerProvider;
    private final Provider<DeviceControlManager> deviceControlManagerProvider;
    private final Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider;
    private final Provider<DeviceModel> deviceModelProvider;

    public WiFiGeneralEditorPresenter_Factory(Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider, Provider<DeviceModel> deviceModelProvider){
        this.stringManagerProvider = stringManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
        this.deviceSegmentsControlManagerProvider = deviceSegmentsControlManagerProvider;
        this.deviceModelProvider = deviceModelProvider;
    }

    /**
     * Unlike the WiFiEditorPresenter factory, the caller's WifiType goes last here, after the
     * device model. Each call reads every provider again and returns a new presenter.
     */
    public WiFiGeneralEditorPresenter get(WifiType wifiType){
        return newInstance(stringManagerProvider.get(), deviceControlManagerProvider.get(), deviceSegmentsControlManagerProvider.get(), deviceModelProvider.get(), wifiType);
    }

    public static WiFiGeneralEditorPresenter_Factory create(Provider<AndroidStringManager> stringManagerProvider,Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider, Provider<DeviceModel> deviceModelProvider){
        return new WiFiGeneralEditorPresenter_Factory(stringManagerProvider, deviceControlManagerProvider, deviceSegmentsControlManagerProvider, deviceModelProvider);
    }

    /**
     * Makes a direct constructor call with no provider lookups, and its parameter order must track
     * the WiFiGeneralEditorPresenter constructor.
     */
    public static WiFiGeneralEditorPresenter newInstance(AndroidStringManager stringManager, DeviceControlManager deviceControlManager, DeviceSegmentsControlManager deviceSegmentsControlManager, DeviceModel deviceModel, WifiType wifiType){
        return new WiFiGeneralEditorPresenter(stringManager, deviceControlManager, deviceSegmentsControlManager, deviceModel, wifiType);
    }
}
