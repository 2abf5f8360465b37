/*
 * Gives a SegmentRestrictionEditorFragment a lazily resolved presenter. injectMembers wraps the
 * single stored provider in a caching Lazy and passes it to injectDaggerPresenter, which stores it
 * on the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions;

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
    // Each injection builds its own Lazy, so the first get() on it asks the provider and later
    // calls reuse that presenter. A second injection gets a separate handle.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentRestrictionEditorFragment instance,
      Lazy<SegmentRestrictionEditorPresenter> daggerPresenter) {
    // Because this assignment comes from another class, the fragment's field cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
