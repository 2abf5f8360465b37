/*
 * Supplies a SegmentPPPoEEditorFragment with a Lazy handle to its presenter. injectMembers wraps
 * the provider with DoubleCheck.lazy, so construction waits for the first get() and the result is
 * cached in that handle.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentPPPoEEditorFragment_MembersInjector implements MembersInjector<SegmentPPPoEEditorFragment> {
  private final Provider<SegmentPPPoEEditorPresenter> daggerPresenterProvider;

  public SegmentPPPoEEditorFragment_MembersInjector(
      Provider<SegmentPPPoEEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentPPPoEEditorFragment> create(
      Provider<SegmentPPPoEEditorPresenter> daggerPresenterProvider) {
    return new SegmentPPPoEEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentPPPoEEditorFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  /**
   * Assigns the field directly, so any Lazy works here, such as one wrapping a prepared presenter.
   * injectMembers is the path that goes through the provider.
   */
  public static void injectDaggerPresenter(SegmentPPPoEEditorFragment instance,
      Lazy<SegmentPPPoEEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
