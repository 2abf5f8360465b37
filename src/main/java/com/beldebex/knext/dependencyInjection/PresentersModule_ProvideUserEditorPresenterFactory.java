/*
 * Supplies UserEditorPresenter instances for Dagger from a DeviceSystemControlManager and a
 * DevicesManager, passed in that order to PresentersModule.provideUserEditorPresenter. The
 * constructor and create only store the providers. get resolves both providers and goes through
 * the static provide method, which throws on a null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideUserEditorPresenterFactory implements Factory<UserEditorPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  public PresentersModule_ProvideUserEditorPresenterFactory(PresentersModule module,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider) {
    this.module = module;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
  }

  @Override
  public UserEditorPresenter get() {
    // deviceSystemControlManagerProvider is resolved before devicesManagerProvider, matching the
    // module method's parameter order, and both are fetched again on every call.
    return provideUserEditorPresenter(module, deviceSystemControlManagerProvider.get(), devicesManagerProvider.get());
  }

  public static PresentersModule_ProvideUserEditorPresenterFactory create(PresentersModule module,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider) {
    // Only forwards to the constructor; neither provider is called here.
    return new PresentersModule_ProvideUserEditorPresenterFactory(module, deviceSystemControlManagerProvider, devicesManagerProvider);
  }

  public static UserEditorPresenter provideUserEditorPresenter(PresentersModule module,
      DeviceSystemControlManager deviceSystemControlManager, DevicesManager devicesManager) {
    // A null from the module method becomes an exception from checkNotNullFromProvides, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUserEditorPresenter(deviceSystemControlManager, devicesManager));
  }
}
