/*
 * Injects a SegmentIgmpEditorFragment with its presenter wrapped in a Lazy: injectMembers wraps
 * the stored provider with DoubleCheck.lazy and hands the result to injectDaggerPresenter, which
 * assigns the fragment's field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentIgmpEditorFragment_MembersInjector implements MembersInjector<SegmentIgmpEditorFragment> {
  private final Provider<SegmentIgmpEditorPresenter> daggerPresenterProvider;

  public SegmentIgmpEditorFragment_MembersInjector(
      Provider<SegmentIgmpEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentIgmpEditorFragment> create(
      Provider<SegmentIgmpEditorPresenter> daggerPresenterProvider) {
    return new SegmentIgmpEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentIgmpEditorFragment instance) {
    // The presenter is built only when the fragment first calls get() on the Lazy, and later calls
    // return that same object; each injection creates a fresh Lazy with its own presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentIgmpEditorFragment instance,
      Lazy<SegmentIgmpEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
