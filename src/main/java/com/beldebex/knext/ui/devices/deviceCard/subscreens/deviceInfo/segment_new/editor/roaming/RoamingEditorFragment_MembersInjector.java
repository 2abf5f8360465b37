/*
 * Injects a RoamingEditorFragment with a Lazy presenter handle. injectMembers wraps the provider
 * in a caching Lazy, and injectDaggerPresenter writes it into the fragment's field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming;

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
    // The provider is only called on the fragment's first get() on this handle. Later calls return
    // the same presenter, and every injection gets a fresh handle.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(RoamingEditorFragment instance,
      Lazy<RoamingEditorPresenter> daggerPresenter) {
    // This field is set from outside the fragment's class, so it cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
