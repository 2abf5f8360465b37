/*
 * Gives IpEditorFragment its presenter through a Lazy stored in daggerPresenter, so the presenter
 * is created only when the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router;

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

  /**
   * Static, so a caller can set the field with any Lazy it already holds without going through
   * injectMembers.
   */
  public static void injectDaggerPresenter(IpEditorFragment instance,
      Lazy<IpEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
