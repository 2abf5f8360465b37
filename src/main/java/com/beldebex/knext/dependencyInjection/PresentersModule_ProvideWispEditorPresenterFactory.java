/*
 * Supplies WispEditorPresenter instances by passing the stored PresentersModule and four managers
 * to the module's provideWispEditorPresenter method. Each get() call asks the providers in a fixed
 * order: interfaces control, device control, device, then string manager. It passes the results
 * through the static helper, which rejects a null presenter. The static create and
 * provideWispEditorPresenter methods let callers build the factory or run the provision without
 * holding an instance.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWispEditorPresenterFactory implements Factory<WispEditorPresenter> {
    /**
     * Module whose provision method builds the presenter; the same instance serves every get()
     * call.
     */
    private final PresentersModule module;

    private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

    private final Provider<DeviceControlManager> deviceControlManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<AndroidStringManager> stringManagerProvider;

    /**
     * Only stores references; no provider is asked for a value until get() runs.
     */
    public PresentersModule_ProvideWispEditorPresenterFactory(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<AndroidStringManager> stringManagerProvider) {
        this.module = module;
        this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.stringManagerProvider = stringManagerProvider;
    }

    @Override
    public WispEditorPresenter get() {
        // Nothing is cached here, so every call fetches all four dependencies again and invokes
        // the module method again; whether the managers are shared depends on how each provider is
        // scoped.
        return provideWispEditorPresenter(module, deviceInterfacesControlManagerProvider.get(), deviceControlManagerProvider.get(), deviceManagerProvider.get(), stringManagerProvider.get());
    }

    public static PresentersModule_ProvideWispEditorPresenterFactory create(PresentersModule module, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<AndroidStringManager> stringManagerProvider) {
        return new PresentersModule_ProvideWispEditorPresenterFactory(module, deviceInterfacesControlManagerProvider, deviceControlManagerProvider, deviceManagerProvider, stringManagerProvider);
    }

    /**
     * Throws NullPointerException when the module method returns null, otherwise returns its
     * result unchanged.
     */
    public static WispEditorPresenter provideWispEditorPresenter(PresentersModule instance, DeviceInterfacesControlManager DeviceInterfacesControlManager, DeviceControlManager DeviceControlManager, DeviceManager DeviceManager, AndroidStringManager AndroidStringManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideWispEditorPresenter(DeviceInterfacesControlManager, DeviceControlManager, DeviceManager, AndroidStringManager));
    }
}
