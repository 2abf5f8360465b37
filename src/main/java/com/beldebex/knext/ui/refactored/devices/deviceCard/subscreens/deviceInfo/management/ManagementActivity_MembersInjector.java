/*
 * Injects ManagementActivity's daggerPresenter field with a Dagger Lazy built by DoubleCheck.lazy
 * around the stored provider, so no presenter is created at injection time. The first get() on
 * that Lazy asks the provider once and caches the result for every later call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManagementActivity_MembersInjector implements MembersInjector<ManagementActivity> {
  private final Provider<ManagementPresenter> daggerPresenterProvider;

  public ManagementActivity_MembersInjector(Provider<ManagementPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ManagementActivity> create(
      Provider<ManagementPresenter> daggerPresenterProvider) {
    return new ManagementActivity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ManagementActivity instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ManagementActivity instance,
      Lazy<ManagementPresenter> daggerPresenter) {
    // This is a plain field assignment, so the activity's field must not be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
