/*
 * Chooses the master server base URL. A value forced into SharedPreferences wins, and otherwise
 * the production default is used. The two setters overwrite that forced value with the development
 * or the production default, and isProd and isDev compare the current URL against each default.
 */
package com.beldebex.api.managers;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class MasterServerUrlManager {

    private static final String sPrefForcedUrl = "CurrentServerForcedUrl";

    private static final String DEFAULT_PROD_MASTER_URL = "https://prod.routerhub.example:8082";
    private static final String DEFAULT_DEV_MASTER_URL = "https://staging.routerhub.example:8082";

    private SharedPreferences sharedPreferences;

    public MasterServerUrlManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A null preferences object and an absent key both yield the production default.
     */
    public String getMasterServerUrl() {
        if (sharedPreferences != null && sharedPreferences.contains(sPrefForcedUrl)) {
            return sharedPreferences.getString(sPrefForcedUrl, DEFAULT_PROD_MASTER_URL);
        } else {
            return DEFAULT_PROD_MASTER_URL;
        }
    }

    @SuppressLint("ApplySharedPref")
    public void setDevUrlForced() {
        if(sharedPreferences == null) {
            return;
        }

        // commit writes synchronously, so a getMasterServerUrl call made right after this already
        // sees the development URL.
        sharedPreferences.edit()
                .putString(sPrefForcedUrl, DEFAULT_DEV_MASTER_URL)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public void setProdUrlForced() {
        if(sharedPreferences == null) {
            return;
        }
        sharedPreferences.edit()
                .putString(sPrefForcedUrl, DEFAULT_PROD_MASTER_URL)
                .commit();
    }

    /**
     * isProd and isDev can both be false if the stored value matches neither default.
     */
    public boolean isProd() {
       return DEFAULT_PROD_MASTER_URL.equals(getMasterServerUrl());
    }

    public boolean isDev() {
        return DEFAULT_DEV_MASTER_URL.equals(getMasterServerUrl());
    }
}
