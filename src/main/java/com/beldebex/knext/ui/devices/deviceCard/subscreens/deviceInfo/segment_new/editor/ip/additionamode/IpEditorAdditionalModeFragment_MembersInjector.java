/*
 * Supplies the additional-mode IP editor fragment with its presenter by storing a lazy handle in
 * the fragment's daggerPresenter field, so the presenter is not built during injection but on the
 * handle's first get().
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode;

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
    // DoubleCheck.lazy keeps the first value the provider returns, so repeated get() calls on one
    // fragment yield one presenter; each injectMembers call makes a fresh Lazy.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IpEditorAdditionalModeFragment instance,
      Lazy<IpEditorAdditionalModePresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
