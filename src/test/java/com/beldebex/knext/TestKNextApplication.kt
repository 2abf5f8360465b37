package com.beldebex.knext

import android.content.ContentProvider
import android.content.pm.PackageManager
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
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowLooper

/**
 * The application as Robolectric runs it (it picks a `Test` + application class by name): before the
 * app's own onCreate it starts the stand-ins on loopback and points the app at them, initialises
 * Firebase with the stand-ins' offline configuration, and creates the manifest's content providers,
 * since Robolectric creates none before Application.onCreate.
 */
class TestKNextApplication : KNextApplication() {
    override fun onCreate() {
        standIns?.stop()
        standIns = StandIns.start().also { StandInSettings.apply(this, it) }
        createProviders()
        super.onCreate()
    }

    /** The manifest's content providers, created before the application's onCreate as a device does. */
    private fun createProviders() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { ContentProviderController.of(Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).create(it) }
    }

    /** A test's frame as a rule: the process started and signed in to the cloud before the test, stopped after it. */
    class SignedInToCloud : ExternalResource() {
        override fun before() {
            startProcess()
            signInToCloud()
        }

        override fun after() = stopProcess()
    }

    companion object {
        /** The stand-ins of the current test's application. */
        var standIns: StandIns? = null

        /** The state a sign-in leaves: onboarding seen, the account's token, and one network as the app stores it. */
        fun signInWithStoredNetwork(networkName: String) {
            SharedPrefManager(KNextApplication.instance).setOnboardingShown()
            TokenStorage(KNextApplication.dependencyGraph.storage).set(standIns!!.cloud.issueToken())
            KNextApplication.dependencyGraph.storage.put("networks", listOf(NetworkModel().apply { uid = "network-1"; this.networkName = networkName }))
        }

        /**
         * Signs in to the cloud stand-in as the sign-in screens do: the sign-in service's code is exchanged for
         * the account's token (AuthMainPresenter), which the legal-terms step then keeps (RegionLegalsPresenter).
         */
        fun signInToCloud() {
            val graph = KNextApplication.dependencyGraph
            awaitOnMain(graph.authenticationManager.auth(standIns!!.cloud.issueCode()))
            TokenStorage(graph.storage).apply { set(getTempTokenAndRemove()) }
        }

        /** Brings the process to ON_START as a device does: the launcher opens; at ON_START the app starts its CoAP core. */
        fun startProcess() {
            launcher = Robolectric.buildActivity(StartScreenActivity::class.java).setup()
        }

        private var launcher: ActivityController<StartScreenActivity>? = null

        /**
         * Ends a test begun with [startProcess] as a user leaves the app: the launcher closes, the process goes
         * to the background (the process lifecycle tells it after its 700 ms delay; the app stops its CoAP core),
         * then the stand-ins stop. The process lifecycle outlives the test, so the next test starts from there.
         */
        fun stopProcess() {
            launcher!!.pause().stop().destroy()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            standIns!!.stop()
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

        /** A screen or router as a presenter sees it: each call the presenter makes goes to [onCall]. */
        inline fun <reified T> screen(crossinline onCall: (name: String, args: Array<Any?>) -> Unit = { _, _ -> }): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> onCall(method.name, args ?: emptyArray()).let { null }
                }
            } as T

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
