/*
 * Builds a SegmentsInteractor on demand by collecting six dependencies from their providers and
 * handing them, together with a fixed SegmentsModule, to the module's own provideSegmentInteractor
 * method. The factory holds only the module and the providers and stores no built interactor, so
 * every get() pulls fresh values from the providers and calls the module again. The static create
 * and provideSegmentInteractor helpers let callers either wrap providers in a factory or build the
 * interactor directly from already-resolved objects, and both routes end in the same null check.
 */
package com.beldebex.knext.dependencyInjection.segmentlist;

import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SegmentsModule_ProvideSegmentInteractorFactory implements Factory<SegmentsInteractor> {
  /**
   * Module whose instance method does the actual construction; it is fixed for the life of this
   * factory and reused on every get().
   */
  private final SegmentsModule module;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  /**
   * Stores references only and checks no argument, so a null provider surfaces as a
   * NullPointerException on the first get() rather than at construction.
   */
  public SegmentsModule_ProvideSegmentInteractorFactory(SegmentsModule module,
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    this.module = module;
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSegmentsControlManagerProvider = deviceSegmentsControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
  }

  @Override
  public SegmentsInteractor get() {
    // Resolves the providers left to right in the order of the module method's parameters, one
    // get() each, then delegates to the static helper below so that both paths share the null
    // check.
    return provideSegmentInteractor(module, deviceModelProvider.get(), deviceControlManagerProvider.get(), deviceSegmentsControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), connectedDevicesManagerProvider.get(), deviceControlManagerParserProvider.get());
  }

  /**
   * Same as the constructor; gives a single static entry point for building the factory.
   */
  public static SegmentsModule_ProvideSegmentInteractorFactory create(SegmentsModule module,
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSegmentsControlManager> deviceSegmentsControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    return new SegmentsModule_ProvideSegmentInteractorFactory(module, deviceModelProvider, deviceControlManagerProvider, deviceSegmentsControlManagerProvider, deviceInterfacesControlManagerProvider, connectedDevicesManagerProvider, deviceControlManagerParserProvider);
  }

  public static SegmentsInteractor provideSegmentInteractor(SegmentsModule instance,
      DeviceModel deviceModel, DeviceControlManager deviceControlManager,
      DeviceSegmentsControlManager deviceSegmentsControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ConnectedDevicesManager connectedDevicesManager,
      DeviceControlManagerParser deviceControlManagerParser) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideSegmentInteractor(deviceModel, deviceControlManager, deviceSegmentsControlManager, deviceInterfacesControlManager, connectedDevicesManager, deviceControlManagerParser));
  }
}
