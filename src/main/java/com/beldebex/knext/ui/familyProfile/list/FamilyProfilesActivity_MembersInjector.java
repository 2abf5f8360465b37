/*
 * Fills an activity's presenter and avatar-helper fields from two providers. Each injectMembers
 * call pulls one value from each provider and hands it to the static setters, which can also be
 * called on their own to set a single field. The activity's fields must be reachable from this
 * package, because they are assigned directly.
 */
package com.beldebex.knext.ui.familyProfile.list;

import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyProfilesActivity_MembersInjector implements MembersInjector<FamilyProfilesActivity> {
  private final Provider<FamilyProfilesPresenter> presenterProvider;

  private final Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider;

  public FamilyProfilesActivity_MembersInjector(
      Provider<FamilyProfilesPresenter> presenterProvider,
      Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider) {
    this.presenterProvider = presenterProvider;
    this.familyProfileAvatarProvider = familyProfileAvatarProvider;
  }

  public static MembersInjector<FamilyProfilesActivity> create(
      Provider<FamilyProfilesPresenter> presenterProvider,
      Provider<FamilyProfileAvatarHelper> familyProfileAvatarProvider) {
    return new FamilyProfilesActivity_MembersInjector(presenterProvider, familyProfileAvatarProvider);
  }

  public void injectMembers(FamilyProfilesActivity instance) {
    // Each injection makes a fresh get() call, so whether two activities share a presenter depends
    // on how the provider scopes its values, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectFamilyProfileAvatar(instance, familyProfileAvatarProvider.get());
  }

  public static void injectPresenter(FamilyProfilesActivity instance,
      FamilyProfilesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFamilyProfileAvatar(FamilyProfilesActivity instance,
      FamilyProfileAvatarHelper familyProfileAvatar) {
    instance.familyProfileAvatar = familyProfileAvatar;
  }
}
