/*
 * Hands an UnregisteredDevicePolicyEditorFragment its presenter through Dagger's MembersInjector
 * contract. The single stored provider is wrapped in a DoubleCheck lazy on each injectMembers
 * call. Presenter creation waits until the fragment first calls get(), and that Lazy then returns
 * the same instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UnregisteredDevicePolicyEditorFragment instance,
      Lazy<UnregisteredDevicePolicyEditorPresenter> daggerPresenter) {
    // This is a plain field assignment, so daggerPresenter on the fragment must be accessible from
    // this package. A null instance throws NullPointerException here.
    instance.daggerPresenter = daggerPresenter;
  }
}
