/*
 * Provides two Android system services to Dagger, each fetched from the injected Context.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import dagger.Module
import dagger.Provides

/**
 * Module which provides the system services of Android
 */
@Module
class AndroidManagersModule {

    /**
     * Unscoped, so each injection calls getSystemService again; a null service makes the cast
     * throw.
     */
    @Provides
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun getTelephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
