/*
 * Builds an OpenVpnPresenter from six providers. get draws one value from each provider and passes
 * them to newInstance, which calls the presenter's constructor. Nothing is cached, so each get
 * yields a new presenter and asks every provider again.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenVpnPresenter_Factory implements Factory<OpenVpnPresenter> {
  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  /**
   * Stores the six providers without calling them, so managers are only requested when a presenter
   * is built.
   */
  public OpenVpnPresenter_Factory(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public OpenVpnPresenter get() {
    // Arguments are gathered left to right in the presenter's constructor order; if a provider
    // throws, the later providers are skipped and no presenter is created. Whether managers are
    // shared between presenters depends on how each provider is bound, not on this factory.
    return newInstance(deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get(), androidStringManagerProvider.get(), displayStringHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor for callers that already hold the six providers.
   */
  public static OpenVpnPresenter_Factory create(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new OpenVpnPresenter_Factory(deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider, androidStringManagerProvider, displayStringHelperProvider);
  }

  /**
   * Constructs the presenter directly from ready values. get routes through here, so this
   * signature and the get call must change together with the presenter's constructor.
   */
  public static OpenVpnPresenter newInstance(
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ScheduleManager scheduleManager,
      DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager,
      AndroidStringManager androidStringManager, DisplayStringHelper displayStringHelper) {
    return new OpenVpnPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager, androidStringManager, displayStringHelper);
  }
}
