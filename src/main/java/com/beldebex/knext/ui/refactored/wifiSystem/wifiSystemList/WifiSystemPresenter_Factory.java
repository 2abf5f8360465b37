/*
 * Builds a WifiSystemPresenter from five manager providers: device, MwsManager, networks, device
 * control and legal documents. get() resolves all five in the order of the constructor and hands
 * them to newInstance, which calls the presenter's constructor. create() wraps the provider
 * constructor for graph wiring, and newInstance accepts plain values for callers that already have
 * the managers.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSystemPresenter_Factory implements Factory<WifiSystemPresenter> {
  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The field name says wifiSystem, but the provider it holds produces an MwsManager; that value
   * is passed as the presenter's second constructor argument.
   */
  private final Provider<MwsManager> wifiSystemManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

  public WifiSystemPresenter_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<MwsManager> wifiSystemManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.wifiSystemManagerProvider = wifiSystemManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.keeneticLegalDocumentsManagerProvider = keeneticLegalDocumentsManagerProvider;
  }

  @Override
  public WifiSystemPresenter get() {
    // Every call builds a new presenter and fetches the managers again. Whether two presenters
    // share a manager instance depends only on how each manager provider is scoped. The argument
    // order must stay aligned with WifiSystemPresenter's constructor.
    return newInstance(deviceManagerProvider.get(), wifiSystemManagerProvider.get(), networksManagerProvider.get(), deviceControlManagerProvider.get(), keeneticLegalDocumentsManagerProvider.get());
  }

  public static WifiSystemPresenter_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<MwsManager> wifiSystemManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider) {
    return new WifiSystemPresenter_Factory(deviceManagerProvider, wifiSystemManagerProvider, networksManagerProvider, deviceControlManagerProvider, keeneticLegalDocumentsManagerProvider);
  }

  /**
   * This bypasses the providers, so the caller must supply all five managers already constructed.
   */
  public static WifiSystemPresenter newInstance(DeviceManager deviceManager,
      MwsManager wifiSystemManager, NetworksManager networksManager,
      DeviceControlManager deviceControlManager,
      KeeneticLegalDocumentsManager keeneticLegalDocumentsManager) {
    return new WifiSystemPresenter(deviceManager, wifiSystemManager, networksManager, deviceControlManager, keeneticLegalDocumentsManager);
  }
}
