/*
 * Singleton in-memory cache of keyed objects, each stored with an absolute expiry time. get
 * returns null for a missing key, an expired entry or a value of another type. Expired entries are
 * not removed.
 */
package com.beldebex.knext.infrastructure.storage

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InRamStorage @Inject constructor(
    private val gson: Gson
) {
    private val data = mutableMapOf<String, Pair<Long, Any>>()

    /**
     * This accessor is public because the inline reified get cannot reach the private map
     * directly.
     */
    fun getDataList(): Map<String, Pair<Long, Any>> = data

    fun add(
        key: String,
        obj: Any,
        ttl: Long = 10 * 60 * 1000
    ) {
        data[key] = Pair(
            // Задаем ttl в милисекундах. По умолчанию 10 минут
            System.currentTimeMillis() + ttl,
            // Храним копию объекта, полученную через сериализацию
            gson.fromJson(gson.toJson(obj, obj::class.java), obj::class.java)
        )
    }

    inline fun <reified T : Any>get(key: String): T? {
        if (!getDataList().containsKey(key)) return null
        val record = getDataList()[key]!!

        // The comparison is strict, so an entry is still returned at its exact expiry millisecond.
        return if (record.first < System.currentTimeMillis()) null
        else record.second as? T
    }


}
