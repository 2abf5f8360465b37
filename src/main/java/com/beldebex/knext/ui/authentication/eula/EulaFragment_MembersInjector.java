/*
 * Assigns a SharedPrefManager to an EulaFragment's field when injectMembers is called on that
 * fragment.
 */
package com.beldebex.knext.ui.authentication.eula;

import com.beldebex.knext.managers.sharedPref.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EulaFragment_MembersInjector implements MembersInjector<EulaFragment> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public EulaFragment_MembersInjector(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<EulaFragment> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new EulaFragment_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(EulaFragment instance) {
    // The provider is called right away rather than wrapped lazily. The manager is therefore set
    // as soon as injection finishes, and any failure to build it surfaces during injection instead
    // of at first use.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(EulaFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
