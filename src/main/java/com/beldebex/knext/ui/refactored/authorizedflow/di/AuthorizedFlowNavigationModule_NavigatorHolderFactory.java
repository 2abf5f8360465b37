/*
 * Yields the NavigatorHolder that an AuthorizedFlowNavigationModule creates. get forwards to the
 * static helper, which calls the module on every request and throws a NullPointerException instead
 * of returning null.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthorizedFlowNavigationModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final AuthorizedFlowNavigationModule module;

  public AuthorizedFlowNavigationModule_NavigatorHolderFactory(
      AuthorizedFlowNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return navigatorHolder(module);
  }

  public static AuthorizedFlowNavigationModule_NavigatorHolderFactory create(
      AuthorizedFlowNavigationModule module) {
    return new AuthorizedFlowNavigationModule_NavigatorHolderFactory(module);
  }

  /**
   * Takes no other dependencies, so only the module instance is needed.
   */
  public static NavigatorHolder navigatorHolder(AuthorizedFlowNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.navigatorHolder());
  }
}
