/*
 * Builds InternetPresenter instances from six dependencies. The factory holds one Provider per
 * constructor argument, and get() resolves all six and passes them to newInstance, which calls the
 * constructor. create() is the static way to wrap the providers, and newInstance lets a caller
 * that already holds the objects build a presenter without providers. Nothing is cached here, so
 * each get() call constructs a new presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet;

import android.content.Context;

import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.ScheduleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetPresenter_Factory implements Factory<InternetPresenter> {
  /**
   * Each provider maps to one InternetPresenter constructor parameter, and newInstance passes them
   * by position, so their order must match that constructor.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<IConnectionsProvider> iConnectionsProvider;

  private final Provider<MultimodesManager> multiModesManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  public InternetPresenter_Factory(Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    this.ctxProvider = ctxProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.iConnectionsProvider = iConnectionsProvider;
    this.multiModesManagerProvider = multiModesManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public InternetPresenter get() {
    // Providers are resolved left to right in argument order, so the context is obtained first and
    // the schedule manager last; if any get() throws, no presenter is built.
    return newInstance(ctxProvider.get(), deviceControlManagerProvider.get(), iConnectionsProvider.get(), multiModesManagerProvider.get(), androidStringManagerProvider.get(), scheduleManagerProvider.get());
  }

  public static InternetPresenter_Factory create(Provider<Context> ctxProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> iConnectionsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new InternetPresenter_Factory(ctxProvider, deviceControlManagerProvider, iConnectionsProvider, multiModesManagerProvider, androidStringManagerProvider, scheduleManagerProvider);
  }

  public static InternetPresenter newInstance(Context ctx,
      DeviceControlManager deviceControlManager, IConnectionsProvider iConnectionsProvider,
      MultimodesManager multiModesManager, AndroidStringManager androidStringManager,
      ScheduleManager scheduleManager) {
    // The constructor is called directly, so it must be visible from this package.
    return new InternetPresenter(ctx, deviceControlManager, iConnectionsProvider, multiModesManager, androidStringManager, scheduleManager);
  }
}
