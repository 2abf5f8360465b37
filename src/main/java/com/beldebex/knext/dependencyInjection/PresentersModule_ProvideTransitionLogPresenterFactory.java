/*
 * Supplies a TransitionLogPresenter. It resolves a NetworksManager, an MwsManager, a
 * DeviceControlManager and a DeviceManager from their providers and passes them to
 * PresentersModule.provideTransitionLogPresenter. The factory can be built through create or the
 * constructor. Its get method resolves every provider afresh on each call and rejects a null
 * module result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideTransitionLogPresenterFactory implements Factory<TransitionLogPresenter> {
  private final PresentersModule module;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * Holds the MwsManager provider; its value goes into the second argument slot of the module
   * call.
   */
  private final Provider<MwsManager> wifiSystemManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only records the module and the four providers; resolution is deferred to get.
   */
  public PresentersModule_ProvideTransitionLogPresenterFactory(PresentersModule module, Provider<NetworksManager> networksManagerProvider, Provider<MwsManager> wifiSystemManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.networksManagerProvider = networksManagerProvider;
    this.wifiSystemManagerProvider = wifiSystemManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Order of resolution is networks, MwsManager, device control, then device manager. This matches
   * the parameter order of the static helper, which places each value positionally.
   */
  @Override
  public TransitionLogPresenter get() {
    return provideTransitionLogPresenter(module, networksManagerProvider.get(), wifiSystemManagerProvider.get(), deviceControlManagerProvider.get(), deviceManagerProvider.get());
  }

  public static PresentersModule_ProvideTransitionLogPresenterFactory create(PresentersModule module, Provider<NetworksManager> networksManagerProvider, Provider<MwsManager> wifiSystemManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
    return new PresentersModule_ProvideTransitionLogPresenterFactory(module, networksManagerProvider, wifiSystemManagerProvider, deviceControlManagerProvider, deviceManagerProvider);
  }

  /**
   * Lets a caller that already holds the four instances build the presenter without providers. The
   * result still passes through the null check, which throws NullPointerException on null.
   */
  public static TransitionLogPresenter provideTransitionLogPresenter(PresentersModule instance, NetworksManager networksManager, MwsManager wifiSystemManager, DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransitionLogPresenter(networksManager, wifiSystemManager, deviceControlManager, deviceManager));
  }
}
