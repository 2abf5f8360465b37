package com.beldebex.knext

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.standins.StandInSettings
import com.beldebex.standins.StandIns
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonArray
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowChoreographer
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
            awaitOnMain(graph.userManager.getUser().firstOrError())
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
            opened.reversed().forEach { leave(it, Lifecycle.State.DESTROYED) }
            opened.clear()
            // The process ends with the test: the router's command dispatcher, which the app keeps in a static map, goes with it.
            managed<DeviceManager>("provideDeviceManagerProvider").deleteDispatcherForCid(standIns!!.router.cid())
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

        // ---- Screens as a user sees them (networks list, adding routers)

        private val opened = mutableListOf<ActivityController<*>>()

        /**
         * Opens the activity an intent names, as the system does for the app: the screen below it stops
         * (its navigator and presenter let go); [stopProcess] closes them all.
         */
        fun <T : Activity> open(intent: Intent): T {
            opened.lastOrNull()?.let { leave(it, Lifecycle.State.CREATED) }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<T>
            return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
        }

        /** The opened activity of [activity]'s class as it is now: a change of appearance recreates it as a new one. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Activity> recreated(activity: T): T = opened.last { it.get().javaClass == activity.javaClass }.get() as T

        /** Takes an opened activity down to the state, from whatever state it is in. */
        private fun leave(controller: ActivityController<*>, state: Lifecycle.State) {
            val current = (controller.get() as LifecycleOwner).lifecycle.currentState
            if (current.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (current.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state == Lifecycle.State.DESTROYED && current != Lifecycle.State.DESTROYED) controller.destroy()
        }

        /** Waits until the app starts an activity the intent of which matches, and returns that intent; the app's other starts are passed over. */
        fun started(what: String, matches: (Intent) -> Boolean): Intent {
            var found: Intent? = null
            waitFor(what) {
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(matches)?.also { found = it } != null
            }
            return found!!
        }

        /** The activity of class T that the app starts next, opened as the system does. */
        inline fun <reified T : Activity> next(): T = open(started(T::class.java.simpleName) { it.component?.className == T::class.java.name })

        /** The networks list as the signed-in app opens it (the main screen's Networks start), once it shows the account's network "Home". */
        fun networksList(): NetworksListFragment {
            val main = open<MainActivity>(MainActivity.Companion.StartAction.Networks.genIntent(KNextApplication.instance))
            return shown<NetworksListFragment>(main).also { list -> waitFor("the account's networks") { "Home" in texts(list.requireView()) } }
        }

        /** Runs the main looper (frames included) until [condition] holds, up to [seconds]; then fails naming [what]. */
        fun waitFor(what: String = "the screen to settle", seconds: Int = 20, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "not seen within $seconds s: $what" }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(30)
            }
        }

        /** The fragments the activity shows, nested ones included. */
        fun fragments(activity: FragmentActivity): List<Fragment> = fragments(activity.supportFragmentManager)

        /** Waits until the activity shows a resumed fragment of class T, and returns it. */
        inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
            waitFor(T::class.java.simpleName) { fragments(activity).any { it is T && it.isResumed && it.view != null } }
            return fragments(activity).filterIsInstance<T>().last { it.isResumed }
        }

        /** Clicks the shown view under root whose own text is [text], or the nearest ancestor with it that handles clicks. */
        fun click(root: View, text: String) {
            // found once the screen has settled: a list that reloads replaces the rows found before
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch("\"$text\"") { tappable(root, text) }
        }

        /** Taps the view showing [text] under root (or the row or button that holds it) twice in quick succession, as a double tap. */
        fun doubleTap(root: View, text: String) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch("\"$text\"", times = 2) { tappable(root, text) }
        }

        private fun tappable(root: View, text: String): View {
            var view: View? = viewWithText(root, text) ?: error("no \"$text\" in ${texts(root)}")
            while (view != null && shownViews(view).none(::handlesTaps)) view = view.parent as? View
            return shownViews(checkNotNull(view) { "\"$text\" handles no tap" }).first(::handlesTaps)
        }

        /** Taps the view, or the first view inside it that handles taps (a design item's button or switch), where it stands on the screen. */
        fun click(view: View) = tap(shownViews(view).first(::handlesTaps))

        private fun handlesTaps(view: View) = view.hasOnClickListeners() || view is CompoundButton

        /** Scrolls the lists under root, as a finger does, until the text shows. */
        fun reveal(root: View, text: String) {
            for (list in shownViews(root).filterIsInstance<RecyclerView>()) {
                for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                    if (text in texts(root)) return
                    list.scrollToPosition(position)
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                }
            }
        }

        fun shownViews(root: View): List<View> = when {
            !root.isShown -> emptyList()
            root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) }
            else -> listOf(root)
        }

        /**
         * The shown texts under [root] that a user can't read as light on dark: each text's colour against the colour of
         * the nearest background behind it (its own or tint, its parents' or its window's) needs 4.5:1, 3:1 for large or
         * bold titles, and that background must be the darker; each is named with its contrast.
         */
        fun unreadableOnDark(root: View): List<String> = shownViews(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() && it.width > 0 }.mapNotNull { text ->
            val back = generateSequence<View>(text) { it.parent as? View }.firstNotNullOf { view ->
                val drawable = view.background?.current ?: return@firstNotNullOf null
                val color = (view.backgroundTintList ?: (drawable as? GradientDrawable)?.color ?: (drawable as? MaterialShapeDrawable)?.fillColor)
                    ?.let { it.getColorForState(view.drawableState, it.defaultColor) } ?: (drawable as? ColorDrawable)?.color
                color?.takeIf { Color.alpha(it) == 255 }
            }
            val fore = ColorUtils.compositeColors(text.currentTextColor, back)
            val sp = text.textSize / text.resources.displayMetrics.scaledDensity
            val ratio = ColorUtils.calculateContrast(fore, back)
            "\"${text.text}\" ${"%.1f".format(ratio)}:1".takeIf {
                ratio < (if (sp >= 18 || text.typeface?.isBold == true && sp >= 14) 3.0 else 4.5) || ColorUtils.calculateLuminance(back) > ColorUtils.calculateLuminance(fore)
            }
        }

        /** Types into a design edit field (or a plain one) as the keyboard does. */
        fun type(field: View, text: String) {
            val edit = if (field is EditText) field else shownViews(field).filterIsInstance<EditText>().first()
            onScreen(edit).setText(text)
            ShadowLooper.idleMainLooper()
        }

        // ---- screens driven as a user does (router card and internet connections) ----

        /** The activity's window and the windows of the dialogs (sheets) its fragments show, topmost last. */
        fun windows(activity: FragmentActivity): List<View> =
            listOf(activity.window.decorView) + fragments(activity).mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView }

        /** The topmost window that shows [text], once one does (its lists scrolled as a finger does). */
        fun windowWith(activity: FragmentActivity, text: String): View {
            waitFor(text) { windows(activity).any { reveal(it, text); text in texts(it) } }
            return windows(activity).last { text in texts(it) }
        }

        /** The shown view whose text is [text], in the topmost window that has one. */
        fun viewWithText(activity: FragmentActivity, text: String): TextView =
            viewWithText(windowWith(activity, text), text) as TextView

        /** Taps the view showing [text] (or the row or button that holds it) in the topmost window that shows it. */
        fun tapText(activity: FragmentActivity, text: String) = click(windowWith(activity, text), text)

        /** The editor that a tap on the internet connections' row showing [row] opens. */
        inline fun <reified T : Activity> connectionEditor(row: String): T {
            tapText(internetConnections(), row)
            return next<T>()
        }

        /** Taps the end icon (the add button) of the row showing [text]. */
        fun tapEndIcon(activity: FragmentActivity, text: String) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch("the end icon of \"$text\"") {
                var row: View = viewWithText(activity, text)
                while (row.findViewById<View?>(R.id.ivIconEnd) == null) row = row.parent as View
                row.findViewById(R.id.ivIconEnd)
            }
        }

        /** Back, as a user presses it: the top screen finishes and closes (the scopes it opened with it) and the one below it comes back. */
        fun back() {
            leave(opened.removeAt(opened.lastIndex).also { it.get().finish() }, Lifecycle.State.DESTROYED)
            opened.lastOrNull()?.restart()?.resume()
            ShadowLooper.idleMainLooper()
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

        /** The router's configuration of one interface, as the connection editors read it. */
        fun interfaceConfiguration(name: String): JsonObject {
            val interfaces: DeviceInterfacesControlManager = managed("provideDeviceInterfacesControlManagerProvider")
            return awaitOnMain(interfaces.getInterfaceInfo(currentNetworkRouter(), name).firstOrError()).getAsJsonObject(name)
        }

        /** The router card as a tap on the dashboard's router row opens it (Screens' router screen). */
        fun routerCard(router: DeviceModel = currentNetworkRouter()): DeviceCardActivity =
            open(Screens.AuthorizedFlow.KeeneticScreen(router).getActivityIntent(KNextApplication.instance))

        /** The internet connections screen as the router card's "Internet" tile opens it from the dashboard, once its list is shown. */
        fun internetConnections(): InternetActivity {
            openDashboard()
            val card = routerCard()
            tapText(card, card.getString(R.string.activity_device_card_item_internet))
            return next<InternetActivity>().also { screen -> waitFor("connections") { screen.binding.rvConnectionsList.childCount > 0 } }
        }

        // ---- the network dashboard and its features

        /**
         * Signed in, the app opens the networks list as its start does (MainActivity, StartAction.Networks);
         * the user taps the network [networkName] and the dashboard shows its router and the router's connected devices.
         */
        fun openDashboard(networkName: String = "Home"): MainActivity {
            val app = KNextApplication.instance
            val activity = open<MainActivity>(MainActivity.Companion.StartAction.Networks.genIntent(app))
            waitFor("network $networkName listed") { viewWithText(activity.window.decorView, networkName) != null }
            tap(activity.window.decorView, networkName)
            waitFor("the dashboard's router and its connected devices") {
                fragment<DashboardFragment>(activity)?.view?.let { viewWithText(it, "Test router") != null && viewWithText(it, activity.getString(R.string.fragment_dashboard_item_cd_online, 3)) != null } == true
            }
            return activity
        }

        /** The shown fragment of that class, searched through the activity's fragment managers. */
        inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
            fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }

        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The texts shown under [view], lists scrolled through. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is RecyclerView -> (0 until (view.adapter?.itemCount ?: 0)).flatMap { position -> rowOf(view, position)?.let(::texts).orEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The shown view under [view] whose text is [text], lists scrolled to it. */
        fun viewWithText(view: View, text: String): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is RecyclerView -> (0 until (view.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position -> rowOf(view, position)?.let { viewWithText(it, text) } }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
            else -> null
        }

        /** A list's row at [position], scrolled into view. */
        private fun rowOf(list: RecyclerView, position: Int): View? {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            return list.layoutManager?.findViewByPosition(position)
        }

        /** Types [text] into the field with the id [field] under [view], as a user does on its edit box. */
        fun type(view: View, field: Int, text: String) {
            fun editOf(v: View): EditText? = when (v) {
                is EditText -> v
                is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editOf(v.getChildAt(it)) }
                else -> null
            }
            onScreen(editOf(view.findViewById(field) ?: throw AssertionError("no field $field"))!!).setText(text)
        }

        /** The window of the shown dialog fragment of that class. */
        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): View =
            fragment<T>(activity)?.dialog?.window?.decorView ?: throw AssertionError("no ${T::class.simpleName} shown")

        /** The activity that [activity] started last, created with the intent it was given. */
        fun started(activity: Activity): Activity = startedController(activity).get()

        /** The activity that [activity] started last, created with the intent it was given, as the system drives it. */
        fun startedController(activity: Activity): ActivityController<out Activity> {
            val intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("${activity.javaClass.simpleName} started nothing")
            return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        }

        /**
         * Chooses [item] from the bar on the activity's screen as a user does: taps the item's action on the bar,
         * or opens the bar's overflow menu and taps the item there.
         */
        fun chooseMenuItem(activity: Activity, item: Int) {
            ShadowLooper.idleMainLooper()
            val bar = toolbars(activity.window.decorView).firstOrNull { it.isShown && it.menu.findItem(item)?.isVisible == true }
                ?: throw AssertionError("no bar on ${activity.javaClass.simpleName}'s screen offers ${activity.resources.getResourceEntryName(item)}")
            val action = bar.findViewById<View?>(item)
            if (action != null && action.isShown) tap(action) else {
                val title = bar.menu.findItem(item).title.toString()
                tap(shownViews(bar).first { it.javaClass.simpleName == "OverflowMenuButton" })
                fun popupItem() = popupWindows().firstNotNullOfOrNull { viewWithText(it, title) }
                waitFor("\"$title\" in the bar's overflow menu") { popupItem() != null }
                tap(popupItem()!!)
            }
            // a list (the overflow menu) clicks its item once its pressed state has shown
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        }

        private fun toolbars(view: View): List<Toolbar> = when (view) {
            is Toolbar -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The title that the bar on the activity's screen shows, once it shows one with a size. */
        fun barTitle(activity: Activity): String {
            fun title() = toolbars(activity.window.decorView).filter { it.isShown && it.height > 0 }.firstNotNullOfOrNull { bar ->
                shownViews(bar).filterIsInstance<TextView>().firstOrNull { it.width > 0 && it.text.isNotEmpty() && it.text == bar.title }
            }
            waitFor("a title on ${activity.javaClass.simpleName}'s bar") { title() != null }
            return title()!!.text.toString()
        }

        /** The text a copy put on the clipboard. */
        fun copiedText(): String =
            RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

        /** Taps the back arrow on the bar on the activity's screen where it stands: the bar's button a reader hears as "Navigate up", showing its picture. */
        fun tapBackArrow(activity: Activity) {
            ShadowLooper.idleMainLooper()
            val arrows = ArrayList<View>().also { found -> toolbars(activity.window.decorView).filter { it.isShown }.forEach { it.findViewsWithText(found, activity.getString(R.string.toolbar_up_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) } }
            tap(arrows.firstOrNull { (it as? android.widget.ImageView)?.drawable != null } ?: throw AssertionError("no back arrow on ${activity.javaClass.simpleName}'s bar"))
        }

        /** The windows of the popups (menus) shown over the app's windows. */
        fun popupWindows(): List<View> = WindowManagerGlobal.getInstance().let { windows ->
            windows.viewRootNames.map { windows.getRootView(it) }.filter { it.isShown && it.layoutParams.let { params -> params is WindowManager.LayoutParams && params.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW } }
        }

        /** The view, which a user can reach only where it is shown with a size. */
        fun <T : View> onScreen(view: T): T {
            check(view.isShown && view.width > 0 && view.height > 0) {
                "${view.javaClass.simpleName} ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""} is not on the screen (${view.width}x${view.height}, shown: ${view.isShown})"
            }
            return view
        }

        /** [button] shows its shape (an image with a size) on the screen, with [word] over or by it. */
        fun assertWorded(button: View, word: String) {
            val shape = (button as? android.widget.ImageView)?.drawable ?: button.background
            val label = viewWithText(button.parent as View, word) ?: throw AssertionError("no \"$word\" by ${button.resources.getResourceEntryName(button.id)}")
            fun area(view: View) = IntArray(2).also { onScreen(view).getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
            check(shape != null && shape.intrinsicWidth > 0 && Rect.intersects(area(button), area(label))) { "\"$word\" stands on no shape" }
        }

        /** Taps the text [text] under [view] as a user does, once the screen has settled: a touch on the middle of the text, given to its window. */
        fun tap(view: View, text: String) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch("\"$text\"") { viewWithText(view, text) ?: throw AssertionError("no \"$text\" in ${texts(view)}") }
        }

        /**
         * Taps [target] as a user does, at [heightFraction] of its height (and across its middle, or [fromEnd] px before
         * its end), scrolled into sight once the screen has settled: the touch goes to its window.
         */
        fun tap(target: View, heightFraction: Float = 0.5f, fromEnd: Float? = null) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch(named(target), heightFraction, fromEnd) { target }
        }

        /** Touches [target] where it stands and holds it until its long press acts, as a user does. */
        fun longPress(target: View) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch(named(target), hold = ViewConfiguration.getLongPressTimeout() + 100L) { target }
        }

        /** Touches [target] where it stands and drags it [dy] px down (up if negative) in one touch, as a user does. */
        fun drag(target: View, dy: Float) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            touch(named(target), dy = dy) { target }
        }

        /**
         * Touches the view [find] gives ([what]) where it stands once the screen has settled as a user sees it: looked
         * up again while it is not in its window (a list that reloads replaces the row found before), scrolled into
         * sight, and standing attached, shown and in sight at the same place two frames running, its list's item
         * animations over, so that neither a reload nor rows that an answer shows take it from under the finger; then
         * touched once. The finger is lifted after [hold] ms, or moved [dy] px a frame at a time and lifted there;
         * [times] touches follow each other 100 ms apart (a double tap).
         */
        private fun touch(what: String, heightFraction: Float = 0.5f, fromEnd: Float? = null, hold: Long = 0, dy: Float = 0f, times: Int = 1, find: () -> View?) {
            var target: View? = null
            var before: Spot? = null
            val deadline = System.currentTimeMillis() + 20_000
            while (true) {
                if (target?.isAttachedToWindow != true) target = find()
                val spot = target?.let { spotOf(it, heightFraction, fromEnd) }
                if (spot != null && spot == before) break
                before = spot
                check(System.currentTimeMillis() < deadline) {
                    target?.let { "${named(it)} did not stand still in sight within 20 s (${it.width}x${it.height}, shown: ${it.isShown}, attached: ${it.isAttachedToWindow})" } ?: "no $what within 20 s"
                }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(30)
            }
            val (_, x, y) = before!!
            val window = target!!.rootView
            repeat(times) {
                if (it > 0) {
                    // 100 ms pass, frames drawn in their time (the looper's idling would let animations run on the clock)
                    ShadowChoreographer.setPaused(true)
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    ShadowChoreographer.setPaused(false)
                }
                val time = SystemClock.uptimeMillis()
                window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
                if (hold > 0) ShadowLooper.idleMainLooper(hold, TimeUnit.MILLISECONDS)
                val steps = if (dy == 0f) 0 else 20
                for (step in 1..steps) {
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    Thread.sleep(30)
                    window.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / steps, 0))
                }
                window.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0))
            }
            ShadowLooper.idleMainLooper()
        }

        /** Where a touch on [view] goes in its window, and the view's size. */
        private data class Spot(val view: View, val x: Float, val y: Float, val width: Int, val height: Int)

        /** The spot of a touch on [view] once it is scrolled into sight; null while it is not attached and shown with that spot in sight. */
        private fun spotOf(view: View, heightFraction: Float, fromEnd: Float?): Spot? {
            if (!view.isAttachedToWindow || !view.isShown || view.width == 0 || view.height == 0) return null
            // a list's rows stand still once its item animations (a reload's changes, moves, removals) are over
            if (generateSequence(view.parent) { it.parent }.any { it is RecyclerView && it.isAnimating }) return null
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + (if (fromEnd == null) view.width / 2f else view.width - fromEnd)
            val y = at[1] + view.height * heightFraction
            val inSight = Rect()
            return Spot(view, x, y, view.width, view.height).takeIf { view.getGlobalVisibleRect(inSight) && inSight.contains(x.toInt(), y.toInt()) }
        }

        private fun named(view: View) = "${view.javaClass.simpleName} ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""}"

        // Router applications: the list the dashboard's applications tile opens, and taps through it.

        /** Opens the applications list by the dashboard's tile. Returns once the list shows its applications. */
        fun openApplications(): ApplicationsActivity {
            val dashboard = openDashboard()
            tap(dashboard.window.decorView, dashboard.getString(R.string.activity_applications))
            val list = next<ApplicationsActivity>()
            waitFor("the applications") { list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount > 0 }
            return list
        }

        /** The user comes back to [screen] from the one it started: it starts again if it had stopped, and resumes. */
        fun returnTo(screen: Activity) {
            val controller = opened.first { it.get() === screen }
            when ((screen as LifecycleOwner).lifecycle.currentState) {
                Lifecycle.State.CREATED -> controller.restart().resume()
                Lifecycle.State.RESUMED -> controller.pause().resume()
                else -> controller.resume()
            }
            ShadowLooper.idleMainLooper()
        }

        /** Taps the row showing [name] in [list] (scrolled to it; the user comes back to the list first) and opens the screen it starts. */
        fun openFrom(list: Activity, name: String): Activity {
            if (!(list as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) returnTo(list)
            val rows = list.findViewById<RecyclerView>(R.id.rv)
            // the row is found once the screen has settled (a list that reloads on coming back replaces its rows)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            waitFor("a row $name") {
                (0 until rows.adapter!!.itemCount).any { rows.scrollToPosition(it); ShadowLooper.idleMainLooper(); rowWith(rows, name) != null }
            }
            // a start left over from before, such as the launch screen's Onboarding, is not this row's
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
            touch("the row $name") { rowWith(rows, name) }
            return startNext(list)
        }

        /** The view [id] of the list [rows], scrolled to the row that holds it. */
        fun <T : View> rowView(rows: RecyclerView, id: Int): T {
            waitFor("a row with ${rows.resources.getResourceEntryName(id)}") {
                (0 until rows.adapter!!.itemCount).any { rows.scrollToPosition(it); ShadowLooper.idleMainLooper(); rows.findViewById<View>(id) != null }
            }
            return rows.findViewById(id)
        }

        /** Creates the screen [from] started next, with its intent, as the system would; a start with no screen named (a link) is passed over. */
        fun startNext(from: Activity): Activity {
            return open(started("${from.javaClass.simpleName}'s next screen") { it.component != null })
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

        /** Taps the switch of the custom switch [id] of [screen]. */
        fun toggle(screen: View, id: Int) {
            tap(screen.findViewById<View>(id).findViewById(R.id.sw))
        }

        /** In the folder picker [screen] shows, opens each of [folders] in turn and selects the last one. */
        fun pickFolder(screen: FragmentActivity, vararg folders: String) {
            fun picker() = fragments(screen.supportFragmentManager).filterIsInstance<SelectTorrentStorageDialog>().firstOrNull()
            waitFor("the folder picker") { picker()?.dialog != null }
            val dialog = picker()!!.dialog as AlertDialog
            for (folder in folders) {
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
                waitFor("folder $folder") { rowWith(dialog.window!!.decorView, folder) != null }
                touch("folder $folder") { rowWith(dialog.window!!.decorView, folder) }
                waitFor("folder $folder opened") { picker()!!.currentPath.trimEnd('/').endsWith(folder) || picker()!!.currentPath == "$folder:/" }
            }
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        }

        /** Taps [text] in the sheet or dialog [screen] shows. */
        fun tapInSheet(screen: FragmentActivity, text: String) {
            fun row() = fragments(screen.supportFragmentManager).filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { sheet -> sheet.dialog?.window?.decorView?.let { rowWith(it, text) ?: buttonWith(it, text) } }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            waitFor("$text in a sheet") { row() != null }
            touch(text) { row() }
        }

        /** What the router stand-in answers to a read of [req], e.g. "show/rc/service". */
        fun router(req: String): JsonObject = JsonParser.parseString(standIns!!.router.read(req)).asJsonObject

        // ---- network rules: the screens behind the router card's "Network rules" tile

        /** The screen that the network rules' tile [title] opens, reached from the dashboard through the router card. */
        inline fun <reified T : Activity> openNetworkRule(title: Int): T {
            openDashboard()
            val card = routerCard()
            tapText(card, card.getString(R.string.activity_netwok_rules_title))
            val rules = next<NetworkRulesActivity>()
            waitFor("the network rules") { !rules.binding.knProgressBar.isShown }
            tapText(rules, rules.getString(title))
            return next()
        }

        /** The row of a rule list (its container's child) that shows [text]. */
        fun childWith(container: ViewGroup, text: String): View =
            (0 until container.childCount).map(container::getChildAt).firstOrNull { text in texts(it) } ?: error("no \"$text\" in ${texts(container)}")

        /** Saves from the editor's menu; once the editor closes, the screen below it comes back. */
        fun saveAndClose(editor: Activity) {
            chooseMenuItem(editor, R.id.action_save)
            waitFor("${editor.javaClass.simpleName} saved and closed") { editor.isFinishing }
            back()
        }

        /** What the router stand-in answers to a read of a list, e.g. "ip/static". */
        fun routerList(req: String): JsonArray = JsonParser.parseString(standIns!!.router.read(req)).asJsonArray

        /** The router's maintenance screen, as a tap on the router card's Management tile opens it from the dashboard. */
        fun openManagement(): ManagementActivity {
            openDashboard()
            val card = routerCard()
            // the tile opens once the card shows the router's information (its firmware), as a user sees it
            waitFor("the router's information") { card.binding.management.isShown && card.binding.tvNdmsVersion.text.toString() == router("show/version")["title"].asString }
            click(card.binding.management)
            return next()
        }

    }
}
