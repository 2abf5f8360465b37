/*
 * Drives the networks list on the main activity, reached through networksList(), and the screens
 * its rows and tiles open. The seeded networks are Home, Cottage and Garage, and their uids net-1,
 * net-2 and net-3 follow from the reorder check. Results are read from visible texts, the
 * NetworksManager, Robolectric's toasts and log, and started intents. Screen changes are
 * asynchronous, so most checks poll with waitFor.
 */
package com.beldebex.knext.ui.refactored.networks

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.copiedText
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.drag
import com.beldebex.knext.TestKNextApplication.Companion.networksList
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The networks list as a signed-in user opens it, and the screens its rows open, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworksListScreenTest {
    /**
     * Each test runs signed in, so the list fills from the cloud's networks.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Read through the dependency graph on every use, so it is the manager the app itself is
     * using.
     */
    private val networks get() = KNextApplication.dependencyGraph.networksManager

    /**
     * lazy calls networksList() once, on first use. JUnit builds a new test object for each test,
     * so every test gets its own list.
     */
    private val list by lazy { networksList() }
    /**
     * A getter, so it always names the activity the list is currently attached to.
     */
    private val main get() = list.requireActivity()

    @Test
    fun networkIsListedWithItsEventCountAndOpensItsDashboard() {
        // one event this week (the seed's is a year old)
        TestKNextApplication.standIns!!.cloud.event("net-1", "Router Test router restarted")
        // The seeded event is a year old, so only the event just added counts toward this week's
        // "1".
        waitFor("the event count") { "1" in texts(list.requireView()) }
        // Tapping the tag Summer filters the list to Cottage; a second tap removes the filter.
        tap(list.requireView(), "Summer")
        waitFor("only the tagged network") { texts(list.requireView()).let { "Cottage" in it && "Home" !in it } }
        tap(list.requireView(), "Summer")
        waitFor("every network again") { "Home" in texts(list.requireView()) }

        tap(list.requireView(), "Home")

        shown<DashboardFragment>(main)
        // Opening Home's dashboard makes net-1 the current network.
        assertEquals("net-1", networks.currentNetworkUid)
    }

    /** A network with no routers opens its dashboard, which leads back to the networks list. */
    @Test
    fun networkWithoutRoutersLeadsBackToTheList() {
        // Captured once so the callback and the wait check the same activity.
        val activity = main
        var dashboard: DashboardFragment? = null
        // Registered recursively, so nested fragments are reported too; it keeps the last resumed
        // DashboardFragment.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is DashboardFragment) dashboard = f
            }
        }, true)
        click(list.requireView(), "Cottage")
        waitFor("the dashboard, then the networks list again") {
            // null == false is false, so this cannot pass before a dashboard has resumed; it then
            // needs that dashboard removed and a resumed networks list.
            dashboard?.isAdded == false && TestKNextApplication.fragments(activity).any { it is NetworksListFragment && it.isResumed }
        }
        // Even after leading back, the current network stays Cottage, net-2.
        assertEquals("net-2", networks.currentNetworkUid)
        // the dashboard's states, mapped for the network's empty device list, went on: none ended its stream
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { "Changes observable terminated" in it })
    }

    /** A network dragged by its handle from first to third place in one drag; the order is saved when editing ends. */
    @Test
    fun networksAreReorderedInEditModeAndTheLastNetworkIsRemembered() {
        // The edit button enters edit mode, which shows the rows in a separate RecyclerView.
        tap(list.requireView().findViewById(R.id.btnEdit))
        waitFor("the networks to reorder") { list.requireView().findViewById<RecyclerView>(R.id.rvEditNetworks)?.childCount == 3 }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvEditNetworks)
        // The rows must be in the seed order before dragging.
        assertEquals(listOf("Home", "Cottage", "Garage"), texts(rows))
        // In edit mode the button's caption reads as the done word.
        assertEquals(main.getString(R.string.activity_profile_editDone), list.requireView().findViewById<TextView>(R.id.tvEditWord).text.toString())
        // each row stands 48dp high at least, its handle apart from the next row's
        (0 until 3).map(rows::getChildAt).zipWithNext { row, next ->
            assertTrue(row.height >= 48 * main.resources.displayMetrics.density)
            // Child coordinates are relative to their row, so adding row.top puts each handle in
            // list coordinates; one handle must end above the next begins.
            assertTrue(row.top + row.findViewById<View>(R.id.acivDragHandle).bottom < next.top + next.findViewById<View>(R.id.acivDragHandle).top)
        }

        // to just past the third row's end: further, the list would scroll on under the finger
        val first = rows.getChildAt(0)
        // Moves the handle by the third row's bottom minus the first row's bottom, plus 2 px. With
        // three 48 px rows starting at 0 that is 144 − 48 + 2 = 98 px.
        drag(first.findViewById(R.id.acivDragHandle), rows.getChildAt(2).bottom - first.bottom + 2f)
        // The second tap ends editing, which saves the order.
        tap(list.requireView().findViewById(R.id.btnEdit))
        // Sorted by order, Home (net-1) now comes last, after Cottage and Garage.
        waitFor("the new order in the cloud") { awaitOnMain(networks.retrieveNetworks().firstOrError()).sortedBy { it.order }.map { it.uid } == listOf("net-2", "net-3", "net-1") }

        click(list.requireView(), KNextApplication.instance.getString(R.string.activity_networks_list_remember_selected_network))
        // Tapping the remember option turns the manager's remember flag on.
        assertTrue(networks.getRememberNetworkFlag())
    }

    @Test
    fun supportLinksOpenAndDiagnosticsRun() {
        click(list.requireView(), KNextApplication.instance.getString(R.string.fragment_technical_support_title))
        val support = shown<TechnicalSupportFragment>(main)

        click(support.requireView(), KNextApplication.instance.getString(R.string.fragment_technical_support_knowledge_btn))
        // The knowledge-base button starts a view intent whose data is an http or https link.
        started("the knowledge base") { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("http") }

        click(support.requireView(), KNextApplication.instance.getString(R.string.fragment_technical_support_community_run_diagnostics))
        // Diagnostics starts TestPageActivity.
        started("the diagnostics page") { it.component?.className == TestPageActivity::class.java.name }
    }

    @Test
    fun telegramCodeIsShownAndCopied() {
        click(list.requireView(), KNextApplication.instance.getString(R.string.fragment_telegram_title))
        val telegram = shown<TelegramFragment>(main)
        // The bot code appears once loaded, as six digits somewhere on the screen.
        waitFor("the bot code") { texts(telegram.requireView()).any { Regex("\\d{6}").containsMatchIn(it) } }

        click(telegram.requireView().findViewById(R.id.tvStepOne))
        // Tapping step one copies the register command to the clipboard.
        val copied = copiedText()
        // The message argument prints the copied text if the match fails.
        assertTrue(copied, copied.matches(Regex("/register \\d+")))
        // The digits after "/register " must also appear in some text on screen.
        assertTrue(texts(telegram.requireView()).toString(), texts(telegram.requireView()).any { it.contains(copied.removePrefix("/register ")) })
    }

    @Test
    fun warrantyIsRegisteredRefusedForAnUnknownSerialAndUnregistered() {
        click(list.requireView(), KNextApplication.instance.getString(R.string.fragment_warranty_title))
        val warranty = shown<WarrantyFragment>(main)

        // Opens the add-device sheet, types the serial and confirms it; each call starts from the
        // warranty screen.
        fun register(serial: String) {
            tap(warranty.requireView(), main.getString(R.string.fragment_warranty_btnAddDevice))
            val sheet = shown<GetTextBottomSheetDialog>(main)
            type(sheet.requireView().findViewById(R.id.tilValue), serial)
            click(sheet.requireView().findViewById(R.id.positiveButton))
        }
        // The unknown serial SN9999 is refused with the add-failed toast.
        register("SN9999")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == KNextApplication.instance.getString(R.string.fragment_warranty_addFailed) }
        register("SN0001")
        waitFor("the registered router") { texts(warranty.requireView()).any { it.contains("SN0001") } }
        // The expected toast date is today plus two years, computed when the assertion runs.
        assertEquals("Warranty registered until ${java.time.LocalDate.now().plusYears(2)}", ShadowToast.getTextOfLatestToast())

        // Targets the end icon of the first row in the warranty container, the just-registered
        // SN0001.
        tap(warranty.requireView().findViewById<android.view.ViewGroup>(R.id.llWarrantyContainer).getChildAt(0).findViewById(R.id.ivIconEnd))
        click(shown<ConfirmBottomSheetDialog>(main).requireView().findViewById(R.id.positiveButton))
        // Removal is confirmed by the delete-success toast, awaited because the cloud call is
        // asynchronous.
        waitFor("the cloud's unregistration") { ShadowToast.getTextOfLatestToast() == KNextApplication.instance.getString(R.string.fragment_warranty_deleteSuccessToast) }
        // After removal no text on the warranty screen may mention SN0001.
        assertTrue(texts(warranty.requireView()).none { it.contains("SN0001") })
    }
}
