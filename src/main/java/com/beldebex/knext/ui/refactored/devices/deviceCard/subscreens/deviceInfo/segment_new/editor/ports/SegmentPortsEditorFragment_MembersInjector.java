/*
 * Injects a SegmentPortsEditorFragment by storing a DoubleCheck-wrapped Lazy over the presenter
 * provider in its daggerPresenter field. The SegmentPortsEditorPresenter is therefore not created
 * during injection. It is created on the first get() call on that Lazy, which returns the same
 * instance on every later call, including calls from several threads.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentPortsEditorFragment instance,
      Lazy<SegmentPortsEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
