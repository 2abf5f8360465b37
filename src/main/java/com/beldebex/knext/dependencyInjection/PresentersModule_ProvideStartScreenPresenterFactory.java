/*
 * Builds StartScreenPresenter instances through PresentersModule and supplies the authentication,
 * networks, deep-link, shared-preferences and regions managers. The module and the five providers
 * are kept from construction. Each get() resolves the providers in that order and passes the
 * results to the static proxy, which invokes provideStartScreenPresenter and refuses a null
 * return.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideStartScreenPresenterFactory implements Factory<StartScreenPresenter> {
  private final PresentersModule module;

  /**
   * Providers are held unresolved, so creating this factory does not create any of the five
   * managers.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  /**
   * Only assigns fields; the five Provider types all differ, so passing arguments in the wrong
   * order fails to compile instead of wiring the wrong manager.
   */
  public PresentersModule_ProvideStartScreenPresenterFactory(PresentersModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.regionsManagerProvider = regionsManagerProvider;
  }

  @Override
  public StartScreenPresenter get() {
    // Each call resolves every provider again and nothing is cached here, so whether repeated
    // calls return the same presenter depends on the module and the providers.
    return provideStartScreenPresenter(
        module,
        authenticationManagerProvider.get(),
        networksManagerProvider.get(),
        deepLinkManagerProvider.get(),
        sharedPrefManagerProvider.get(),
        regionsManagerProvider.get());
  }

  public static PresentersModule_ProvideStartScreenPresenterFactory create(PresentersModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    return new PresentersModule_ProvideStartScreenPresenterFactory(
        module,
        authenticationManagerProvider,
        networksManagerProvider,
        deepLinkManagerProvider,
        sharedPrefManagerProvider,
        regionsManagerProvider);
  }

  /** Proxies {@link PresentersModule#provideStartScreenPresenter}. */
  public static StartScreenPresenter provideStartScreenPresenter(PresentersModule instance,
      AuthenticationManager authenticationManager, NetworksManager networksManager,
      DeepLinkManager deepLinkManager, SharedPrefManager sharedPrefManager,
      RegionsManager regionsManager) {
    // A null from the module is turned into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStartScreenPresenter(
            authenticationManager,
            networksManager,
            deepLinkManager,
            sharedPrefManager,
            regionsManager));
  }
}
