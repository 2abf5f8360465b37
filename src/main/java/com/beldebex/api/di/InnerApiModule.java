/*
 * Module holding an Android Context and supplying a default-configured Gson and the context's
 * default SharedPreferences; with @Singleton, the component keeps one of each.
 */
package com.beldebex.api.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InnerApiModule {

    private final Context context;

    /**
     * The context is used only to look up default preferences.
     */
    public InnerApiModule(Context context) {
        this.context = context;
    }

        @Provides
        @Singleton
    public Gson provideGson() {
            return new GsonBuilder().create();
    }

        @Provides
        @Singleton
        public SharedPreferences provideSharePreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
