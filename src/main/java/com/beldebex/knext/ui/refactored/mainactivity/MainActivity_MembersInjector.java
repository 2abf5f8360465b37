/*
 * Injects a MainActivity with a view-model factory and a navigator holder, each taken from its own
 * provider in injectMembers, or set one at a time through the two static inject methods. The
 * factory is written before the holder, and both go straight into non-private fields of the
 * activity.
 */
package com.beldebex.knext.ui.refactored.mainactivity;

import com.beldebex.knext.core.di.Navigation;
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Both providers are kept for the injector's lifetime and read only inside injectMembers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainScreenViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  public MainActivity_MembersInjector(
      Provider<MainScreenViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigationHolderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationHolderProvider = navigationHolderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainScreenViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigationHolderProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, navigationHolderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is queried once per injection, factory first and then holder; if the first get
    // throws, the holder field is never set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigationHolder(instance, navigationHolderProvider.get());
  }

  public static void injectViewModelFactory(MainActivity instance,
      MainScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Navigation.Activity
  public static void injectNavigationHolder(MainActivity instance, NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }
}
