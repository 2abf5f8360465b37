/*
 * Supplies a RenameSegmentDialogFragment with its presenter through Dagger member injection.
 * injectMembers wraps the stored provider in a lazy handle and passes it to the static setter. The
 * presenter is therefore built on first use, not during injection.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment;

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
    // DoubleCheck.lazy memoizes, so each get on this handle returns one presenter. Each
    // injectMembers call creates a new handle, and so a new presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RenameSegmentDialogFragment instance,
      Lazy<RenameSegmentDialogPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
