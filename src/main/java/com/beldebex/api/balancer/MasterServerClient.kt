/*
 * Asks the master server over HTTP which server this device should use, and turns the plain-text
 * reply into an InetSocketAddress. getNewServer builds the query URL with getUrl and sendRequest
 * runs the blocking call. The map step then fails the Single on empty, "null", unparseable or
 * device-not-found replies, and transport failures become CantGetGumServerException.
 */
package com.beldebex.api.balancer

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.beldebex.api.exceptions.CantGetGumServerException
import com.beldebex.api.extensions.toInetSocketAddress
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.interfaces.MasterUrlServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.InetSocketAddress
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request

class MasterServerClient(
    private val masterUrlServiceProvider: MasterUrlServiceProvider,
    private val deviceMetaDataProvider: DeviceMetaDataProvider,
    private val okHttpClient: OkHttpClient,
    private val isInternetOnDeviceConnected: IsInternetOnDeviceConnected
) {

    fun getNewServer(reason: String?): Single<InetSocketAddress> = sendRequest(getUrl(reason))
        .map { stringAddress ->
            if (stringAddress.isEmpty() || stringAddress == "null" || stringToAddress(stringAddress) == null) {
                LogHelper.e("Error then try to get new server from master is $stringAddress")
                throw Throwable("New server from master is '$stringAddress'")
            } else if (
                (stringAddress.trim().lowercase()
                    == DEVICE_NOT_FOUND_RESPONSE.trim().lowercase())) {
                // Reached when the reply equals DEVICE_NOT_FOUND_RESPONSE, ignoring case and outer
                // spaces; getUrl is rebuilt only for the message.
                val info = "CID is not found when try to get gum server, from ${getUrl(reason)}"
                LogHelper.w(info)
                throw Throwable(info)
            } else
                return@map stringToAddress(stringAddress)!!
        }

    /**
     * The call runs synchronously inside create. subscribeOn moves it to the IO scheduler, and
     * observeOn delivers results, including getNewServer's map, on the main thread.
     */
    private fun sendRequest(url: String): Single<String> = Single.create<String> { emitter ->
        LogHelper.d("MasterServerClient sendRequest to $url")
        val request: Request = Request.Builder()
                .url(url)
                .build()

        try {
            // use closes the response on every path, including when an exception is thrown inside
            // it.
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                if (!response.isSuccessful) {
                    throw Exception("HttpException code: ${response.code} message: ${response.message}")
                }
                // A null body fails the !! and is caught below like any other exception.
                val stringAddress = response.body!!.string()
                LogHelper.d("MasterServerClient sendRequest success: $stringAddress")
                emitter.onSuccess(stringAddress)
            }
        } catch (e: Exception) {
                var info = "${e.javaClass.simpleName}  ${e.message}"
                info += if(isInternetOnDeviceConnected.isInternetConnected()) {
                    ", internet available"
                } else {
                    ", no internet connection"
                }
                LogHelper.i("MasterServerClient sendRequest error: $info")
                // tryOnError avoids an undeliverable-error report if the subscriber has already
                // disposed.
                emitter.tryOnError(CantGetGumServerException(info, e))
            }


    }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

    private fun stringToAddress(stringAddress: String) = stringAddress.toInetSocketAddress()

    /**
     * Reads the provider on each call, as getUrl does, so a changed master URL is picked up.
     */
    fun getCurrentMasterAddressNow() = masterUrlServiceProvider.masterServerUrl
    /**
     * Example: cid "a b", region "eu" and reason "timeout" give the master URL plus
     * "/?cid=a+b&type=droid&r=eu&error=timeout"; URLEncoder turns spaces into plus signs.
     */
    private fun getUrl(error: String?): String {
        return try {
            return buildString {
                append(masterUrlServiceProvider.masterServerUrl)
                append("/?cid=" + URLEncoder.encode(deviceMetaDataProvider.cid, "UTF-8"))
                append("&type=droid")
                append("&r=" + URLEncoder.encode(masterUrlServiceProvider.regionCode, "UTF-8"))
                if (error != null) {
                    append("&error=" + URLEncoder.encode(error, "UTF-8"))
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is always expected to be available
            LogHelper.e("WTF: UTF-8 not supported!")
            ""
        }
    }

    /**
     * Consulted only after a failed request, to note connectivity in the error message.
     */
    interface IsInternetOnDeviceConnected {
        fun isInternetConnected():Boolean
    }
    companion object {
        private const val DEVICE_NOT_FOUND_RESPONSE = "CID is not found"
    }
}
