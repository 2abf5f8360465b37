/*
 * Injects the viewModelFactory field of CdSettingsFragment with a CdSettingsViewModelFactory taken
 * straight from the provider, with no Lazy wrapper.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings;

import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CdSettingsFragment_MembersInjector implements MembersInjector<CdSettingsFragment> {
  private final Provider<CdSettingsViewModelFactory> viewModelFactoryProvider;

  public CdSettingsFragment_MembersInjector(
      Provider<CdSettingsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CdSettingsFragment> create(
      Provider<CdSettingsViewModelFactory> viewModelFactoryProvider) {
    return new CdSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Unlike the presenter injectors, this one calls the provider during injection itself. The
   * factory and its dependencies therefore exist before the fragment uses them, and any failure in
   * building them surfaces here.
   */
  @Override
  public void injectMembers(CdSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CdSettingsFragment instance,
      CdSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
