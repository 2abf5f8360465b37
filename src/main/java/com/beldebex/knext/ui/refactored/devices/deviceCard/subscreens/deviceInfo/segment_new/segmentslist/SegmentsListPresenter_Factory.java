/*
 * Builds SegmentsListPresenter objects from six injected providers with no caller-supplied
 * arguments, which lets it serve as a plain Provider<SegmentsListPresenter> through the dagger
 * Factory interface. The constructor or the static create method stores the providers. get reads
 * each provider once per call and hands the values to newInstance, which calls the presenter
 * constructor in the same order. That Provider type is the one
 * SegmentsListFragment_MembersInjector accepts and wraps lazily.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentsListPresenter_Factory implements Factory<SegmentsListPresenter> {
    private final Provider<DeviceModel> deviceModelProvider;
    private final Provider<SegmentsInteractor> segmentsInteractorProvider;
    private final Provider<AndroidStringManager> androidStringManagerProvider;
    private final Provider<MultimodesManager> multimodesManagerProvider;
    private final Provider<DeviceControlManager> deviceControlManagerProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;

    public SegmentsListPresenter_Factory(Provider<DeviceModel> deviceModelProvider, Provider<SegmentsInteractor> segmentsInteractorProvider, Provider<AndroidStringManager> androidStringManagerProvider, Provider<MultimodesManager> multimodesManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider){
        this.deviceModelProvider = deviceModelProvider;
        this.segmentsInteractorProvider = segmentsInteractorProvider;
        this.androidStringManagerProvider = androidStringManagerProvider;
        this.multimodesManagerProvider = multimodesManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
    }

    @Override
    public SegmentsListPresenter get(){
        return newInstance(deviceModelProvider.get(), segmentsInteractorProvider.get(), androidStringManagerProvider.get(), multimodesManagerProvider.get(), deviceControlManagerProvider.get(), scheduleManagerProvider.get());
    }

    public static SegmentsListPresenter_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<SegmentsInteractor> segmentsInteractorProvider, Provider<AndroidStringManager> androidStringManagerProvider, Provider<MultimodesManager> multimodesManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider){
        return new SegmentsListPresenter_Factory(deviceModelProvider, segmentsInteractorProvider, androidStringManagerProvider, multimodesManagerProvider, deviceControlManagerProvider, scheduleManagerProvider);
    }

    /**
     * The order is device model, interactor, string manager, multimodes manager, device control
     * manager, schedule manager, and it must match both get and the presenter constructor.
     */
    public static SegmentsListPresenter newInstance(DeviceModel deviceModel, SegmentsInteractor segmentsInteractor, AndroidStringManager androidStringManager, MultimodesManager multimodesManager, DeviceControlManager deviceControlManager, ScheduleManager scheduleManager){
        return new SegmentsListPresenter(deviceModel, segmentsInteractor, androidStringManager, multimodesManager, deviceControlManager, scheduleManager);
    }
}
