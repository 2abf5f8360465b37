/*
 * Builds IKEv1Presenter objects from six providers: the edited interface String, the DeviceModel,
 * an AndroidStringManager, a ScheduleManager, an IKEv1Manager and a
 * DeviceInterfacesControlManager. The constructor and create only keep the providers. get resolves
 * all six and hands them to newInstance, the one place that calls the presenter constructor. A new
 * presenter comes out of every get.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.IKEv1Manager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv1Presenter_Factory implements Factory<IKEv1Presenter> {
  /**
   * The one String input, passed to the presenter as editIface.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<IKEv1Manager> iKEv1ManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  public IKEv1Presenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv1Manager> iKEv1ManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.iKEv1ManagerProvider = iKEv1ManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
  }

  @Override
  public IKEv1Presenter get() {
    // All six providers are resolved in declaration order on every get. A throwing provider aborts
    // construction before the presenter exists, and the providers after it are not called.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), iKEv1ManagerProvider.get(), deviceInterfacesControlManagerProvider.get());
  }

  public static IKEv1Presenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv1Manager> iKEv1ManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    return new IKEv1Presenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, iKEv1ManagerProvider, deviceInterfacesControlManagerProvider);
  }

  /**
   * Argument order must stay in step with both get and the presenter constructor, because each
   * parameter here has a distinct type only by position in the call.
   */
  public static IKEv1Presenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      IKEv1Manager iKEv1Manager, DeviceInterfacesControlManager deviceInterfacesControlManager) {
    return new IKEv1Presenter(editIface, deviceModel, stringManager, scheduleManager, iKEv1Manager, deviceInterfacesControlManager);
  }
}
