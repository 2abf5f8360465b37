/*
 * Builds OpenConnect presenters from four stored providers. Each get() pulls a value from every
 * provider in turn and passes them to newInstance, which calls the presenter constructor directly.
 * The static create and the constructor are two equivalent ways to build the factory. newInstance
 * can also be used on its own when the four dependencies are already at hand.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.OpenConnectManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenConnectPresenter_Factory implements Factory<OpenConnectPresenter> {
  private final Provider<OpenConnectManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public OpenConnectPresenter_Factory(Provider<OpenConnectManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    // Providers are kept as given and are not checked; a null one fails with a
    // NullPointerException only when get() calls it.
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public OpenConnectPresenter get() {
    // Java evaluates the arguments left to right, so the manager provider is asked first and the
    // string manager provider last. Nothing is cached here, so every call yields a new presenter.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get());
  }

  public static OpenConnectPresenter_Factory create(Provider<OpenConnectManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new OpenConnectPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  public static OpenConnectPresenter newInstance(OpenConnectManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel,
      AndroidStringManager stringManager) {
    return new OpenConnectPresenter(manager, deviceControlManager, deviceModel, stringManager);
  }
}
