/*
 * Sets the view-model factory on a UserProfileFragment: injectMembers fetches one
 * UserProfileViewModelFactory from the provider and assigns it straight to the fragment's field.
 */
package com.beldebex.knext.ui.refactored.userprofile;

import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    this.userProfileViewModelFactoryProvider = userProfileViewModelFactoryProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    return new UserProfileFragment_MembersInjector(userProfileViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // This resolves eagerly, unlike a Lazy wrapper. Every injection calls get() right away, so the
    // factory and everything it depends on are built before the fragment uses them.
    injectUserProfileViewModelFactory(instance, userProfileViewModelFactoryProvider.get());
  }

  public static void injectUserProfileViewModelFactory(UserProfileFragment instance,
      UserProfileViewModelFactory userProfileViewModelFactory) {
    // A direct field write, so userProfileViewModelFactory must not be private in
    // UserProfileFragment.
    instance.userProfileViewModelFactory = userProfileViewModelFactory;
  }
}
