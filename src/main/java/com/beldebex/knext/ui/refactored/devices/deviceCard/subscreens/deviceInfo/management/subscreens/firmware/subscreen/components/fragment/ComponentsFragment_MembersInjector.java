/*
 * Injects a ComponentsFragment with a lazy handle to its presenter: injectMembers wraps the stored
 * provider with DoubleCheck.lazy, so no presenter exists until the fragment first calls get() on
 * the handle.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment;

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
    // Each injection makes a new Lazy; within one Lazy the first get() builds the presenter, and
    // later calls return that same instance, with the check done in a thread-safe way.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ComponentsFragment instance,
      Lazy<ComponentsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
