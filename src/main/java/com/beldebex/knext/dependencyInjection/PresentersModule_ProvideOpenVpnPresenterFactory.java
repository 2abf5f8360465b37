/*
 * Builds an OpenVpnPresenter for the dependency graph by taking one value from each of four
 * manager providers and passing them, with the module, to the module's own provideOpenVpnPresenter
 * method. The graph calls get, which does this lookup anew on every call. The static create and
 * provideOpenVpnPresenter methods let callers build the factory or the presenter without going
 * through the constructor or the providers. The only state is the constructor arguments, which
 * never change after construction.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideOpenVpnPresenterFactory implements Factory<OpenVpnPresenter> {
    /**
     * Module whose provideOpenVpnPresenter method does the real construction; every get call
     * delegates to this same instance.
     */
    private final PresentersModule module;

    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

    private final Provider<ScheduleManager> scheduleManagerProvider;

    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * Stores the providers without calling them, so no manager is resolved until get runs.
     */
    public PresentersModule_ProvideOpenVpnPresenterFactory(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.module = module;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    @Override
    public OpenVpnPresenter get() {
        // All four providers are queried again on each call, so whether the managers are shared or
        // new each time depends on how those providers are scoped; this class caches nothing, not
        // even the presenter.
        return provideOpenVpnPresenter(module, deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get());
    }

    /**
     * Static route to the constructor with the same arguments in the same order.
     */
    public static PresentersModule_ProvideOpenVpnPresenterFactory create(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        return new PresentersModule_ProvideOpenVpnPresenterFactory(module, deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider);
    }

    public static OpenVpnPresenter provideOpenVpnPresenter(PresentersModule instance, DeviceInterfacesControlManager deviceInterfacesControlManager, ScheduleManager scheduleManager, DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager) {
        // checkNotNullFromProvides throws if the module method returns null, so neither this
        // method nor get ever hands out a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenVpnPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager));
    }
}
