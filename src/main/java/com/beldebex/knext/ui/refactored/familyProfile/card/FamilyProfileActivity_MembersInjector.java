/*
 * Sets the Lazy presenter field on a FamilyProfileActivity, which is its single injected member.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FamilyProfileActivity_MembersInjector implements MembersInjector<FamilyProfileActivity> {
  private final Provider<FamilyProfilePresenter> daggerPresenterProvider;

  public FamilyProfileActivity_MembersInjector(
      Provider<FamilyProfilePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<FamilyProfileActivity> create(
      Provider<FamilyProfilePresenter> daggerPresenterProvider) {
    return new FamilyProfileActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyProfileActivity instance) {
    // A new DoubleCheck wrapper per activity means the presenter is created on the first get()
    // call, not during injection. That one object is then returned on later calls for this
    // activity.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(FamilyProfileActivity instance,
      Lazy<FamilyProfilePresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
