package com.beldebex.knext.infrastructure.storage;

import java.lang.reflect.Type;

/** Key-value storage of the app's objects; null from get means nothing is stored under the key. */
public interface IStorage {
    void put(String key, Object value);

    /** Like put, but the value is written before the call returns. */
    default boolean putImmediately(String key, Object value) {
        put(key, value);
        return true;
    }

    <T> T get(String key, Class<T> type);

    <T> T get(String key, Type type);

    default boolean contains(String key) {
        return get(key, Object.class) != null;
    }

    void remove(String key);

    void clear();
}
