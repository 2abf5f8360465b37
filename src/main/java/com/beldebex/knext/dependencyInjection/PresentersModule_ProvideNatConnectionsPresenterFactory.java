/*
 * Supplies a NatConnectionsPresenter built from six inputs: a DeviceControlManager, a
 * DeviceSystemControlManager, a DeviceInterfacesControlManager, a DeviceControlManagerParser, an
 * Android Context and a DeviceManager. Each input comes from a Provider stored with the
 * PresentersModule, and get resolves them in order and forwards them to
 * PresentersModule.provideNatConnectionsPresenter. The factory caches nothing, so every get call
 * fetches all six again and makes a new module call.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideNatConnectionsPresenterFactory implements Factory<NatConnectionsPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceControlManagerParser> parserProvider;

  /**
   * Supplies the Context handed to the module, so whichever Context this Provider yields is the
   * one the presenter receives.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only stores references, so all seven must be non-null before get, which dereferences each
   * without checking.
   */
  public PresentersModule_ProvideNatConnectionsPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManagerParser> parserProvider, Provider<Context> ctxProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.parserProvider = parserProvider;
    this.ctxProvider = ctxProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public NatConnectionsPresenter get() {
    // Arguments are evaluated left to right, so the three control managers are fetched before the
    // parser, the Context and the DeviceManager; an exception from an earlier Provider leaves the
    // later ones uncalled.
    return provideNatConnectionsPresenter(module, deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), parserProvider.get(), ctxProvider.get(), deviceManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameter order.
   */
  public static PresentersModule_ProvideNatConnectionsPresenterFactory create(
      PresentersModule module, Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManagerParser> parserProvider, Provider<Context> ctxProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideNatConnectionsPresenterFactory(module, deviceControlManagerProvider, deviceSystemControlManagerProvider, deviceInterfacesControlManagerProvider, parserProvider, ctxProvider, deviceManagerProvider);
  }

  /**
   * Lets a caller with already resolved values build the presenter directly; a null from the
   * module method is turned into a NullPointerException.
   */
  public static NatConnectionsPresenter provideNatConnectionsPresenter(PresentersModule instance,
      DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceControlManagerParser parser, Context ctx, DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNatConnectionsPresenter(deviceControlManager, deviceSystemControlManager, deviceInterfacesControlManager, parser, ctx, deviceManager));
  }
}
