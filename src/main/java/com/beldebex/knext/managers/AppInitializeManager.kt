/*
 * Runs app startup work at lifecycle points. initOnCreate installs a global RxJava error handler,
 * sets up logging, creates directories and starts analytics. initOnStart starts the gum service,
 * refreshes client data for a logged-in user and registers for push tokens. initOnStop flags the
 * network list for refresh. initOnCreate stores the Application that later steps use with !!, so
 * it must run first with a non-null context.
 */
package com.beldebex.knext.managers

import android.app.Application
import android.os.Build
import android.util.Log
import com.beldebex.coala.CoAPHandler
import com.beldebex.coala.Coala
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.logging.LogglyLogger
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.multipleFlavor.AppPush
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit

class AppInitializeManager(
        private val storage: IStorage,
        private val authenticationManager: AuthenticationManager,
        private val userManager: UserManager,
        private val appPush: AppPush,
        private val gumStartManager: GumStartManager
) {
    /**
     * Set only by initOnCreate and dereferenced with !!, so calling initOnStart first throws, and
     * that error is only logged by its consumer.
     */
    private var context: Application? = null

    fun initOnCreate(context: Application?, os: String, app: String, cid: String) {
        this.context = context
        // No scheduler is applied, so the work runs synchronously on the calling thread during
        // subscribe, and any exception it throws reaches the error consumer.
        Single.create<Any> { emitter ->
            emitter.onSuccess(initInBackground(cid, os, app))
        }.subscribe(
                Consumer { Log.d(TAG, "initOnCreate all is ok") },
                Consumer { error ->
                    val stackTraceString = Log.getStackTraceString(error)
                    Log.e(TAG, "initOnCreate error: $error $stackTraceString")
                }
        )
    }

    fun initOnStart() {
        Single.create<Any> { emitter ->
            emitter.onSuccess(startInBackground())
        }.subscribe(
                Consumer { Log.d(TAG, "initOnStart all is ok") },
                Consumer { error ->
                    val stackTraceString = Log.getStackTraceString(error)
                    Log.e(TAG, "initOnStart error: $error $stackTraceString")
                }
        )
    }

    /**
     * The global RxJava error handler goes in first, before any later step can raise an
     * undeliverable error; the returned Any only serves as the Single's value.
     */
    private fun initInBackground(cid: String, os: String, app: String): Any {
        setupRxJava()
        setupLogging(cid, os, app)
        FileHelper.makeDirs()
        initAnalytics(cid)
        // The property is read and the value discarded, so only side effects of its getter matter
        // here.
        KNextApplication.dependencyGraph.appRemoteConfig
        return Any()
    }

    private fun initAnalytics(cid: String) {
        AppAnalytics.init(context!!, cid)
    }

    private fun setupLogging(cid: String, os: String, app: String) {
        LogHelper.setLogLevel(LogHelper.LogLevel.WARNING)
        setupLoggly(cid, os, app)
    }

    private fun setupRxJava() {
        RxJavaPlugins.setErrorHandler(Consumer { e ->
            // CoAP ack errors are expected and not logged
            if (e?.cause != null && e.cause !is CoAPHandler.AckError) {
                LogHelper.e(
                        """
    Unhandled RxJava error: ${e.message}
    ${Log.getStackTraceString(e)}
    """.trimIndent()

                )
            }
        })
    }

    private fun setupLoggly(cid: String, os: String, app: String) {
        LogHelper.addLogger(LogglyLogger(context!!, os, cid, app))
    }

    /**
     * Starts gum through GumStartManager, not through this class's own startGumService below.
     */
    private fun startInBackground(): Any {
        gumStartManager.startGumService()

        if (authenticationManager.isLoggedIn) {
            // Sends the locale language, stored push token, version name and code, and device
            // model. The subscription is not kept, so it cannot be cancelled, and failures are
            // only logged.
            userManager.updateClient(DeviceHelper.getLocale().language, storage.get("PREFS_PUSH_TOKEN", String::class.java), DeviceHelper.getVersionName(context!!), DeviceHelper.getCodeVersion(context!!), Build.MODEL).subscribe(
                    { LogHelper.d("Client data updated successful") },
                    { throwable ->
                        LogHelper.e("Error then update client data: " + throwable.javaClass.simpleName + ", " + throwable.message)
                    }
            )
        }

        // Tokens delivered here are saved for the next start, because updateClient above has
        // already read whatever value was stored before.
        appPush.init(context!!) { token: String -> storage.put("PREFS_PUSH_TOKEN", token) }

        return Any()
    }

    /**
     * Starts the gum service, and each time it reports a busy port the handler restarts it after
     * about 1.1 s, with no retry limit.
     */
    fun startGumService() {
        KNextApplication.dependencyGraph.gumService
                .start(object : Coala.OnPortIsBusyHandler {
                    override fun onPortIsBusy() {
                        LogHelper.i("Port is busy or can't connect to network")
                        // Observable.timer emits on RxJava's computation scheduler by default, so
                        // the stop, sleep and restart below run off the main thread.
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribe {
                                    LogHelper.d("Try to restart gum service")
                                    KNextApplication.dependencyGraph.gumService.stop()
                                    // Pauses 100 ms between stop and the recursive restart, which
                                    // registers a fresh busy-port handler.
                                    Thread.sleep(100)
                                    startGumService()
                                }
                    }
                })
    }

    fun initOnStop() {
        if (authenticationManager.isLoggedIn) {
            // Set only while logged in, so a logged-out stop leaves any earlier value of the flag
            // unchanged.
            storage.put("IS_NEED_UPDATE_NETWORKS_LIST", true)
        }
    }

    companion object {
        private val TAG = AppInitializeManager::class.java.simpleName
    }
}
