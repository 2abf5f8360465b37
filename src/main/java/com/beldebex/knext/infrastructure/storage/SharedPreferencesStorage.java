/*
 * Implements IStorage over one SharedPreferences file: every value is written as a JSON string
 * made by the given Gson and parsed back into the requested type on read. put, remove and clear
 * queue their edits with apply, so the call returns before the write reaches disk; putImmediately
 * uses commit and returns whether the write succeeded.
 */
package com.beldebex.knext.infrastructure.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Stores each object as JSON under its key in the given preferences file. */
public class SharedPreferencesStorage implements IStorage {
    private final Gson gson;
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesStorage(Gson gson, SharedPreferences sharedPreferences) {
        this.gson = gson;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void put(String key, Object value) {
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply();
    }

    @Override
    public boolean putImmediately(String key, Object value) {
        return sharedPreferences.edit().putString(key, gson.toJson(value)).commit();
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    @Override
    public <T> T get(String key, Type type) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    @Override
    public boolean contains(String key) {
        // Asks the preferences for the key directly instead of reading and parsing the stored JSON
        // as the interface default does.
        return sharedPreferences.contains(key);
    }

    @Override
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
