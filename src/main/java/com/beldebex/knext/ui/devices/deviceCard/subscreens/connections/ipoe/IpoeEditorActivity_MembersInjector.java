/*
 * Fills IpoeEditorActivity's presenter field from a Provider. injectMembers rejects a null
 * activity and then assigns presenterProvider.get(). The static injectPresenter does the same
 * assignment from a given provider without the null check, and create simply wraps the
 * constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpoeEditorActivity_MembersInjector implements MembersInjector<IpoeEditorActivity> {
  private final Provider<IpoeEditorPresenter> presenterProvider;

  public IpoeEditorActivity_MembersInjector(Provider<IpoeEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IpoeEditorActivity> create(
      Provider<IpoeEditorPresenter> presenterProvider) {
    return new IpoeEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IpoeEditorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(IpoeEditorActivity instance,
      Provider<IpoeEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
