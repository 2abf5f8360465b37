/*
 * Builds IKEv2Presenter instances from nine providers, including an Android Context, a String and
 * two sources of AndroidStringManager. get() resolves each provider once, in constructor order,
 * and passes the values to newInstance, which calls the IKEv2Presenter constructor. create() only
 * wraps the providers in a new factory. Each get() call yields a new presenter, since nothing is
 * cached here.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.IKEv2Manager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv2Presenter_Factory implements Factory<IKEv2Presenter> {
  /**
   * A Context is resolved on every get() call and handed to the presenter. The factory itself
   * keeps only the provider, never a Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * This field has the same type as androidStringManagerProvider, so the two are matched to
   * constructor parameters purely by position. Swapping them in the constructor, create(), get()
   * or newInstance would still compile.
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<IKEv2Manager> iKEv2ManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public IKEv2Presenter_Factory(
      Provider<Context> contextProvider,
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.contextProvider = contextProvider;
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.iKEv2ManagerProvider = iKEv2ManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public IKEv2Presenter get() {
    // The nine get() calls run in this order, so any side effects or failures in the providers
    // happen in this order too. An exception from one leaves the later providers uncalled.
    return newInstance(
        contextProvider.get(),
        editIfaceProvider.get(),
        deviceModelProvider.get(),
        stringManagerProvider.get(),
        scheduleManagerProvider.get(),
        iKEv2ManagerProvider.get(),
        deviceControlManagerProvider.get(),
        fileManagerProvider.get(),
        androidStringManagerProvider.get());
  }

  public static IKEv2Presenter_Factory create(
      Provider<Context> contextProvider,
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv2Manager> iKEv2ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new IKEv2Presenter_Factory(
        contextProvider,
        editIfaceProvider,
        deviceModelProvider,
        stringManagerProvider,
        scheduleManagerProvider,
        iKEv2ManagerProvider,
        deviceControlManagerProvider,
        fileManagerProvider,
        androidStringManagerProvider);
  }

  /**
   * Constructs a presenter from values that are already resolved, without using any provider. The
   * argument order mirrors the IKEv2Presenter constructor one for one, including the String in
   * second place and both AndroidStringManager slots.
   */
  public static IKEv2Presenter newInstance(
      Context context,
      String editIface,
      DeviceModel deviceModel,
      AndroidStringManager stringManager,
      ScheduleManager scheduleManager,
      IKEv2Manager iKEv2Manager,
      DeviceControlManager deviceControlManager,
      FileManager fileManager,
      AndroidStringManager androidStringManager) {
    return new IKEv2Presenter(
        context,
        editIface,
        deviceModel,
        stringManager,
        scheduleManager,
        iKEv2Manager,
        deviceControlManager,
        fileManager,
        androidStringManager);
  }
}
