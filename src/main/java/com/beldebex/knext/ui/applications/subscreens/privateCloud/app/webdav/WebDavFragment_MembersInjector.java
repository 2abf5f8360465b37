/*
 * Gives a WebDavFragment its presenter: injectMembers wraps the presenter provider in a memoizing
 * Lazy and stores it in the fragment's daggerPresenter field, so the presenter is built only when
 * the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebDavFragment_MembersInjector implements MembersInjector<WebDavFragment> {
  private final Provider<WebDavPresenter> daggerPresenterProvider;

  public WebDavFragment_MembersInjector(Provider<WebDavPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<WebDavFragment> create(
      Provider<WebDavPresenter> daggerPresenterProvider) {
    return new WebDavFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(WebDavFragment instance) {
    // Each call makes a new Lazy, so each fragment instance has its own cached presenter, taken
    // from the provider at most once.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(WebDavFragment instance,
      Lazy<WebDavPresenter> daggerPresenter) {
    // Plain field write from a static helper, so daggerPresenter must stay visible to this
    // same-package class.
    instance.daggerPresenter = daggerPresenter;
  }
}
