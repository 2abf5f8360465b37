/*
 * Creates WiFiEditorPresenter objects whose WifiType is chosen by the caller at creation time,
 * while the other seven constructor arguments come from injected providers. The providers are
 * captured once, either in the constructor or through the static create method. Each get call then
 * reads every provider and passes the values, together with the caller's WifiType, through
 * newInstance to the presenter constructor. WiFiEditorPresenter_Factory_Impl wraps an instance of
 * this class to expose it as WiFiEditorPresenter.Factory.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import javax.inject.Provider;

public final class WiFiEditorPresenter_Factory {
    /**
     * Supplies the segment identifier as a plain String, and like every other provider field here
     * it is read again on each get call.
     */
    private final Provider<String> segmentIdProvider;
    private final Provider<DeviceModel> deviceModelProvider;
    private final Provider<AndroidStringManager> stringManagerProvider;
    private final Provider<DeviceControlManager> deviceControlManagerProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    private final Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider;
    private final Provider<SegmentsInteractor> segmentsInteractorProvider;

    public WiFiEditorPresenter_Factory(Provider<String> segmentIdProvider, Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider, Provider<SegmentsInteractor> segmentsInteractorProvider){
        this.segmentIdProvider = segmentIdProvider;
        this.deviceModelProvider = deviceModelProvider;
        this.stringManagerProvider = stringManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.deviceSegmentsControlManagerProvider = deviceSegmentsControlManagerProvider;
        this.segmentsInteractorProvider = segmentsInteractorProvider;
    }

    /**
     * Calls get on all seven providers each time, so every presenter is built from whatever those
     * providers return at that moment. The WifiType is not held by the factory and must be passed
     * on each call. Values are forwarded in constructor order, with wifiType inserted third, after
     * the device model.
     */
    public WiFiEditorPresenter get(WifiType wifiType){
        return newInstance(segmentIdProvider.get(), deviceModelProvider.get(), wifiType, stringManagerProvider.get(), deviceControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSegmentsControlManagerProvider.get(), segmentsInteractorProvider.get());
    }

    public static WiFiEditorPresenter_Factory create(Provider<String> segmentIdProvider, Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider, Provider<SegmentsInteractor> segmentsInteractorProvider){
        return new WiFiEditorPresenter_Factory(segmentIdProvider, deviceModelProvider, stringManagerProvider, deviceControlManagerProvider, scheduleManagerProvider, deviceSegmentsControlManagerProvider, segmentsInteractorProvider);
    }

    /**
     * Makes the plain constructor call and reads no providers, so it can build a presenter from
     * values the caller already has. Both get and any change to the WiFiEditorPresenter
     * constructor must keep this same argument order.
     */
    public static WiFiEditorPresenter newInstance(String segmentId, DeviceModel deviceModel, WifiType wifiType, AndroidStringManager androidStringManager,DeviceControlManager deviceControlManager, ScheduleManager scheduleManager, DeviceSegmentsControlManager deviceSegmentsControlManager, SegmentsInteractor segmentsInteractor){
        return new WiFiEditorPresenter(segmentId, deviceModel, wifiType, androidStringManager, deviceControlManager, scheduleManager, deviceSegmentsControlManager, segmentsInteractor);
    }
}
