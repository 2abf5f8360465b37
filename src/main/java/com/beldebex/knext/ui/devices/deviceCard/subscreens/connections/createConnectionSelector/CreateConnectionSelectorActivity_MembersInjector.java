/*
 * Sets the activity's presenter field from a Dagger provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter skips that check. Both
 * call get() once per call, so the provider decides whether the instance is new or shared.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateConnectionSelectorActivity_MembersInjector
    implements MembersInjector<CreateConnectionSelectorActivity> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible in the activity, which lets this class in the same package
    // assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreateConnectionSelectorActivity instance,
      Provider<CreateConnectionSelectorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
