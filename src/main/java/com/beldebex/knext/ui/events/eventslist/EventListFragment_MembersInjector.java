/*
 * Dagger members injector for EventListFragment. injectMembers wraps the presenter provider in
 * DoubleCheck.lazy and stores the result in the fragment's daggerPresenter field, so the presenter
 * is built on the first get() and the same instance is returned after that.
 */
package com.beldebex.knext.ui.events.eventslist;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(EventListFragment instance,
      Lazy<EventListPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
