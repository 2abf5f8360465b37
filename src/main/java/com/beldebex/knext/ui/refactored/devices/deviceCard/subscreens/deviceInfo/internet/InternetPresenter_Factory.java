/*
 * Builds InternetPresenter objects for Dagger from an Android Context and eight further
 * dependencies. The constructor or create stores the providers. Each get() calls every provider
 * once, in declaration order, and passes the results to newInstance, which invokes the
 * InternetPresenter constructor, so every get() returns a new presenter. newInstance can also be
 * called directly with ready objects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet;

import android.content.Context;

import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CrashManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetPresenter_Factory implements Factory<InternetPresenter> {
  /**
   * The Context arrives through a provider like the other dependencies, so which Context the
   * presenter receives depends on whatever binding feeds this provider.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager>
      deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  /**
   * Holds a Provider of IConnectionsProvider, and the field is named after the type alone, so
   * iConnectionsProvider.get() yields an IConnectionsProvider rather than another provider.
   */
  private final Provider<IConnectionsProvider> iConnectionsProvider;

  private final Provider<MultimodesManager> multiModesManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Only assigns fields: no provider is invoked and nothing is checked, so a null provider
   * surfaces as a NullPointerException at the first get().
   */
  public InternetPresenter_Factory(
      Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.ctxProvider = ctxProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.iConnectionsProvider = iConnectionsProvider;
    this.multiModesManagerProvider = multiModesManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so ctxProvider is asked first and crashManagerProvider
   * last; if one throws, the earlier ones have already run and no presenter is made.
   */
  @Override
  public InternetPresenter get() {
    return newInstance(
        ctxProvider.get(),
        deviceControlManagerProvider.get(),
        deviceInterfacesControlManagerProvider.get(),
        deviceSystemControlManagerProvider.get(),
        iConnectionsProvider.get(),
        multiModesManagerProvider.get(),
        androidStringManagerProvider.get(),
        scheduleManagerProvider.get(),
        crashManagerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a fresh factory on
   * each call.
   */
  public static InternetPresenter_Factory create(
      Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new InternetPresenter_Factory(
        ctxProvider,
        deviceControlManagerProvider,
        deviceInterfacesControlManagerProvider,
        deviceSystemControlManagerProvider,
        iConnectionsProvider,
        multiModesManagerProvider,
        androidStringManagerProvider,
        scheduleManagerProvider,
        crashManagerProvider);
  }

  /**
   * Forwards its nine arguments unchanged and in the same order to the InternetPresenter
   * constructor, with no caching, so equal arguments still give distinct presenters.
   */
  public static InternetPresenter newInstance(
      Context ctx,
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      IConnectionsProvider iConnectionsProvider,
      MultimodesManager multiModesManager,
      AndroidStringManager androidStringManager,
      ScheduleManager scheduleManager,
      CrashManager crashManager) {
    return new InternetPresenter(
        ctx,
        deviceControlManager,
        deviceInterfacesControlManager,
        deviceSystemControlManager,
        iConnectionsProvider,
        multiModesManager,
        androidStringManager,
        scheduleManager,
        crashManager);
  }
}
