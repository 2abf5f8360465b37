/*
 * Injects a ComponentsFragment with a lazily created ComponentsPresenter. injectMembers wraps the
 * held provider in DoubleCheck.lazy, and the static injectDaggerPresenter stores that Lazy in the
 * fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ComponentsFragment_MembersInjector implements MembersInjector<ComponentsFragment> {
  private final Provider<ComponentsPresenter> daggerPresenterProvider;

  public ComponentsFragment_MembersInjector(
      Provider<ComponentsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ComponentsFragment> create(
      Provider<ComponentsPresenter> daggerPresenterProvider) {
    return new ComponentsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ComponentsFragment instance) {
    // The wrapper calls the provider on the first get and returns that same presenter on every
    // later get. Each injection therefore yields one presenter, created only when the fragment
    // first asks for it.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ComponentsFragment instance,
      Lazy<ComponentsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
