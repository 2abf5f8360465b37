/*
 * Fills the activity's presenter field from a provider and asks the provider for a value on every
 * injection call. The static helper does the same without the null check.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFoundDeviceActivity_MembersInjector implements MembersInjector<AddFoundDeviceActivity> {
  private final Provider<AddFoundDevicePresenter> presenterProvider;

  public AddFoundDeviceActivity_MembersInjector(Provider<AddFoundDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddFoundDeviceActivity> create(
      Provider<AddFoundDevicePresenter> presenterProvider) {
    return new AddFoundDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddFoundDeviceActivity instance) {
    // A null target is rejected with an explicit message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddFoundDeviceActivity instance,
      Provider<AddFoundDevicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
