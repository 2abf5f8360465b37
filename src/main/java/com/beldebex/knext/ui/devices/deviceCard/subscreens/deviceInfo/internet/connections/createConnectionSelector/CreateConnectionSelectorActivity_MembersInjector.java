/*
 * Puts a presenter from the provider into the activity's presenter field. injectMembers asks the
 * provider for a value on each call. The static injectPresenter only does the assignment, so a
 * caller that already holds a presenter can use it directly. Whether get returns a new or a shared
 * instance depends on the provider.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateConnectionSelectorActivity_MembersInjector implements MembersInjector<CreateConnectionSelectorActivity> {
  private final Provider<CreateConnectionSelectorPresenter> presenterProvider;

  public CreateConnectionSelectorActivity_MembersInjector(
      Provider<CreateConnectionSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateConnectionSelectorActivity> create(
      Provider<CreateConnectionSelectorPresenter> presenterProvider) {
    return new CreateConnectionSelectorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateConnectionSelectorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateConnectionSelectorActivity instance,
      CreateConnectionSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
