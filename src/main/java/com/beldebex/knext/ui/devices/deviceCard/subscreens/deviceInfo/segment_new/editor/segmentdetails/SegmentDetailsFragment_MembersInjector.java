/*
 * Gives a SegmentDetailsFragment its presenter through a caching Lazy. injectMembers wraps the
 * stored provider, and injectDaggerPresenter assigns the result to the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentDetailsFragment_MembersInjector implements MembersInjector<SegmentDetailsFragment> {
  private final Provider<SegmentDetailsPresenter> daggerPresenterProvider;

  public SegmentDetailsFragment_MembersInjector(
      Provider<SegmentDetailsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentDetailsFragment> create(
      Provider<SegmentDetailsPresenter> daggerPresenterProvider) {
    return new SegmentDetailsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentDetailsFragment instance) {
    // A new Lazy per injection means the provider is not called until the first get() on it. Later
    // calls on that handle return the cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentDetailsFragment instance,
      Lazy<SegmentDetailsPresenter> daggerPresenter) {
    // The field is written from another class, so it cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
