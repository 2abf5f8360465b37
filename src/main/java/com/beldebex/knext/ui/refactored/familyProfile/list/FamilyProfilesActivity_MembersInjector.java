/*
 * Injects a FamilyProfilesActivity with a lazily built presenter and an avatar helper, by
 * assigning the activity's fields directly after it has been created.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FamilyProfilesActivity_MembersInjector implements MembersInjector<FamilyProfilesActivity> {
  private final Provider<FamilyProfilesPresenter> daggerPresenterProvider;

  private final Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider;

  public FamilyProfilesActivity_MembersInjector(
      Provider<FamilyProfilesPresenter> daggerPresenterProvider,
      Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.familyProfileAvatarProvider = familyProfileAvatarProvider;
  }

  public static MembersInjector<FamilyProfilesActivity> create(
      Provider<FamilyProfilesPresenter> daggerPresenterProvider,
      Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider) {
    return new FamilyProfilesActivity_MembersInjector(daggerPresenterProvider, familyProfileAvatarProvider);
  }

  @Override
  public void injectMembers(FamilyProfilesActivity instance) {
    // The presenter goes in first as a per-activity DoubleCheck Lazy, so it is not built until
    // first used. The avatar helper is pulled from its provider right away, during injection.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    injectFamilyProfileAvatar(instance, familyProfileAvatarProvider.get());
  }

  public static void injectDaggerPresenter(FamilyProfilesActivity instance,
      Lazy<FamilyProfilesPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  /**
   * Stores the helper in the activity field named familyProfileAvatar; the field name drops the
   * Helper suffix of its type.
   */
  public static void injectFamilyProfileAvatar(FamilyProfilesActivity instance,
      FamilyProfileAvatarHelper familyProfileAvatar) {
    instance.familyProfileAvatar = familyProfileAvatar;
  }
}
