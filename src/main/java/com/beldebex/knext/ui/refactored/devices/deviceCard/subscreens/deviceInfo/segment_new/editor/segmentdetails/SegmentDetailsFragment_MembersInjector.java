/*
 * Hands a SegmentDetailsFragment its presenter through Dagger's MembersInjector contract.
 * injectMembers wraps the stored provider in a DoubleCheck lazy and writes it to the fragment's
 * daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails;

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
    // The provider is not called here. The presenter is built on the first get() of this Lazy, and
    // that instance is returned on every later get().
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentDetailsFragment instance,
      Lazy<SegmentDetailsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
