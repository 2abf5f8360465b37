/*
 * Injects a WarrantyFragment with a lazily resolved WarrantyPresenter. The provider passed to the
 * constructor or to create is kept and, on each injectMembers call, wrapped in DoubleCheck.lazy
 * before being assigned to the fragment's daggerPresenter field, which defers presenter
 * construction until the first get call.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WarrantyFragment_MembersInjector implements MembersInjector<WarrantyFragment> {
  private final Provider<WarrantyPresenter> daggerPresenterProvider;

  public WarrantyFragment_MembersInjector(Provider<WarrantyPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<WarrantyFragment> create(
      Provider<WarrantyPresenter> daggerPresenterProvider) {
    return new WarrantyFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(WarrantyFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  /**
   * Overwrites any handle the field already holds.
   */
  public static void injectDaggerPresenter(WarrantyFragment instance,
      Lazy<WarrantyPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
