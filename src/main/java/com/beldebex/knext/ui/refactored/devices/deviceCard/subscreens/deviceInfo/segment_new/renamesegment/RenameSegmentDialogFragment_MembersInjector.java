/*
 * Gives a RenameSegmentDialogFragment a lazy handle to its presenter in the daggerPresenter field,
 * so the presenter is not built when the fragment is injected but on the first get() through that
 * handle.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RenameSegmentDialogFragment_MembersInjector implements MembersInjector<RenameSegmentDialogFragment> {
  private final Provider<RenameSegmentDialogPresenter> daggerPresenterProvider;

  public RenameSegmentDialogFragment_MembersInjector(
      Provider<RenameSegmentDialogPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<RenameSegmentDialogFragment> create(
      Provider<RenameSegmentDialogPresenter> daggerPresenterProvider) {
    return new RenameSegmentDialogFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(RenameSegmentDialogFragment instance) {
    // DoubleCheck.lazy calls the provider once, on the first get(), and then returns that same
    // presenter; a new Lazy is made on every injection.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RenameSegmentDialogFragment instance,
      Lazy<RenameSegmentDialogPresenter> daggerPresenter) {
    // The field is assigned directly, so the fragment must not declare it private.
    instance.daggerPresenter = daggerPresenter;
  }
}
