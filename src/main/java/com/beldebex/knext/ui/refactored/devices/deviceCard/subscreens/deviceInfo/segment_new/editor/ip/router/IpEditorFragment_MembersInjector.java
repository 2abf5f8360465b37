/*
 * Gives an IpEditorFragment a Lazy handle to its IpEditorPresenter. The presenter is built on the
 * first get() of that handle and cached by DoubleCheck for later calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IpEditorFragment_MembersInjector implements MembersInjector<IpEditorFragment> {
  private final Provider<IpEditorPresenter> daggerPresenterProvider;

  public IpEditorFragment_MembersInjector(Provider<IpEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IpEditorFragment> create(
      Provider<IpEditorPresenter> daggerPresenterProvider) {
    return new IpEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IpEditorFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpEditorFragment instance,
      Lazy<IpEditorPresenter> daggerPresenter) {
    // The field is written directly, so daggerPresenter must be reachable from this package rather
    // than private. Any Lazy can be passed in, such as a test double.
    instance.daggerPresenter = daggerPresenter;
  }
}
