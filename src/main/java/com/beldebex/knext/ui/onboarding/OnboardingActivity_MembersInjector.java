/*
 * Gives an activity its SharedPrefManager from a provider. create or the constructor stores the
 * provider. Each injectMembers call then fetches one value and writes it straight into the
 * activity's field through the static setter.
 */
package com.beldebex.knext.ui.onboarding;

import com.beldebex.knext.managers.sharedPref.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public OnboardingActivity_MembersInjector(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new OnboardingActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The provider is queried at injection time, not at construction, so the value reflects
    // whatever it returns when the activity is injected.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(OnboardingActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
