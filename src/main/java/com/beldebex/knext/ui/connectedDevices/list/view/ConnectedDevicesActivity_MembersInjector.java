/*
 * Sets the presenter and the presentation-type factory on a ConnectedDevicesActivity from two
 * providers. injectMembers calls get() on each provider every time it runs. The static setters
 * write the protected fields directly, which works because they share the activity's package.
 */
package com.beldebex.knext.ui.connectedDevices.list.view;

import com.beldebex.knext.ui.connectedDevices.list.ConnectedDevicesPresenter;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationTypesFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedDevicesActivity_MembersInjector
    implements MembersInjector<ConnectedDevicesActivity> {
  private final Provider<ConnectedDevicesPresenter> presenterProvider;

  private final Provider<PresentationTypesFactory> presentationTypesFactoryProvider;

  public ConnectedDevicesActivity_MembersInjector(
      Provider<ConnectedDevicesPresenter> presenterProvider,
      Provider<PresentationTypesFactory> presentationTypesFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.presentationTypesFactoryProvider = presentationTypesFactoryProvider;
  }

  public static MembersInjector<ConnectedDevicesActivity> create(
      Provider<ConnectedDevicesPresenter> presenterProvider,
      Provider<PresentationTypesFactory> presentationTypesFactoryProvider) {
    return new ConnectedDevicesActivity_MembersInjector(
        presenterProvider, presentationTypesFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectedDevicesActivity instance) {
    // Order is presenter first, then factory; both must be set before onCreate builds the adapter.
    injectPresenter(instance, presenterProvider.get());
    injectPresentationTypesFactory(instance, presentationTypesFactoryProvider.get());
  }

  /**
   * Usable on its own to set the presenter without going through the providers.
   */
  public static void injectPresenter(
      ConnectedDevicesActivity instance, ConnectedDevicesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresentationTypesFactory(
      ConnectedDevicesActivity instance, PresentationTypesFactory presentationTypesFactory) {
    instance.presentationTypesFactory = presentationTypesFactory;
  }
}
