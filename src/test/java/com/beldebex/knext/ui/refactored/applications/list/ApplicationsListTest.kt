package com.beldebex.knext.ui.refactored.applications.list

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapBackArrow
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Assert.assertEquals
import com.beldebex.knext.ui.refactored.applications.subscreens.ApplicationsSubscreensActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The applications list the dashboard's tile opens, an application switched from it, and a router that is offline. */
@RunWith(RobolectricTestRunner::class)
class ApplicationsListTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    /** Every application the router's components offer is listed; the UDP proxy's switch turns its service off, and the list reads it back. */
    @Test
    fun listsTheRoutersApplicationsAndSwitchesOne() {
        val names = listOf(R.string.application_name_cifs, R.string.application_name_aft, R.string.application_name_ftp,
            R.string.application_name_sftp, R.string.application_name_webdav, R.string.application_name_dlna,
            R.string.application_name_torrent, R.string.application_name_udpProxy, R.string.application_name_ipsec,
            R.string.application_name_ikev2, R.string.application_name_ipsecL2tp, R.string.application_name_pptp).map(app::getString)
        val rows = openApplications().findViewById<RecyclerView>(R.id.rv)
        assertTrue(names.toString(), rowTexts(rows).containsAll(names))

        val udpProxy = app.getString(R.string.application_name_udpProxy)
        assertTrue(switchOf(rows, udpProxy).isChecked)
        // a tap on its name opens its settings and leaves its switch as it was
        tap(rows, udpProxy)
        started("the UDP proxy's settings") { it.component?.className == ApplicationsSubscreensActivity::class.java.name }
        assertTrue(switchOf(rows, udpProxy).isChecked)
        tap(switchOf(rows, udpProxy))
        waitFor("the UDP proxy switched off") { !router("show/rc/service").has("udpxy") }

        // the list opened again reads the service back, and its up arrow returns to the dashboard
        val again = openApplications()
        assertFalse(switchOf(again.findViewById(R.id.rv), udpProxy).isChecked)
        tapBackArrow(again)
        waitFor("the list left by its up arrow") { again.isFinishing }
    }

    /** A router the app cannot reach, and has not seen yet, gets the offline row instead of its applications. */
    @Test
    fun anOfflineRouterShowsTheOfflineRow() {
        TestKNextApplication.standIns!!.router.stop()
        val graph = KNextApplication.dependencyGraph
        graph.networksManager.currentNetwork = awaitOnMain(graph.networksManager.retrieveNetworks().firstOrError()).first()
        val list = open<ApplicationsActivity>(Screens.AuthorizedFlow.AppsScreen.getActivityIntent(app))
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        waitFor("the list") { rows.adapter!!.itemCount > 1 }
        assertEquals(listOf("Test router", app.getString(R.string.activity_applications_item_device_offline)), rowTexts(rows))
    }

    /** The texts of every row, each scrolled into view. */
    private fun rowTexts(rows: RecyclerView): List<String> = (0 until rows.adapter!!.itemCount).flatMap { row(rows, it).let(::shownTexts) }

    private fun row(rows: RecyclerView, position: Int): View {
        rows.scrollToPosition(position)
        waitFor("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun switchOf(rows: RecyclerView, name: String): SwitchCompat =
        (0 until rows.adapter!!.itemCount).firstNotNullOf { row(rows, it).takeIf { row -> name in shownTexts(row) } }.findViewById(R.id.sw)
}
