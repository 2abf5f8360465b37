/*
 * Fills the daggerPresenter field of a CreateSegmentDialogFragment with a lazy handle instead of a
 * presenter, so the presenter is only obtained from the provider when the fragment first calls
 * get() on it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CreateSegmentDialogFragment_MembersInjector implements MembersInjector<CreateSegmentDialogFragment> {
  private final Provider<CreateSegmentDialogPresenter> daggerPresenterProvider;

  public CreateSegmentDialogFragment_MembersInjector(Provider<CreateSegmentDialogPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<CreateSegmentDialogFragment> create(Provider<CreateSegmentDialogPresenter> daggerPresenterProvider) {
    return new CreateSegmentDialogFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(CreateSegmentDialogFragment instance) {
    // DoubleCheck.lazy makes the first get() create the presenter and later calls return that same
    // instance; each injectMembers call makes a new Lazy, so injecting again gives a different
    // presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(CreateSegmentDialogFragment instance, Lazy<CreateSegmentDialogPresenter> daggerPresenter) {
    // The field is written directly, so it cannot be private in the fragment.
    instance.daggerPresenter = daggerPresenter;
  }
}
