/*
 * Hands a UserEditorActivity the raw UserEditorPresenter provider rather than a presenter, so the
 * activity decides when, and how often, a presenter is created.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserEditorActivity_MembersInjector implements MembersInjector<UserEditorActivity> {
  private final Provider<UserEditorPresenter> presenterProvider;

  public UserEditorActivity_MembersInjector(Provider<UserEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserEditorActivity> create(
      Provider<UserEditorPresenter> presenterProvider) {
    return new UserEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserEditorActivity instance) {
    // Unlike a Lazy wrapper, the provider is assigned as is, so each get() call on the activity's
    // field may produce a new presenter.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(UserEditorActivity instance,
      Provider<UserEditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
