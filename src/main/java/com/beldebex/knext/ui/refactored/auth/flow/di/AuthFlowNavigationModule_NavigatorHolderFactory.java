/*
 * Hands out the NavigatorHolder that the module's navigatorHolder method returns, through an
 * instance get and a static helper that need no other inputs.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthFlowNavigationModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final AuthFlowNavigationModule module;

  public AuthFlowNavigationModule_NavigatorHolderFactory(AuthFlowNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return navigatorHolder(module);
  }

  public static AuthFlowNavigationModule_NavigatorHolderFactory create(
      AuthFlowNavigationModule module) {
    return new AuthFlowNavigationModule_NavigatorHolderFactory(module);
  }

  public static NavigatorHolder navigatorHolder(AuthFlowNavigationModule module) {
    // A null from the module throws NullPointerException here rather than reaching whatever
    // receives the holder.
    return Preconditions.checkNotNullFromProvides(module.navigatorHolder());
  }
}
