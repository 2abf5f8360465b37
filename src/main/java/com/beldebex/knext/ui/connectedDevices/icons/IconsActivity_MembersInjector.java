/*
 * Gives an IconsActivity its presenter. injectMembers pulls one IconsPresenter from the provider,
 * and the static injectPresenter writes it into the activity's field.
 */
package com.beldebex.knext.ui.connectedDevices.icons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconsActivity_MembersInjector implements MembersInjector<IconsActivity> {
  private final Provider<IconsPresenter> presenterProvider;

  public IconsActivity_MembersInjector(Provider<IconsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IconsActivity> create(
      Provider<IconsPresenter> presenterProvider) {
    return new IconsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IconsActivity instance) {
    // The presenter is built eagerly, so it is ready as soon as injection returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IconsActivity instance, IconsPresenter presenter) {
    instance.presenter = presenter;
  }
}
