package com.beldebex.knext

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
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
import org.robolectric.Shadows.shadowOf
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

        // ---- screens driven as a user does (router card and internet connections) ----

        /** Lets the main looper run until [condition] holds, up to 20 s, while the stand-ins answer. */
        fun awaitUntil(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }

        /** The activity's window and the windows of the dialogs its fragments show, topmost last. */
        fun windows(activity: FragmentActivity): List<View> {
            fun dialogs(manager: FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
                listOfNotNull((fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) + dialogs(fragment.childFragmentManager)
            }
            return listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager)
        }

        /** The shown view whose text is [text], in the topmost window that has one. */
        fun viewWithText(activity: FragmentActivity, text: String): TextView? {
            fun find(view: View): TextView? = when {
                !view.isShown -> null
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return windows(activity).reversed().firstNotNullOfOrNull { find(it) }
        }

        /** Types [text] into the [index]th shown text field of the topmost window that has one (a sheet over its screen). */
        fun typeText(activity: FragmentActivity, text: String, index: Int = 0) {
            fun fields(view: View): List<EditText> = when {
                !view.isShown -> emptyList()
                view is EditText -> listOf(view)
                view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
                else -> emptyList()
            }
            windows(activity).map { fields(it) }.last { it.isNotEmpty() }[index].setText(text)
            ShadowLooper.idleMainLooper()
        }

        /** The activity [from] has started (the next one of [type]), created and shown as the system does. */
        fun <T : Activity> opened(from: Activity, type: Class<T>): T {
            var intent: Intent? = null
            awaitUntil {
                intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                intent != null
            }
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /**
         * The router as the dashboard lists it: the account's networks read from the cloud, the first made the
         * current network (as picking it in the networks list does), and its router's record.
         */
        fun currentNetworkRouter(): DeviceModel {
            val networks: NetworksManager = managed("provideNetworksManagerProvider")
            val network = awaitOnMain(networks.retrieveNetworks().firstOrError()).first()
            networks.currentNetwork = network
            return network.deviceModelList.first()
        }

        /** The router card as a tap on the dashboard's router row opens it (Screens' router screen). */
        fun routerCard(router: DeviceModel = currentNetworkRouter()): DeviceCardActivity =
            Robolectric.buildActivity(DeviceCardActivity::class.java,
                Screens.AuthorizedFlow.KeeneticScreen(router).getActivityIntent(KNextApplication.instance)).setup().get()

        /** The internet connections screen as the router card's "Internet" tile opens it, once its list is shown. */
        fun internetConnections(): InternetActivity {
            val card = routerCard()
            tapText(card, card.getString(R.string.activity_device_card_item_internet))
            return opened(card, InternetActivity::class.java).also { screen -> awaitUntil { screen.binding.rvConnectionsList.childCount > 0 } }
        }

        /**
         * Waits for the view showing [text] and taps it as a user does: the touch goes to the view, or to the row
         * that holds it, or else to the button laid over it (a clickable sibling).
         */
        fun tapText(activity: FragmentActivity, text: String) {
            awaitUntil { viewWithText(activity, text) != null }
            var view: View = viewWithText(activity, text)!!
            while (!view.isClickable) {
                val parent = view.parent as ViewGroup
                view = if (parent.isClickable) parent
                else (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it.isClickable && it.isShown } ?: parent
            }
            view.performClick()
            ShadowLooper.idleMainLooper()
        }
    }
}
