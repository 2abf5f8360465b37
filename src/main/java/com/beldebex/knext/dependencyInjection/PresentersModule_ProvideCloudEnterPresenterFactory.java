/*
 * Assembles a CloudEnterPresenter from the PresentersModule and four managers: authentication,
 * networks, user and shared preferences. get passes the stored providers to provideInstance, which
 * calls each provider's get once and forwards the four results to proxyProvideCloudEnterPresenter.
 * That method runs the module's provide method and rejects a null result. The constructor and
 * create only store the module and providers, so nothing is resolved until get runs.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.ui.authentication.CloudEnterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideCloudEnterPresenterFactory implements Factory<CloudEnterPresenter> {
  private final PresentersModule module;

  /**
   * The providers themselves are held rather than their values, so every get resolves dependencies
   * according to each provider's own behaviour.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public PresentersModule_ProvideCloudEnterPresenterFactory(PresentersModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public CloudEnterPresenter get() {
    return provideInstance(module, authenticationManagerProvider, networksManagerProvider, userManagerProvider, sharedPrefManagerProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the authentication provider is asked first; a
   * provider that throws stops construction before the module is called.
   */
  public static CloudEnterPresenter provideInstance(PresentersModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return proxyProvideCloudEnterPresenter(module, authenticationManagerProvider.get(), networksManagerProvider.get(), userManagerProvider.get(), sharedPrefManagerProvider.get());
  }

  public static PresentersModule_ProvideCloudEnterPresenterFactory create(
      PresentersModule module, Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new PresentersModule_ProvideCloudEnterPresenterFactory(module, authenticationManagerProvider, networksManagerProvider, userManagerProvider, sharedPrefManagerProvider);
  }

  /**
   * The argument order must match the module method's parameter list, and a null presenter raises
   * a NullPointerException with the given message.
   */
  public static CloudEnterPresenter proxyProvideCloudEnterPresenter(PresentersModule instance,
      AuthenticationManager authenticationManager,
      NetworksManager networksManager,
      UserManager userManager,
      SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.provideCloudEnterPresenter(authenticationManager, networksManager, userManager, sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
