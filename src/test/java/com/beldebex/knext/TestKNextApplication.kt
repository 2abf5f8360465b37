package com.beldebex.knext

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.standins.StandInSettings
import com.beldebex.standins.StandIns
import dagger.internal.Provider
import io.reactivex.Completable
import io.reactivex.Single
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The application as Robolectric runs it (it picks a `Test` + application class by name): before the
 * app's own onCreate it starts the stand-ins on loopback and points the app at them, and initialises
 * Firebase as a device's FirebaseInitProvider would, since Robolectric runs no provider before
 * Application.onCreate.
 */
class TestKNextApplication : KNextApplication() {
    override fun onCreate() {
        standIns?.stop()
        standIns = StandIns.start().also { StandInSettings.apply(this, it) }
        super.onCreate()
    }

    companion object {
        /** The stand-ins of the current test's application. */
        var standIns: StandIns? = null

        /** The state a sign-in leaves: onboarding seen, the account's token, and one network as the app stores it. */
        fun signInWithStoredNetwork(networkName: String) {
            SharedPrefManager(KNextApplication.instance).setOnboardingShown()
            TokenStorage(KNextApplication.dependencyGraph.storage).set("token-of-the-stand-in-account")
            KNextApplication.dependencyGraph.storage.put("networks", listOf(NetworkModel().apply { uid = "network-1"; this.networkName = networkName }))
        }

        /**
         * Brings the process to ON_START as a device does: the process lifecycle's provider (Robolectric creates
         * providers only on use), then the launcher; at ON_START the app starts its CoAP core.
         */
        fun startProcess() {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            Robolectric.buildActivity(StartScreenActivity::class.java).setup()
        }

        /** A manager as the app's Dagger graph provides it to the screens. */
        fun <T> managed(provider: String): T {
            val graph = KNextApplication.dependencyGraph
            @Suppress("UNCHECKED_CAST")
            return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
        }

        /** The router stand-in as the app knows a device of the user's network. */
        fun routerDevice(): DeviceModel {
            val router = standIns!!.router
            return DeviceModel().apply {
                cid = router.cid()
                name = "Test router"
                network = ""
                type = "router"
                ipPort = router.address()
                login = "admin"
                password = "secret"
            }
        }

        /** Waits up to 20 s for the result, which the app delivers on the main looper. */
        fun <T : Any> awaitOnMain(source: Single<T>): T {
            var result: Result<T>? = null
            source.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
            val deadline = System.currentTimeMillis() + 20_000
            while (result == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            return result!!.getOrThrow()
        }

        /** Waits up to 20 s for the completion, which the app delivers on the main looper. */
        fun awaitOnMain(source: Completable) {
            awaitOnMain(source.toSingleDefault(Unit))
        }
    }
}
