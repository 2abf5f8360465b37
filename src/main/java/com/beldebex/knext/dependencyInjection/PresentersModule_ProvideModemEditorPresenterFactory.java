/*
 * Builds a ModemEditorPresenter by collecting a Context and nine manager objects and passing them
 * to PresentersModule.provideModemEditorPresenter. The constructor and create only store the
 * module and the ten providers. Nothing is resolved until get is called; get then queries each
 * provider and runs the module method. The static provideModemEditorPresenter lets callers that
 * already hold the dependencies skip the providers, and it applies the same non-null check to the
 * result.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.LteManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so an instance can be used wherever a Provider of the presenter is expected.
 */
public final class PresentersModule_ProvideModemEditorPresenterFactory implements Factory<ModemEditorPresenter> {
    /**
     * The module whose provideModemEditorPresenter method actually builds the presenter; every get
     * call passes it through unchanged.
     */
    private final PresentersModule module;
    /**
     * Each dependency is held as a Provider so that resolution waits until get. A provider's get
     * may return a fresh or a shared object, depending on its own binding.
     */
    private final Provider<Context> ctxProvider;
    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<UsbModemManager> usbModemManagerProvider;
    private final Provider<LteManager> lteManagerProvider;
    private final Provider<AndroidStringManager> stringManagerProvider;
    private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;
    private final Provider<DeviceControlManager> deviceControlManagerProvider;

    /**
     * Only stores the references. It makes no null checks and no provider calls, so creating the
     * factory resolves nothing in the graph.
     */
    public PresentersModule_ProvideModemEditorPresenterFactory(PresentersModule module, Provider<Context> ctxProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<LteManager> lteManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.usbModemManagerProvider = usbModemManagerProvider;
        this.lteManagerProvider = lteManagerProvider;
        this.stringManagerProvider = stringManagerProvider;
        this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
    }

    @Override
    public ModemEditorPresenter get(){
        // Java evaluates these arguments left to right, so the providers are queried in parameter
        // order and all before the module method runs. If any provider throws, the module method
        // is never reached. Every call repeats all ten lookups, so this factory caches nothing
        // itself.
        return provideModemEditorPresenter(module, ctxProvider.get(), deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get(), usbModemManagerProvider.get(), lteManagerProvider.get(), stringManagerProvider.get(), deviceServiceControlManagerProvider.get(), deviceControlManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static PresentersModule_ProvideModemEditorPresenterFactory create(PresentersModule module, Provider<Context> ctxProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<LteManager> lteManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        return new PresentersModule_ProvideModemEditorPresenterFactory(module, ctxProvider, deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider, usbModemManagerProvider, lteManagerProvider, stringManagerProvider, deviceServiceControlManagerProvider, deviceControlManagerProvider);
    }

    /**
     * Works on already-resolved values, so the argument order here must match the module method's
     * parameter order: the Context comes first and the DeviceControlManager last.
     */
    public static ModemEditorPresenter provideModemEditorPresenter(PresentersModule module, Context ctx, DeviceInterfacesControlManager deviceInterfacesControlManager, ScheduleManager scheduleManager, DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager, UsbModemManager usbModemManager, LteManager lteManager, AndroidStringManager stringManager, DeviceServiceControlManager deviceServiceControlManager, DeviceControlManager deviceControlManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of get never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(module.provideModemEditorPresenter(ctx, deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager, usbModemManager, lteManager, stringManager, deviceServiceControlManager, deviceControlManager));
    }
}
