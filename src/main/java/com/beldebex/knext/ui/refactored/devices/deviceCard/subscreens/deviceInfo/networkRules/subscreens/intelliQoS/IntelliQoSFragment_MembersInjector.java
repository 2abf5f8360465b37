/*
 * Gives an IntelliQoSFragment its presenter through a lazy handle. injectMembers wraps the
 * provider, and injectDaggerPresenter stores the wrapper in the fragment's field, so the presenter
 * is built on first use.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IntelliQoSFragment_MembersInjector implements MembersInjector<IntelliQoSFragment> {
  private final Provider<IntelliQoSPresenter> daggerPresenterProvider;

  public IntelliQoSFragment_MembersInjector(Provider<IntelliQoSPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IntelliQoSFragment> create(
      Provider<IntelliQoSPresenter> daggerPresenterProvider) {
    return new IntelliQoSFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IntelliQoSFragment instance) {
    // The wrapper calls the provider at most once and caches the result. A fresh wrapper, and so
    // potentially a fresh presenter, comes from each injectMembers call.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IntelliQoSFragment instance,
      Lazy<IntelliQoSPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
