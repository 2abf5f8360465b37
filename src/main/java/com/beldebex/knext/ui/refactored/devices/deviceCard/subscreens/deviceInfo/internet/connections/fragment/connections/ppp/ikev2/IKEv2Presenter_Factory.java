/*
 * Builds IKEv2Presenter objects from eight providers: the edited interface String, DeviceModel,
 * ScheduleManager, IKEv2Manager, DeviceInterfacesControlManager, FileManager and two separate
 * AndroidStringManager providers. The constructor and create only store them. get resolves each
 * one and passes the results to newInstance, the one call to the presenter constructor, so every
 * get produces a new presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.IKEv2Manager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Presenter_Factory implements Factory<IKEv2Presenter> {
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * Feeds the third constructor argument, stringManager.
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<IKEv2Manager> iKEv2ManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * A second provider of the same type that feeds the last argument, androidStringManager. It is
   * resolved on its own, so whether both arguments get the same object depends on how the
   * providers are bound.
   */
  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public IKEv2Presenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.iKEv2ManagerProvider = iKEv2ManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public IKEv2Presenter get() {
    // Resolves all eight providers in declaration order. The two AndroidStringManager values land
    // in argument positions three and eight, matching newInstance.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), iKEv2ManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), fileManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static IKEv2Presenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new IKEv2Presenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, iKEv2ManagerProvider, deviceInterfacesControlManagerProvider, fileManagerProvider, androidStringManagerProvider);
  }

  /**
   * Two parameters share the AndroidStringManager type, so swapping them would still compile.
   * Their positions here must match the presenter constructor exactly.
   */
  public static IKEv2Presenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      IKEv2Manager iKEv2Manager, DeviceInterfacesControlManager deviceInterfacesControlManager,
      FileManager fileManager, AndroidStringManager androidStringManager) {
    return new IKEv2Presenter(editIface, deviceModel, stringManager, scheduleManager, iKEv2Manager, deviceInterfacesControlManager, fileManager, androidStringManager);
  }
}
