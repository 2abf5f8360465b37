/*
 * Hands a WebDavFragment its presenter as a Lazy handle, so the presenter is built only when the
 * fragment first calls get on it.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav;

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
    // DoubleCheck.lazy calls the provider once on the first get and returns that same presenter
    // afterward; each injection gets its own wrapper.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      WebDavFragment instance, Lazy<WebDavPresenter> daggerPresenter) {
    // A plain field write, so daggerPresenter must stay visible to this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
