/*
 * Keeps values in a HashMap keyed by string for the life of the instance, with put, remove and
 * clear passing straight through to the map.
 */
package com.beldebex.knext.infrastructure.storage;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class InMemoryStorage implements IStorage {
    private Map<String, Object> innerStorage = new HashMap<>();

    @Override
    public void put(String key, Object value) {
        innerStorage.put(key, value);
    }

    /**
     * The type argument is not checked; the cast is unchecked, so a value of another type fails
     * only where the caller uses it, and a missing key yields null.
     */
    @Override
    public <T> T get(String key, Class<T> type) {
        return (T) innerStorage.get(key);
    }

    /**
     * Behaves the same as the Class overload: the Type argument is ignored and the stored object
     * is cast unchecked.
     */
    @Override
    public <T> T get(String key, Type type) {
        return (T) innerStorage.get(key);
    }

    @Override
    public void remove(String key) {
        innerStorage.remove(key);
    }

    @Override
    public void clear() {
        innerStorage.clear();
    }
}
