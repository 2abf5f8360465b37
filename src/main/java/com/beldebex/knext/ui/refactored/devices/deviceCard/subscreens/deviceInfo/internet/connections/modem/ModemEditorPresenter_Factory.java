/*
 * Builds ModemEditorPresenter objects for Dagger from ten dependency providers, one of them an
 * Android Context. The constructor or create stores a Provider per dependency. Each get() call
 * pulls a value from every provider and passes them to newInstance, which calls the presenter
 * constructor. Whether two get() calls share a dependency object depends on how each Provider was
 * bound, not on this class.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModemEditorPresenter_Factory implements Factory<ModemEditorPresenter> {
    /**
     * Supplies the Android Context given to the presenter; which Context it is, application or
     * activity, is decided by the binding behind this Provider.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DeviceControlManager> deviceControlManagerProvider;
    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;
    private final Provider<LteManager> lteManagerProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    /**
     * Holds the DeviceSystemControlManager provider under the shorter name systemControlManager,
     * which the constructor, create, get and newInstance all use for that parameter.
     */
    private final Provider<DeviceSystemControlManager> systemControlManagerProvider;
    private final Provider<AndroidStringManager> stringManagerProvider;
    private final Provider<UsbModemManager> usbModemManagerProvider;

    /**
     * Takes the providers in the presenter constructor's order, starting with the Context and
     * ending with the DeviceControlManager; fields are assigned by name, so their declaration
     * order does not matter.
     */
    public ModemEditorPresenter_Factory(Provider<Context> contextProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> systemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<LteManager> lteManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        this.contextProvider = contextProvider;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.systemControlManagerProvider = systemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.usbModemManagerProvider = usbModemManagerProvider;
        this.lteManagerProvider = lteManagerProvider;
        this.stringManagerProvider = stringManagerProvider;
        this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
    }

    @Override // javax.inject.Provider
    public ModemEditorPresenter get() {
        // Resolves all ten dependencies anew on each call, in parameter order, so a provider that
        // creates objects gives each presenter its own instance; if any get() throws, no presenter
        // is built and the exception reaches the caller.
        return newInstance(this.contextProvider.get(), this.deviceInterfacesControlManagerProvider.get(), this.scheduleManagerProvider.get(), this.systemControlManagerProvider.get(), this.deviceManagerProvider.get(), this.usbModemManagerProvider.get(), this.lteManagerProvider.get(), this.stringManagerProvider.get(), this.deviceServiceControlManagerProvider.get(), this.deviceControlManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same parameter order, so callers need not use
     * new.
     */
    public static ModemEditorPresenter_Factory create(Provider<Context> contextProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> systemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<LteManager> lteManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        return new ModemEditorPresenter_Factory(contextProvider, deviceInterfacesControlManagerProvider, scheduleManagerProvider, systemControlManagerProvider, deviceManagerProvider, usbModemManagerProvider, lteManagerProvider, stringManagerProvider, deviceServiceControlManagerProvider, deviceControlManagerProvider);
    }

    /**
     * Builds a presenter straight from ten ready dependencies with no Provider involved; get()
     * routes through here, so a change to the presenter constructor's parameters must be mirrored
     * in this method, in get() and in create.
     */
    public static ModemEditorPresenter newInstance(Context context, DeviceInterfacesControlManager deviceInterfacesControlManager, ScheduleManager scheduleManager, DeviceSystemControlManager systemControlManager, DeviceManager deviceManager, UsbModemManager usbModemManager, LteManager lteManager, AndroidStringManager stringManager, DeviceServiceControlManager deviceServiceControlManager, DeviceControlManager deviceControlManager) {
        return new ModemEditorPresenter(context, deviceInterfacesControlManager, scheduleManager, systemControlManager, deviceManager, usbModemManager, lteManager, stringManager, deviceServiceControlManager, deviceControlManager);
    }
}
