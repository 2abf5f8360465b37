/*
 * Supplies a PppoeEditorPresenter to the dependency graph by taking a value from each of four
 * manager providers and forwarding them, with the module, to the module's
 * providePppoeEditorPresenter method. The graph calls get, which repeats that lookup on every
 * call. The static create and providePppoeEditorPresenter methods expose the same two steps
 * without an instance or without providers. Fields are set once in the constructor and only read
 * afterwards.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePppoeEditorPresenterFactory implements Factory<PppoeEditorPresenter> {
    /**
     * Module that actually constructs the presenter; it is held so every get call delegates to the
     * same instance.
     */
    private final PresentersModule module;

    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

    private final Provider<ScheduleManager> scheduleManagerProvider;

    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * Only stores the providers; no dependency is resolved here.
     */
    public PresentersModule_ProvidePppoeEditorPresenterFactory(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.module = module;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    @Override
    public PppoeEditorPresenter get() {
        // The order of provider calls matches the parameter order of the module method. A fresh
        // get on each provider per call means the scoping of those providers decides whether
        // managers repeat between presenters.
        return providePppoeEditorPresenter(module, deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static PresentersModule_ProvidePppoeEditorPresenterFactory create(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
        return new PresentersModule_ProvidePppoeEditorPresenterFactory(module, deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider);
    }

    public static PppoeEditorPresenter providePppoeEditorPresenter(PresentersModule instance, DeviceInterfacesControlManager deviceInterfacesControlManager, ScheduleManager scheduleManager, DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager) {
        // The module's result is passed through checkNotNullFromProvides, which throws on null, so
        // a null presenter fails here rather than in the screen that uses it.
        return Preconditions.checkNotNullFromProvides(instance.providePppoeEditorPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager));
    }
}
