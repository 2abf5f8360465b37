/*
 * Provides a MainRouter by delegating to MainNavigationModule.router on every get, with no further
 * inputs.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di;

import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationModule_RouterFactory implements Factory<MainRouter> {
  private final MainNavigationModule module;

  public MainNavigationModule_RouterFactory(MainNavigationModule module) {
    this.module = module;
  }

  @Override
  public MainRouter get() {
    return router(module);
  }

  public static MainNavigationModule_RouterFactory create(MainNavigationModule module) {
    return new MainNavigationModule_RouterFactory(module);
  }

  public static MainRouter router(MainNavigationModule module) {
    // A null from the module fails fast with a NullPointerException, so a router obtained here is
    // never null.
    return Preconditions.checkNotNullFromProvides(module.router());
  }
}
