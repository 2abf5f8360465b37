/*
 * Hands a RoamingEditorFragment its presenter through Dagger's MembersInjector contract. It stores
 * one provider and wraps it in a DoubleCheck lazy on every injectMembers call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RoamingEditorFragment_MembersInjector implements MembersInjector<RoamingEditorFragment> {
  private final Provider<RoamingEditorPresenter> daggerPresenterProvider;

  public RoamingEditorFragment_MembersInjector(
      Provider<RoamingEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<RoamingEditorFragment> create(
      Provider<RoamingEditorPresenter> daggerPresenterProvider) {
    return new RoamingEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(RoamingEditorFragment instance) {
    // The Lazy defers building the presenter until the fragment first calls get(), then keeps
    // returning that one instance. Injecting the same fragment again installs a fresh Lazy.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RoamingEditorFragment instance,
      Lazy<RoamingEditorPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
