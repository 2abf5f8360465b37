/*
 * Assembles an AppInitializeManager through DomainModule from five dependencies: storage,
 * authentication manager, user manager, push handler and GumStartManager. Each get reads all five
 * providers and hands their values to the static provideAppInitializeManager, which calls the
 * module and rejects a null result with a NullPointerException. The factory holds only the module
 * and the providers, never a built manager.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AppInitializeManager;
import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.multipleFlavor.AppPush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAppInitializeManagerFactory implements Factory<AppInitializeManager> {
  private final DomainModule module;

  /**
   * The five provider fields match the module method's parameters one to one and are read in that
   * same order.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppPush> appPushProvider;

  private final Provider<GumStartManager> gumStartManagerProvider;

  public DomainModule_ProvideAppInitializeManagerFactory(DomainModule module,
      Provider<IStorage> storageProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<AppPush> appPushProvider,
      Provider<GumStartManager> gumStartManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.appPushProvider = appPushProvider;
    this.gumStartManagerProvider = gumStartManagerProvider;
  }

  @Override
  public AppInitializeManager get() {
    // Providers are read left to right, storage first and gumStartManager last, so any side effect
    // of building one dependency happens before the next is requested; nothing here caches the
    // result, so a new call to the module is made each time.
    return provideAppInitializeManager(module, storageProvider.get(), authenticationManagerProvider.get(), userManagerProvider.get(), appPushProvider.get(), gumStartManagerProvider.get());
  }

  public static DomainModule_ProvideAppInitializeManagerFactory create(DomainModule module,
      Provider<IStorage> storageProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<AppPush> appPushProvider,
      Provider<GumStartManager> gumStartManagerProvider) {
    // Argument order must match the constructor exactly; the five providers are all distinct
    // types, so a swap fails to compile rather than miswiring silently.
    return new DomainModule_ProvideAppInitializeManagerFactory(module, storageProvider, authenticationManagerProvider, userManagerProvider, appPushProvider, gumStartManagerProvider);
  }

  public static AppInitializeManager provideAppInitializeManager(DomainModule instance,
      IStorage storage, AuthenticationManager authenticationManager, UserManager userManager,
      AppPush appPush, GumStartManager gumStartManager) {
    // The module call sees already-resolved objects; resolving the providers has already happened
    // in get.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInitializeManager(storage, authenticationManager, userManager, appPush, gumStartManager));
  }
}
