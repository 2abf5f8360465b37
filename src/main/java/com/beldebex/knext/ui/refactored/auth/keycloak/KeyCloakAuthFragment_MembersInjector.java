/*
 * Sets a KeyCloakAuthFragment's single viewModelFactory field from a provider. The constructor and
 * create only keep the provider, and injectMembers reads it each time a fragment is injected.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak;

import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyCloakAuthFragment_MembersInjector implements MembersInjector<KeyCloakAuthFragment> {
  private final Provider<KeyCloakViewModelFactory> viewModelFactoryProvider;

  public KeyCloakAuthFragment_MembersInjector(
      Provider<KeyCloakViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KeyCloakAuthFragment> create(
      Provider<KeyCloakViewModelFactory> viewModelFactoryProvider) {
    return new KeyCloakAuthFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KeyCloakAuthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because this setter is static, a caller holding a factory can set the field directly; it
   * writes whatever value it is given, with no check.
   */
  public static void injectViewModelFactory(KeyCloakAuthFragment instance,
      KeyCloakViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
