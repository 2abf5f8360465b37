/*
 * Supplies a ConnectedDeviceDisplaySettingsStorage by passing the SharedPreferences from its
 * provider to PresentersModule.providePreferenceConnectedDeviceDisplaySettingsStorage. get
 * resolves the preferences on every call and delegates to the static method of the same name,
 * which throws a NullPointerException through Dagger's checkNotNullFromProvides if the module
 * returns null.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.SharedPreferences;

import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory implements Factory<ConnectedDeviceDisplaySettingsStorage> {
  private final PresentersModule module;

  /**
   * Source of the preferences; it is not read until get runs, so the factory can exist before the
   * SharedPreferences are resolved.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory(
      PresentersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConnectedDeviceDisplaySettingsStorage get() {
    return providePreferenceConnectedDeviceDisplaySettingsStorage(module, sharedPreferencesProvider.get());
  }

  public static PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory create(
      PresentersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory(module, sharedPreferencesProvider);
  }

  public static ConnectedDeviceDisplaySettingsStorage providePreferenceConnectedDeviceDisplaySettingsStorage(
      PresentersModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceConnectedDeviceDisplaySettingsStorage(sharedPreferences));
  }
}
