/*
 * Fills an IpEditorAdditionalModeFragment's presenter field with a lazy handle rather than a
 * finished presenter. injectMembers wraps the stored provider with DoubleCheck.lazy, so the
 * presenter is built only when the fragment first calls get() on the handle. Later get() calls on
 * that same handle return the same object.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IpEditorAdditionalModeFragment_MembersInjector implements MembersInjector<IpEditorAdditionalModeFragment> {
  private final Provider<IpEditorAdditionalModePresenter> daggerPresenterProvider;

  public IpEditorAdditionalModeFragment_MembersInjector(
      Provider<IpEditorAdditionalModePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IpEditorAdditionalModeFragment> create(
      Provider<IpEditorAdditionalModePresenter> daggerPresenterProvider) {
    return new IpEditorAdditionalModeFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IpEditorAdditionalModeFragment instance) {
    // Each injectMembers call makes a fresh Lazy. Injecting the same fragment twice replaces its
    // handle, and a presenter already obtained through the old handle is not reused.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpEditorAdditionalModeFragment instance,
      Lazy<IpEditorAdditionalModePresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
