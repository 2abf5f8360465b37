/*
 * Tests the torrent screens against the router's show/torrent and torrent JSON. The main test
 * pauses and removes torrents from long-press sheets, adds a magnet link and refuses the same hash
 * in capitals. It then sets the settings screen's folder and port after two busy ports are
 * refused. The other tests check a magnet link with no hash, a typed port kept after the users
 * screen, and the users list after coming back. Rows are found by their text among the ListView's
 * attached children, so a row that is not attached reads as null.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.fragments
import com.beldebex.knext.TestKNextApplication.Companion.longPress
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.pickFolder
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.startNext
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.widgets.ProgressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The router's torrents listed from the applications list, paused, removed and added, and their folder set. */
@RunWith(RobolectricTestRunner::class)
class TorrentsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun torrentsArePausedRemovedAddedAndStoredWhereChosen() {
        // Opened from a fresh applications list; the cast is there for pickFolder, tapInSheet and
        // the other helpers that take a FragmentActivity.
        val torrents = openFrom(openApplications(), app.getString(R.string.application_name_torrent)) as FragmentActivity
        // Both torrents must be attached before any menu is used.
        waitFor("the torrents") { row(torrents, "debian.iso") != null && row(torrents, "photos.zip") != null }
        // The end icon must carry the more-actions wording.
        assertWorded(row(torrents, "debian.iso")!!.findViewById(R.id.ivIconEnd), app.getString(R.string.button_more_actions))

        // the row shows no arrow, and a long press on the torrent's name opens its menu
        assertFalse(row(torrents, "debian.iso")!!.findViewById<View>(R.id.ivEndArrow).isShown)
        // A long press on the name text alone opens the menu.
        longPress(row(torrents, "debian.iso")!!.findViewById(R.id.tvName))
        tapInSheet(torrents, app.getString(R.string.torrent_menu_stop))
        // debian.iso is id 1; the wait ends once the router reports status 0 for it.
        waitFor("debian.iso paused") { torrent(1)?.get("status")?.asInt == 0 }

        // This time the long press is on the whole row.
        longPress(row(torrents, "photos.zip")!!)
        tapInSheet(torrents, app.getString(R.string.torrent_menu_delete))
        // torrent(2) is null once no entry with id 2 is left.
        waitFor("photos.zip removed") { torrent(2) == null }

        chooseMenuItem(torrents, R.id.action_add_torrent)
        // startNext gives the add screen the menu item started.
        val add = startNext(torrents)
        type(add.window.decorView, R.id.etUrl, "magnet:?xt=urn:btih:89abcdef0123456789abcdef0123456789abcdef&dn=ubuntu.iso")
        tap(add.findViewById<View>(R.id.btnAdd))
        // The new torrent is found by the name its dn parameter gave.
        waitFor("ubuntu.iso added") { router("show/torrent")["torrents"].asJsonArray.any { it.asJsonObject["name"].asString == "ubuntu.iso" } }
        // the same torrent (its info hash in capitals) under another name is a duplicate
        type(add.window.decorView, R.id.etUrl, "magnet:?xt=urn:btih:89ABCDEF0123456789ABCDEF0123456789ABCDEF&dn=ubuntu-copy.iso")
        // The same hash in capitals under another dn must be refused as a duplicate.
        tap(add.findViewById<View>(R.id.btnAdd))
        waitFor("the link refused as a duplicate") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_torrent_add_duplicate) }
        // Exactly these two remain, in this order: photos.zip was removed and the copy was not
        // added.
        assertEquals(listOf("debian.iso", "ubuntu.iso"), router("show/torrent")["torrents"].asJsonArray.map { it.asJsonObject["name"].asString })

        returnTo(torrents)
        chooseMenuItem(torrents, R.id.action_torrent_settings)
        val settings = startNext(torrents) as FragmentActivity
        // USB:/Downloads as the folder shows the saved settings have loaded.
        waitFor("the torrent settings") { settings.findViewById<KNActionView>(R.id.avDirectory).getNameText() == "USB:/Downloads" }
        // the FTP server's and the UDP proxy's ports are taken
        for ((port, service) in listOf("21" to "ftp", "4022" to "udpxy")) {
            // Port 21 and port 4022 are each typed and saved, and each must be refused with the
            // service that holds it.
            type(settings.window.decorView, R.id.etWebadminPort, port)
            chooseMenuItem(settings, R.id.action_save)
            // The message is looked for inside the port field's own view.
            waitFor("port $port refused") { app.getString(R.string.nextTextInputLayout_error_port_is_busy, service) in texts(settings.findViewById(R.id.etWebadminPort)) }
        }
        // 8090 is a port the test expects to be free.
        type(settings.window.decorView, R.id.etWebadminPort, "8090")
        tap(settings.findViewById<View>(R.id.btnSelectDirectory))
        pickFolder(settings, "USB", "Media")
        chooseMenuItem(settings, R.id.action_save)
        // Folder and port are both saved by this one save.
        waitFor("the folder saved") { router("torrent")["directory"].asString == "USB:/Media" }
        // The port sits inside rpc-port, not at the top level of the torrent JSON.
        assertEquals(8090, router("torrent")["rpc-port"].asJsonObject["port"].asInt)
    }

    @Test
    fun aMagnetLinkWithoutItsHashIsReportedInvalid() {
        val torrents = openFrom(openApplications(), app.getString(R.string.application_name_torrent)) as FragmentActivity
        waitFor("the torrents") { row(torrents, "debian.iso") != null }
        chooseMenuItem(torrents, R.id.action_add_torrent)
        val add = startNext(torrents)
        // The link has only a dn parameter and no xt hash.
        type(add.window.decorView, R.id.etUrl, "magnet:?dn=ubuntu.iso")
        tap(add.findViewById<View>(R.id.btnAdd))
        // The refusal is read from the latest toast.
        waitFor("the link reported invalid") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_torrent_add_invalid) }
    }

    @Test
    fun unsavedSettingsStayAfterTheUsersScreen() {
        val torrents = openFrom(openApplications(), app.getString(R.string.application_name_torrent)) as FragmentActivity
        waitFor("the torrents") { row(torrents, "debian.iso") != null }
        chooseMenuItem(torrents, R.id.action_torrent_settings)
        val settings = startNext(torrents) as FragmentActivity
        waitFor("the torrent settings") { settings.findViewById<KNActionView>(R.id.avDirectory).getNameText() == "USB:/Downloads" }
        // 8091 is typed but never saved.
        type(settings.window.decorView, R.id.etWebadminPort, "8091")
        tap(settings.findViewById<View>(R.id.btnManageUsers))
        // The users screen is opened and left without any change.
        startNext(settings)
        returnTo(settings)
        // The reload counts as finished once no ProgressDialogFragment is left.
        waitFor("the settings reloaded") { fragments(settings).none { it is ProgressDialogFragment } }
        // The unsaved 8091 must still be in the field after the reload.
        assertEquals("8091", settings.findViewById<KNEditText>(R.id.etWebadminPort).text)
    }

    @Test
    fun torrentUsersStayListedWhenTheUserComesBack() {
        val torrents = openFrom(openApplications(), app.getString(R.string.application_name_torrent)) as FragmentActivity
        waitFor("the torrents") { row(torrents, "debian.iso") != null }
        chooseMenuItem(torrents, R.id.action_torrent_settings)
        val settings = startNext(torrents) as FragmentActivity
        // alice must be listed before the screen is left and returned to.
        waitFor("the torrent users") { "alice" in shownTexts(settings.findViewById(R.id.llUsersContainer)) }
        returnTo(settings)
        waitFor("the settings reloaded") { fragments(settings).none { it is ProgressDialogFragment } }
        // alice must still be listed after the reload.
        assertTrue("alice" in shownTexts(settings.findViewById(R.id.llUsersContainer)))
    }

    /** The list's row that shows [name]. */
    private fun row(screen: FragmentActivity, name: String): View? = screen.findViewById<ListView>(R.id.lvTorrentsList).let { list ->
        (0 until list.childCount).map(list::getChildAt).firstOrNull { name in shownTexts(it) }
    }

    /** The torrent [id] as the router's torrent client holds it. */
    private fun torrent(id: Int) = router("show/torrent")["torrents"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
}
