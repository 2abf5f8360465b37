/*
 * Builds a ChangePasswordPresenter from the PresentersModule and an AuthenticationManager. get
 * delegates to provideInstance, which pulls the manager from its provider and hands it to
 * proxyProvideChangePasswordPresenter. That method runs the module method and rejects a null
 * result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.ui.authentication.changePassword.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final PresentersModule module;

  private final Provider<AuthenticationManager> managerProvider;

  public PresentersModule_ProvideChangePasswordPresenterFactory(PresentersModule module,
      Provider<AuthenticationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return provideInstance(module, managerProvider);
  }

  /**
   * Static, so a caller holding only a module and a provider can build a presenter without a
   * factory instance; the provider is asked once per call.
   */
  public static ChangePasswordPresenter provideInstance(PresentersModule module,
      Provider<AuthenticationManager> managerProvider) {
    return proxyProvideChangePasswordPresenter(module, managerProvider.get());
  }

  public static PresentersModule_ProvideChangePasswordPresenterFactory create(
      PresentersModule module, Provider<AuthenticationManager> managerProvider) {
    return new PresentersModule_ProvideChangePasswordPresenterFactory(module, managerProvider);
  }

  public static ChangePasswordPresenter proxyProvideChangePasswordPresenter(
      PresentersModule instance, AuthenticationManager manager) {
    // A null presenter from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideChangePasswordPresenter(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
