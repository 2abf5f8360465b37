/*
 * Gives a RoutingActivity a Lazy around the presenter provider instead of a ready presenter, so
 * the presenter is not created until the activity first asks for it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<RoutingPresenter> daggerPresenterProvider;

  public RoutingActivity_MembersInjector(Provider<RoutingPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<RoutingActivity> create(
      Provider<RoutingPresenter> daggerPresenterProvider) {
    return new RoutingActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(RoutingActivity instance) {
    // DoubleCheck.lazy calls the provider's get() only on the first Lazy.get() and returns the
    // cached presenter afterwards; each injectMembers call makes a new Lazy, so separately
    // injected activities keep separate presenters.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RoutingActivity instance,
      Lazy<RoutingPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
