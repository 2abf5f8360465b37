/*
 * Injects OnboardingActivity's sharedPrefManager field. Unlike the fragment injectors, it calls
 * the provider at once, with no Lazy wrapper. The manager therefore exists when injectMembers()
 * returns, and any failure in building it surfaces during injection.
 */
package com.beldebex.knext.ui.authentication.onboarding;

import com.beldebex.knext.managers.sharedPref.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public OnboardingActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new OnboardingActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(OnboardingActivity instance,
      SharedPrefManager sharedPrefManager) {
    // This is a direct field write, so sharedPrefManager cannot be private in OnboardingActivity.
    instance.sharedPrefManager = sharedPrefManager;
  }
}
