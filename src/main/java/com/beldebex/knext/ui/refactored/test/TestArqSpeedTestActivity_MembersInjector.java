/*
 * Fills the deviceManager and deviceControlManager fields of a TestArqSpeedTestActivity from two
 * providers. injectMembers fetches each value and assigns it through the static inject methods,
 * device manager first. Those static methods can also set a single field directly from a value the
 * caller already holds.
 */
package com.beldebex.knext.ui.refactored.test;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestArqSpeedTestActivity_MembersInjector implements MembersInjector<TestArqSpeedTestActivity> {
    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<DeviceControlManager> deviceControlManagerProvider;

    public TestArqSpeedTestActivity_MembersInjector(Provider<DeviceManager> deviceManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.deviceControlManagerProvider = deviceControlManagerProvider;
    }

    public static MembersInjector<TestArqSpeedTestActivity> create(Provider<DeviceManager> deviceManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
        return new TestArqSpeedTestActivity_MembersInjector(deviceManagerProvider, deviceControlManagerProvider);
    }

    @Override
    public void injectMembers(TestArqSpeedTestActivity instance) {
        injectDeviceManager(instance, deviceManagerProvider.get());
        injectDeviceControlManager(instance, deviceControlManagerProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay non-private and visible within this
     * package.
     */
    public static void injectDeviceManager(TestArqSpeedTestActivity instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void injectDeviceControlManager(TestArqSpeedTestActivity instance, DeviceControlManager deviceControlManager) {
        instance.deviceControlManager = deviceControlManager;
    }
}
