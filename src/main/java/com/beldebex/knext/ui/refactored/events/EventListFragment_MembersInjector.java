/*
 * Gives an EventListFragment a Lazy handle to its presenter instead of a built presenter. The
 * presenter is created the first time the fragment calls get() on the handle.
 */
package com.beldebex.knext.ui.refactored.events;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<EventListPresenter> daggerPresenterProvider;

  public EventListFragment_MembersInjector(Provider<EventListPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<EventListFragment> create(
      Provider<EventListPresenter> daggerPresenterProvider) {
    return new EventListFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // DoubleCheck.lazy calls the provider only on the first get() and caches the result for later
    // calls. Each injected fragment gets its own Lazy, so each fragment resolves at most one
    // presenter through it.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(EventListFragment instance,
      Lazy<EventListPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
