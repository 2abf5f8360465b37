/*
 * Hands a SegmentRestrictionEditorFragment its presenter through Dagger's MembersInjector
 * contract. Each injectMembers call wraps the stored provider in a DoubleCheck lazy. No presenter
 * exists until the fragment first calls get() on that Lazy, and later calls on the same Lazy
 * return the same object.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentRestrictionEditorFragment_MembersInjector implements MembersInjector<SegmentRestrictionEditorFragment> {
  private final Provider<SegmentRestrictionEditorPresenter> daggerPresenterProvider;

  public SegmentRestrictionEditorFragment_MembersInjector(
      Provider<SegmentRestrictionEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentRestrictionEditorFragment> create(
      Provider<SegmentRestrictionEditorPresenter> daggerPresenterProvider) {
    return new SegmentRestrictionEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentRestrictionEditorFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentRestrictionEditorFragment instance,
      Lazy<SegmentRestrictionEditorPresenter> daggerPresenter) {
    // The assignment is direct, so the fragment's daggerPresenter field must stay visible to this
    // package rather than private.
    instance.daggerPresenter = daggerPresenter;
  }
}
