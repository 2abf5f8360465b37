/*
 * Gives the unregistered-device-policy editor fragment its presenter as a lazy handle.
 * injectMembers wraps the stored provider with DoubleCheck.lazy and passes it to the static
 * injectDaggerPresenter, which writes the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UnregisteredDevicePolicyEditorFragment_MembersInjector implements MembersInjector<UnregisteredDevicePolicyEditorFragment> {
  private final Provider<UnregisteredDevicePolicyEditorPresenter> daggerPresenterProvider;

  public UnregisteredDevicePolicyEditorFragment_MembersInjector(
      Provider<UnregisteredDevicePolicyEditorPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UnregisteredDevicePolicyEditorFragment> create(
      Provider<UnregisteredDevicePolicyEditorPresenter> daggerPresenterProvider) {
    return new UnregisteredDevicePolicyEditorFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(UnregisteredDevicePolicyEditorFragment instance) {
    // DoubleCheck.lazy defers the provider call until the fragment first calls get(). After that,
    // each get() on this handle returns the same presenter, so a fragment gets at most one
    // presenter per injection.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UnregisteredDevicePolicyEditorFragment instance,
      Lazy<UnregisteredDevicePolicyEditorPresenter> daggerPresenter) {
    // The assignment reaches the field directly, so daggerPresenter must stay visible to this
    // package and must not be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
