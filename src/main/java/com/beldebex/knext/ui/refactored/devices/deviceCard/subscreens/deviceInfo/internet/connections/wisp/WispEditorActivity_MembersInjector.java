/*
 * Supplies WispEditorActivity with its presenter through Dagger member injection. The stored
 * provider is wrapped in DoubleCheck.lazy, so daggerPresenter holds a Lazy. The first get() on it
 * asks the provider and caches the result, and later calls return that same presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WispEditorActivity_MembersInjector implements MembersInjector<WispEditorActivity> {
  private final Provider<WispEditorPresenter> daggerPresenterProvider;

  public WispEditorActivity_MembersInjector(Provider<WispEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<WispEditorActivity> create(
      Provider<WispEditorPresenter> daggerPresenterProvider) {
    return new WispEditorActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(WispEditorActivity instance) {
    // A new Lazy is made on each call, so injecting one activity twice gives two separate caches.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(WispEditorActivity instance,
      Lazy<WispEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
