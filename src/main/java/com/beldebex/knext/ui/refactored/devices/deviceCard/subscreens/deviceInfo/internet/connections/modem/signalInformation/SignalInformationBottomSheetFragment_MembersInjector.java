/*
 * Fills the fragment's presenter field with a Lazy wrapper instead of a presenter, so the
 * presenter is not built until the fragment first calls get on it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SignalInformationBottomSheetFragment_MembersInjector implements MembersInjector<SignalInformationBottomSheetFragment> {
  private final Provider<SignalInformationBottomSheetPresenter> daggerPresenterProvider;

  public SignalInformationBottomSheetFragment_MembersInjector(
      Provider<SignalInformationBottomSheetPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SignalInformationBottomSheetFragment> create(
      Provider<SignalInformationBottomSheetPresenter> daggerPresenterProvider) {
    return new SignalInformationBottomSheetFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SignalInformationBottomSheetFragment instance) {
    // DoubleCheck.lazy memoizes: the provider runs once, on the first get, and every later get on
    // that same Lazy returns the cached presenter. A second injectMembers call makes a new Lazy
    // and so leads to a new presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SignalInformationBottomSheetFragment instance,
      Lazy<SignalInformationBottomSheetPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
