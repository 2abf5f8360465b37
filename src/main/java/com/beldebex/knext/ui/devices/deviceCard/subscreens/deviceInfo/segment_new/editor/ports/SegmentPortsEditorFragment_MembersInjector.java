/*
 * Injects a lazy SegmentPortsEditorPresenter handle into the ports editor fragment's
 * daggerPresenter field; building the presenter waits until the fragment first reads the handle.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentPortsEditorFragment_MembersInjector implements MembersInjector<SegmentPortsEditorFragment> {
  private final Provider<SegmentPortsEditorPresenter> daggerPresenterProvider;

  public SegmentPortsEditorFragment_MembersInjector(
      Provider<SegmentPortsEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentPortsEditorFragment> create(
      Provider<SegmentPortsEditorPresenter> daggerPresenterProvider) {
    return new SegmentPortsEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentPortsEditorFragment instance) {
    // The Lazy from DoubleCheck returns the same presenter on every get() after the first, which
    // keeps one presenter per injected fragment rather than one per read.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentPortsEditorFragment instance,
      Lazy<SegmentPortsEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
