/*
 * Supplies ConnectedDeviceDisplaySettingsStorage by passing SharedPreferences to DashboardModule's
 * provider method. Nothing is cached here: each get() asks the preferences provider again and
 * calls the module again. The static method can also be called directly, and turns a null result
 * from the module into a NullPointerException.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di;

import android.content.SharedPreferences;

import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideConnectedDeviceDisplaySettingsStorageFactory implements Factory<ConnectedDeviceDisplaySettingsStorage> {
    private final DashboardModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DashboardModule_ProvideConnectedDeviceDisplaySettingsStorageFactory(DashboardModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ConnectedDeviceDisplaySettingsStorage get() {
        // The preferences are fetched on every call, so this factory returns whatever instance the
        // module method returns on each call.
        return provideConnectedDeviceDisplaySettingsStorage(module, sharedPreferencesProvider.get());
    }

    public static DashboardModule_ProvideConnectedDeviceDisplaySettingsStorageFactory create(
            DashboardModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DashboardModule_ProvideConnectedDeviceDisplaySettingsStorageFactory(module, sharedPreferencesProvider);
    }

    public static ConnectedDeviceDisplaySettingsStorage provideConnectedDeviceDisplaySettingsStorage(
            DashboardModule instance, SharedPreferences sharedPreferences) {
        // Preconditions.checkNotNull throws with this message if the module returns null, because
        // the provider method is not marked as nullable.
        return Preconditions.checkNotNull(instance.provideConnectedDeviceDisplaySettingsStorage(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
