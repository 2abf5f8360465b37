/*
 * Supplies the bindings that depend on the running application: context, resources, the Wi-Fi
 * service, a Gson with custom adapters, shared preferences and the storage built on them,
 * application state, and Rx schedulers. Every provider is @Singleton, so within one graph each
 * body runs at most once and later requests reuse the result.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.wifi.WifiManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.beldebex.knext.ApplicationState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.connectedDevice.TrafficShapeAdapter
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Vdsl
import com.beldebex.knext.models.show.rc.crypto.VirtualIp
import com.beldebex.knext.others.InvalidTypeParserFactory

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

@Module
class AppModule(private val application: KNextApplication) {

    @Provides
    @Singleton
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideResources(): Resources = application.resources

    /**
     * If getSystemService returns null, this cast throws when the binding is first requested.
     */
    @Provides
    @Singleton
    fun provideWifiManager(): WifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Gson consults user-registered factories in reverse registration order.
     * InvalidTypeParserFactory, registered last, therefore sees each type before the four adapters
     * above, which are used only when it returns null for that type.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
            GsonBuilder().apply {
                registerTypeAdapter(Vdsl::class.java, Vdsl.GVectorAdapter())
                registerTypeAdapter(TrafficShape::class.java, TrafficShapeAdapter())
                registerTypeAdapter(Ipv6::class.java, Ipv6.Ipv6Adapter())
                registerTypeAdapter(VirtualIp::class.java, VirtualIp.VirtualIpAdapter())
                registerTypeAdapterFactory(InvalidTypeParserFactory())
            }.create()

    /**
     * The fixed file name means every consumer of this binding shares one preference file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("applicationSharedPreferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideStorage(gson: Gson, sharedPreferences: SharedPreferences): IStorage = SharedPreferencesStorage(gson, sharedPreferences)

    @Provides
    @Singleton
    fun getApplicationState(): ApplicationState = application.getApplicationState()

    @Provides
    @Singleton
    fun provideRxSchedulers(): RxSchedulers = RxSchedulers(
            Schedulers.io(),
            AndroidSchedulers.mainThread()
    )
}
