package com.beldebex.knext

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.standins.StandInSettings
import com.beldebex.standins.StandIns
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.internal.Provider
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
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
            screens.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            screens.clear()
            launcher!!.pause().stop().destroy()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // the router connection DeviceManager keeps in a static map ends with the process
            managed<DeviceManager>("provideDeviceManagerProvider").deleteDispatcherForCid(standIns!!.router.cid())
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

        // Router applications (E1-E8): the list the dashboard's applications tile opens, and taps through it.

        /**
         * Opens the applications list as the dashboard's tile does, from the state the dashboard leaves: the account's
         * networks retrieved, the first one current, and its router signed in to with its admin account (the
         * credentials LoginDevicePresenter saves). Returns once the list shows its applications.
         */
        fun openApplications(): ApplicationsActivity {
            val graph = KNextApplication.dependencyGraph
            val network = awaitOnMain(graph.networksManager.retrieveNetworks().firstOrError()).first()
            graph.networksManager.currentNetwork = network
            val devices: DeviceRepository = managed("provideDeviceRepositoryProvider")
            devices.save(devices.getDevicesForNetwork(network.uid).first().apply { login = "admin"; password = "secret" }, false)
            val intent = Screens.AuthorizedFlow.AppsScreen.getActivityIntent(RuntimeEnvironment.getApplication())
            val list = open(ApplicationsActivity::class.java, intent)
            waitFor("the applications") { list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 0 }
            return list
        }

        /** The screens a test opened, closed as the user leaves the app (stopProcess), so that the process goes to the background. */
        private val screens = mutableListOf<ActivityController<out Activity>>()

        /** Creates [screen] with [intent] as the system would, up to resumed. */
        fun <T : Activity> open(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

        /** The user comes back to [screen] from the one it started: it is paused and resumed as the system does. */
        fun returnTo(screen: Activity) {
            screens.first { it.get() === screen }.pause().resume()
            ShadowLooper.idleMainLooper()
        }

        /** Taps the row showing [name] in [list] (scrolled to it) and opens the screen it starts. */
        fun openFrom(list: Activity, name: String): Activity {
            val rows = list.findViewById<RecyclerView>(R.id.rv)
            waitFor("a row $name") {
                (0 until rows.adapter!!.itemCount).any { rows.scrollToPosition(it); ShadowLooper.idleMainLooper(); rowWith(rows, name) != null }
            }
            rowWith(rows, name)!!.performClick()
            ShadowLooper.idleMainLooper()
            return startNext(list)
        }

        /** The view [id] of the list [rows], scrolled to the row that holds it. */
        fun <T : View> rowView(rows: RecyclerView, id: Int): T {
            waitFor("a row with ${rows.resources.getResourceEntryName(id)}") {
                (0 until rows.adapter!!.itemCount).any { rows.scrollToPosition(it); ShadowLooper.idleMainLooper(); rows.findViewById<View>(id) != null }
            }
            return rows.findViewById(id)
        }

        /** Creates the activity [from] last started, with its intent, as the system would. */
        fun startNext(from: Activity): Activity {
            val intent = Shadows.shadowOf(from).nextStartedActivity!!
            @Suppress("UNCHECKED_CAST")
            return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        }

        /** The innermost clickable view whose texts include [text]. */
        fun rowWith(view: View, text: String): View? {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) rowWith(view.getChildAt(i), text)?.let { return it }
            }
            return view.takeIf { it.isClickable && text in shownTexts(it) }
        }

        /** The button of the KNButtonView that shows [text]: its text sits beside the button. */
        fun buttonWith(view: View, text: String): View? = when {
            view is KNButtonView -> view.takeIf { text in shownTexts(it) }?.findViewById(R.id.button)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonWith(view.getChildAt(it), text) }
            else -> null
        }

        /** The texts [view] shows. */
        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Types [text] into the field of the custom input [id] of [screen]. */
        fun type(screen: View, id: Int, text: String) {
            screen.findViewById<View>(id).findViewById<EditText>(R.id.edittext).setText(text)
            ShadowLooper.idleMainLooper()
        }

        /** Taps the switch of the custom switch [id] of [screen]. */
        fun toggle(screen: View, id: Int) {
            screen.findViewById<View>(id).findViewById<View>(R.id.sw).performClick()
            ShadowLooper.idleMainLooper()
        }

        /** Taps [view] where it takes taps: itself or the first of its views that is clickable. */
        fun tap(view: View) {
            fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
            clickable(view)!!.performClick()
            ShadowLooper.idleMainLooper()
        }

        /** In the folder picker [screen] shows, opens each of [folders] in turn and selects the last one. */
        fun pickFolder(screen: FragmentActivity, vararg folders: String) {
            fun picker() = fragments(screen.supportFragmentManager).filterIsInstance<SelectTorrentStorageDialog>().firstOrNull()
            waitFor("the folder picker") { picker()?.dialog != null }
            val dialog = picker()!!.dialog as AlertDialog
            for (folder in folders) {
                waitFor("folder $folder") { rowWith(dialog.window!!.decorView, folder) != null }
                rowWith(dialog.window!!.decorView, folder)!!.performClick()
                waitFor("folder $folder opened") { picker()!!.currentPath.trimEnd('/').endsWith(folder) || picker()!!.currentPath == "$folder:/" }
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }

        /** Taps [text] in the sheet or dialog [screen] shows. */
        fun tapInSheet(screen: FragmentActivity, text: String) {
            fun row() = fragments(screen.supportFragmentManager).filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { sheet -> sheet.dialog?.window?.decorView?.let { rowWith(it, text) ?: buttonWith(it, text) } }
            waitFor("$text in a sheet") { row() != null }
            row()!!.performClick()
            ShadowLooper.idleMainLooper()
        }

        /** Every fragment [manager] holds, with theirs. */
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** What the router stand-in answers to a read of [req], e.g. "show/rc/service". */
        fun router(req: String): JsonObject = JsonParser.parseString(standIns!!.router.read(req)).asJsonObject

        /** Lets the main looper run until [condition] holds, for up to 20 s. */
        fun waitFor(what: String, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "no $what within 20 s" }
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
        }
    }
}
