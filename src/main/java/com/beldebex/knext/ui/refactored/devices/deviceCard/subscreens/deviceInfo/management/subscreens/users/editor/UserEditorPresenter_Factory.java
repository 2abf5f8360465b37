/*
 * Supplies UserEditorPresenter instances. The three stored providers feed a
 * DeviceSystemControlManager, a DevicesManager and an AndroidStringManager into newInstance, which
 * passes them to the presenter constructor in that order. The constructor and create only record
 * the providers, and no dependency is resolved until get() runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditorPresenter_Factory implements Factory<UserEditorPresenter> {
  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public UserEditorPresenter_Factory(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public UserEditorPresenter get() {
    // Each get() resolves all three providers afresh, in this fixed order, and then builds one new
    // presenter. The argument order must match the UserEditorPresenter constructor.
    return newInstance(deviceSystemControlManagerProvider.get(), devicesManagerProvider.get(), stringManagerProvider.get());
  }

  public static UserEditorPresenter_Factory create(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new UserEditorPresenter_Factory(deviceSystemControlManagerProvider, devicesManagerProvider, stringManagerProvider);
  }

  /**
   * Static entry that skips the providers, for callers already holding the three dependencies.
   */
  public static UserEditorPresenter newInstance(
      DeviceSystemControlManager deviceSystemControlManager, DevicesManager devicesManager,
      AndroidStringManager stringManager) {
    return new UserEditorPresenter(deviceSystemControlManager, devicesManager, stringManager);
  }
}
