/*
 * Builds IpoeEditorPresenter objects for Dagger from eight dependency providers. The constructor
 * or create stores one Provider per dependency. Each get() call pulls a value from every provider
 * and passes them to newInstance, which calls the presenter constructor. Whether two get() calls
 * share a dependency object depends on how each Provider was bound, not on this class.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpoeEditorPresenter_Factory implements Factory<IpoeEditorPresenter> {
    /**
     * The fields are listed alphabetically, but the constructor, create, get and newInstance all
     * use one fixed parameter order starting with the interfaces control manager, and newInstance
     * passes them in the order the presenter constructor takes them.
     */
    private final Provider<DeviceControlManager> deviceControlManagerProvider;
    private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;
    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;
    private final Provider<DisplayStringHelper> displayStringHelperProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    private final Provider<AndroidStringManager> stringManagerProvider;

    /**
     * Only stores the providers; nothing is resolved here, so building the factory never triggers
     * creation of any manager or helper.
     */
    public IpoeEditorPresenter_Factory(Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DisplayStringHelper> displayStringHelperProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManagerParser> deviceControlManagerParserProvider, Provider<ScheduleManager> scheduleManagerProvider) {
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.displayStringHelperProvider = displayStringHelperProvider;
        this.stringManagerProvider = stringManagerProvider;
        this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
    }

    @Override // javax.inject.Provider
    public IpoeEditorPresenter get() {
        // Resolves every dependency anew on each call, in parameter order, so a provider that
        // creates objects gives each presenter its own instance; if any get() throws, no presenter
        // is built and the exception reaches the caller.
        return newInstance(this.deviceInterfacesControlManagerProvider.get(), this.deviceControlManagerProvider.get(), this.deviceSystemControlManagerProvider.get(), this.deviceManagerProvider.get(), this.displayStringHelperProvider.get(), this.stringManagerProvider.get(), this.deviceControlManagerParserProvider.get(), this.scheduleManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same parameter order, so callers need not use
     * new.
     */
    public static IpoeEditorPresenter_Factory create(Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DisplayStringHelper> displayStringHelperProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManagerParser> deviceControlManagerParserProvider, Provider<ScheduleManager> scheduleManagerProvider) {
        return new IpoeEditorPresenter_Factory(deviceInterfacesControlManagerProvider, deviceControlManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider, displayStringHelperProvider, stringManagerProvider, deviceControlManagerParserProvider, scheduleManagerProvider);
    }

    /**
     * Builds a presenter straight from eight ready dependencies with no Provider involved; get()
     * routes through here, so a change to the presenter constructor's parameters must be mirrored
     * in this method, in get() and in create.
     */
    public static IpoeEditorPresenter newInstance(DeviceInterfacesControlManager deviceInterfacesControlManager, DeviceControlManager deviceControlManager, DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager, DisplayStringHelper displayStringHelper, AndroidStringManager stringManager, DeviceControlManagerParser deviceControlManagerParser, ScheduleManager scheduleManager) {
        return new IpoeEditorPresenter(deviceInterfacesControlManager, deviceControlManager, deviceSystemControlManager, deviceManager, displayStringHelper, stringManager, deviceControlManagerParser, scheduleManager);
    }
}
