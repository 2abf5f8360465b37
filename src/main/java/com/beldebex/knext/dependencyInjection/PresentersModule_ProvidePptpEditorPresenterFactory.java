/*
 * Creates a PptpEditorPresenter for the dependency graph by reading one value from each of four
 * manager providers and passing them, with the module, to the module's providePptpEditorPresenter
 * method. The graph goes through get, which resolves the providers again on every call. The static
 * create and providePptpEditorPresenter methods allow the factory or the presenter to be built
 * directly. Nothing is cached: the fields hold only what the constructor received.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePptpEditorPresenterFactory implements Factory<PptpEditorPresenter> {
    /**
     * Module instance whose providePptpEditorPresenter method builds the presenter; the same
     * instance is used for every call.
     */
    private final PresentersModule module;

    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

    private final Provider<ScheduleManager> scheduleManagerProvider;

    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * Keeps the providers unresolved until get is called.
     */
    public PresentersModule_ProvidePptpEditorPresenterFactory(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.module = module;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    @Override
    public PptpEditorPresenter get() {
        // Each call asks every provider again and builds a new presenter through the module; any
        // sharing of managers comes from the providers' own scoping.
        return providePptpEditorPresenter(module, deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor with an identical argument list.
     */
    public static PresentersModule_ProvidePptpEditorPresenterFactory create(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        return new PresentersModule_ProvidePptpEditorPresenterFactory(module, deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider);
    }

    public static PptpEditorPresenter providePptpEditorPresenter(PresentersModule instance, DeviceInterfacesControlManager deviceInterfacesControlManager, ScheduleManager scheduleManager, DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager) {
        // A null result from the module method makes checkNotNullFromProvides throw, so callers
        // never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.providePptpEditorPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager));
    }
}
