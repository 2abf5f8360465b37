/*
 * Supplies a NavigatorHolder by calling the held MainNavigationModule's navigatorHolder method on
 * each get.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class MainNavigationModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final MainNavigationModule module;

  public MainNavigationModule_NavigatorHolderFactory(MainNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return navigatorHolder(module);
  }

  public static MainNavigationModule_NavigatorHolderFactory create(MainNavigationModule module) {
    return new MainNavigationModule_NavigatorHolderFactory(module);
  }

  public static NavigatorHolder navigatorHolder(MainNavigationModule module) {
    // A null from the module method raises a NullPointerException here instead of reaching an
    // injected field; no other dependencies are needed, so the module alone is enough.
    return Preconditions.checkNotNullFromProvides(module.navigatorHolder());
  }
}
