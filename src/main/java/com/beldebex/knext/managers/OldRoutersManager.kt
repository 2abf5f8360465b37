/*
 * Talks to a router over plain HTTP at the device's httpIpPort. It sends a login probe to /auth
 * and JSON commands to /rci/ that accept the EULA, set and save the admin password, or read the
 * internet status. Each public method returns a cold Observable. Its create block lazily builds
 * one shared OkHttpClient, builds the request and enqueues it, so the reply arrives on an OkHttp
 * callback thread. A failed call ends as CantGetDataException, a non-2xx reply as a plain
 * Throwable carrying the body, and a success as one item followed by completion.
 */
package com.beldebex.knext.managers

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.OkHttpLoggingInterceptor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OldRoutersManager(private val gson: Gson) {

    /**
     * Stays null until the first subscription to any request runs initClientIfNeeded. After that
     * every method reuses it, so the force unwraps below rely on that call running first in each
     * create block.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * Subscribes on the io scheduler and delivers to the Android main thread. OkHttp still sends
     * the request asynchronously, so the io thread only builds and enqueues it.
     */
    fun tryToLoginWithEmptyPassword(device: DeviceModel): Observable<Int> {
        return tryToLogin(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits 1 when /auth answers 2xx for login admin and the given password, which defaults to
     * empty. The create block runs again on each subscription, so every subscriber sends its own
     * request.
     */
    private fun tryToLogin(device: DeviceModel, password: String = ""): Observable<Int> {
        return Observable.create {
            emitter ->

            initClientIfNeeded()
            val builder = Uri.Builder()
            builder.scheme("http")
                    .encodedAuthority(device.httpIpPort + "/auth")
                    .appendQueryParameter("login", "admin")
                    .appendQueryParameter("password", password)

            val request = Request.Builder()
                    .url(builder.build().toString())
                    .build()

            LogHelper.d("Try to login, request: $request")

            // FirebasePerfOkHttpClient.enqueue records the call for Firebase Performance
            // Monitoring and hands it to OkHttp's asynchronous enqueue, so both callbacks run on
            // OkHttp dispatcher threads.
            FirebasePerfOkHttpClient.enqueue(okHttpClient!!
                    .newCall(request),
                    object: Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogHelper.e("Try to login fail, onFailure: ${ e.message }")
                            emitter.onError(CantGetDataException(e.message))
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Only an IOException while reading is turned into onError here. The
                            // body text is kept so that a non-2xx reply can use it as the error
                            // message.
                            val json = try { response.body!!.string() } catch (exception: IOException) { emitter.onError(exception); return }
                            if (!response.isSuccessful) {
                                LogHelper.e("Try to login onError: $response, code: ${response.code}")
                                // The error message is the response body text. The status code
                                // only appears in the log.
                                emitter.onError(Throwable(json))
                                return
                            }

                            LogHelper.d("Try to login onSuccess: $response")
                            // The emitted 1 carries no data; it only marks that a 2xx reply
                            // arrived.
                            emitter.onNext(1)
                            emitter.onComplete()
                        }
                    })

        }
    }

    /**
     * Posts a fixed JSON command accepting the EULA to /rci/ and emits 1 on a 2xx reply. No
     * schedulers are applied here, so the create block runs on whatever thread subscribes.
     */
    fun acceptEula(deviceModel: DeviceModel): Observable<Int> {
        return Observable.create {
            emitter ->

            initClientIfNeeded()

            val builder = Uri.Builder()
            builder.scheme("http")
                    .encodedAuthority(deviceModel.httpIpPort + "/rci/")

            val request = Request.Builder()
                    .url(builder.build().toString())
                    .post("""{"eula":{"accept":true}}""".toRequestBody("application/json".toMediaTypeOrNull()))
                    .build()

            LogHelper.d("acceptEula, request: $request")

            FirebasePerfOkHttpClient.enqueue(okHttpClient!!
                    .newCall(request),
                    object: Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogHelper.e("Try to acceptEula fail, onFailure: ${ e.message }")
                            emitter.onError(CantGetDataException(e.message))
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Unlike the login callback, reading and checking sit inside a catch
                            // of Throwable, so any exception in this callback ends as onError.
                            try {
                                val json = response.body!!.string()
                                if (!response.isSuccessful) {
                                    LogHelper.e("Try to acceptEula onError: $json, code: ${response.code}")
                                    emitter.onError(Throwable(json))
                                    return
                                }

                                LogHelper.d("Try to acceptEula onSuccess: $json")
                                emitter.onNext(1)
                                emitter.onComplete()
                            } catch (exception: Throwable) {
                                exception.printStackTrace()
                                emitter.onError(exception)
                            }
                        }
                    })

        }
    }

    /**
     * Sends one JSON array with two commands in order: first set the admin password, then save the
     * system configuration. Emits 1 if the device replies 2xx.
     */
    fun setUserPassword(deviceModel: DeviceModel, password: String): Observable<Int> {
        return Observable.create {
            emitter ->

            initClientIfNeeded()

            val builder = Uri.Builder()
            builder.scheme("http")
                    .encodedAuthority(deviceModel.httpIpPort + "/rci/")

            // The password is serialized as a JSON string literal so quotes and backslashes are escaped
            val setUserCommand = """[{"user":{"admin":{"password":${gson.toJson(password)}}}},{"system":{"configuration":{"save":true}}}]"""

            val request = Request.Builder()
                    .url(builder.build().toString())
                    .post(setUserCommand.toRequestBody("application/json".toMediaTypeOrNull()))
                    .build()

            LogHelper.d("setUserPassword, request: $request")

            FirebasePerfOkHttpClient.enqueue(okHttpClient!!
                    .newCall(request),
                    object: Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogHelper.e("Try to setUserPassword fail, onFailure: ${ e.message }")
                            emitter.onError(CantGetDataException(e.message))
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Same reading rule as the login callback: only an IOException from
                            // reading the body is reported here.
                            val json = try { response.body!!.string() } catch (exception: IOException) { emitter.onError(exception); return }
                            if (!response.isSuccessful) {
                                LogHelper.e("Try to setUserPassword onError: $json, code: ${response.code}")
                                emitter.onError(Throwable(json))
                                return
                            }

                            LogHelper.d("Try to setUserPassword onSuccess: $json")
                            emitter.onNext(1)
                            emitter.onComplete()
                        }
                    })

        }
    }

    /**
     * Asks the device for its internet status and emits one InternetStatus, built from the reply
     * by parseIntenetStatus.
     */
    fun getInternetStatus(deviceModel: DeviceModel): Observable<InternetStatus> {
        return Observable.create {
            emitter ->

            initClientIfNeeded()

            val builder = Uri.Builder()
            builder.scheme("http")
                    .encodedAuthority(deviceModel.httpIpPort + "/rci/")

            val request = Request.Builder()
                    .url(builder.build().toString())
                    .post("""{"show":{"internet":{"status":{}}}}""".toRequestBody("application/json".toMediaTypeOrNull()))
                    .build()

            LogHelper.d("getInternetStatus, request: $request")

            FirebasePerfOkHttpClient.enqueue(okHttpClient!!
                    .newCall(request),
                    object: Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogHelper.e("Try to getInternetStatus fail, onFailure: ${ e.message }")
                            emitter.onError(CantGetDataException(e.message))
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                val json = response.body!!.string()
                                if (!response.isSuccessful) {
                                    LogHelper.e("Try to getInternetStatus onError: $json, code: ${response.code}")
                                    emitter.onError(Throwable(json))
                                    return
                                }

                                LogHelper.d("Try to getInternetStatus onSuccess: $json")
                                // Parsing runs inside the try. A reply that is not a JSON object,
                                // lacks show or internet, or fails to map is therefore reported
                                // through onError instead of escaping the callback.
                                emitter.onNext(parseIntenetStatus(json))
                                emitter.onComplete()
                            } catch (exception: Throwable) {
                                exception.printStackTrace()
                                emitter.onError(exception)
                            }
                        }
                    })

        }
    }

    // The reply to a command tree sent to /rci/ mirrors the tree: the status sits under show/internet.
    fun parseIntenetStatus(json: String): InternetStatus
            = gson.fromJson(JsonParser.parseString(json).asJsonObject.getAsJsonObject("show").getAsJsonObject("internet").get("status"), InternetStatus::class.java)

    /**
     * Builds the shared client once; later calls find it non-null and skip the builder. Connects
     * and reads time out after 5 seconds and writes after 10, so an unreachable router ends in
     * onFailure after the connect timeout.
     */
    private fun initClientIfNeeded() {
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(OkHttpLoggingInterceptor())
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build()
        }
    }

    /**
     * Wraps only transport failures reported through onFailure and keeps their message. Callers
     * can tell a failed connection apart from a non-2xx reply, which arrives as a plain Throwable.
     */
    inner class CantGetDataException(message: String?) : Exception(message)
}
