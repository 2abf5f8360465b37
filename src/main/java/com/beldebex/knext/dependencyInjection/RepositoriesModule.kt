/*
 * Provides one DeviceRepository over the IStorage binding, kept as a singleton and shared by every
 * site that injects it.
 */
package com.beldebex.knext.dependencyInjection

import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.models.userAccount.device.DeviceRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoriesModule {
    @Provides
    @Singleton
    fun provideDeviceRepository(storage: IStorage) =
        DeviceRepository(storage)
}
