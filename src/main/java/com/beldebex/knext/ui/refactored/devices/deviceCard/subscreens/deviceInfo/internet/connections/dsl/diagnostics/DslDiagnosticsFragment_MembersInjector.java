/*
 * Gives a DslDiagnosticsFragment its presenter as a lazy handle written into the fragment's
 * daggerPresenter field, so the presenter is built from the held provider only when the fragment
 * first asks for it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DslDiagnosticsFragment_MembersInjector implements MembersInjector<DslDiagnosticsFragment> {
  private final Provider<DslDiagnosticsPresenter> daggerPresenterProvider;

  public DslDiagnosticsFragment_MembersInjector(Provider<DslDiagnosticsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<DslDiagnosticsFragment> create(Provider<DslDiagnosticsPresenter> daggerPresenterProvider) {
    return new DslDiagnosticsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(DslDiagnosticsFragment instance) {
    // DoubleCheck.lazy makes the handle call the provider at most once and reuse that presenter on
    // later get() calls.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(DslDiagnosticsFragment instance,
      Lazy<DslDiagnosticsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
