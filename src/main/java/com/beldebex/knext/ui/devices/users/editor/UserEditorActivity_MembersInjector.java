/*
 * Fills UserEditorActivity's presenter field from a Dagger Provider; the field is package-private,
 * so this class in the same package can assign it directly. injectMembers rejects a null activity
 * with a NullPointerException. Each injection calls get() on the provider, so the provider's scope
 * decides whether a new presenter is created.
 */
package com.beldebex.knext.ui.devices.users.editor;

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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form with no null check; a null instance fails only when the field is written.
   */
  public static void injectPresenter(
      UserEditorActivity instance, Provider<UserEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
