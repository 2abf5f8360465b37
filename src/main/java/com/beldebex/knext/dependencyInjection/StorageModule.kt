/*
 * Builds the app's single key-value store and adapts it to the ICoalaStorage interface.
 * SharedPreferencesStorage is created once over a private preferences file, using a Gson that can
 * serialize TrafficShape. The ICoalaStorage binding wraps that same instance, so both share one
 * file.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import com.google.gson.GsonBuilder
import com.beldebex.coala.ICoalaStorage
import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.connectedDevice.TrafficShapeAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {
    @Provides
    @Singleton
    fun getSharedPreferencesStorage(context: Context): SharedPreferencesStorage {
        val gson = GsonBuilder()
            .registerTypeAdapter(TrafficShape::class.java, TrafficShapeAdapter())
            .create()
        return SharedPreferencesStorage(gson, context.getSharedPreferences("coreApplicationSharedPreferences", 0))
    }

    @Provides
    @Singleton
    fun provideICoalaStorage(s: SharedPreferencesStorage): ICoalaStorage = object : ICoalaStorage {
        override fun put(key: String, obj: Any) {
            // Every operation goes through getCoalaKey, so put, get and remove agree on keys; e.g.
            // put("token", x) stores under "coala_token".
            s.put(getCoalaKey(key), obj)
        }

        override fun <T : Any?> get(key: String, clz: Class<T>): T =
            s.get(getCoalaKey(key), clz)

        override fun remove(key: String) {
            s.remove(getCoalaKey(key))
        }

        private fun getCoalaKey(key: String) = "coala_$key"

    }
}
