/*
 * Supplies a SegmentPPPoEEditorFragment with its presenter as a lazy handle, not a ready object.
 * injectMembers wraps the stored provider in a caching Lazy and passes it to the static
 * injectDaggerPresenter, which writes the fragment's field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe;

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
    // A new Lazy is made on every injection, so the provider is not asked for a presenter until
    // the fragment first calls get(). Later get() calls on that same handle return the first
    // result.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentPPPoEEditorFragment instance,
      Lazy<SegmentPPPoEEditorPresenter> daggerPresenter) {
    // Other code can call this directly to give the fragment any Lazy it likes. The field is
    // assigned from another class, so it cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
