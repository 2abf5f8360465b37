/*
 * Follows a magnet link from the system intent to the router's torrent list. Each test opens
 * StartScreenActivity with a browsable VIEW intent. The app then moves to MainActivity, which
 * shows the device picker. Tapping "Test router" starts TorrentsListActivity with the chosen
 * device and the link in its extras. Opening that intent makes the list send the link to the
 * router, and the router's "show/torrent" answer or the latest toast shows the outcome.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import android.content.Intent
import android.net.Uri
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A magnet link opened with the app: the user picks the router with the torrent application, whose torrents list opens and adds the link to the router. */
@RunWith(RobolectricTestRunner::class)
class SelectDeviceForTorrentTest {
    /**
     * A getter, so each access reads the current application instance.
     */
    private val app get() = KNextApplication.instance

    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun magnetLinkGoesToTheChosenRoutersTorrents() {
        val magnet = Uri.parse("magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567&dn=Test+Movie%3A+1")
        val link = Intent(Intent.ACTION_VIEW, magnet).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest gives a browsable magnet VIEW intent to StartScreenActivity.
        // The !! fails the test when no activity resolves.
        assertEquals(StartScreenActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // A copy of the link with an explicit class, so the activity is opened directly with the
        // same data and category.
        open<StartScreenActivity>(Intent(link).setClassName(app, StartScreenActivity::class.java.name))

        // The start screen hands over to MainActivity, and next<MainActivity>() is read before the
        // picker fragment is looked up in it.
        val select = shown<SelectDeviceForTorrentFragment>(next<MainActivity>()).requireView()
        waitFor("the router with the torrent application") { "Test router" in texts(select) }
        tap(select, "Test router")

        // The torrents list is only recorded as started here, and its intent is inspected before
        // it is opened.
        val torrents = started("torrents list") { it.component?.className == TorrentsListActivity::class.java.name }
        // The chosen router travels as a serialized DeviceModel, and its cid must be the tapped
        // router's r-0001.
        assertEquals("r-0001", (torrents.getSerializableExtra("DEVICE_MODEL") as DeviceModel).cid)
        // The link reaches the torrents list as the same Uri, unchanged.
        assertEquals(magnet, torrents.getParcelableExtra<Uri>("torrentData"))
        // Opening the recorded intent is what makes the list add the link.
        open<TorrentsListActivity>(torrents)
        waitFor("the link added to the router's torrents") {
            // A match on the source field ties the new entry to this exact link string.
            router("show/torrent")["torrents"].asJsonArray.any { it.asJsonObject["source"]?.asString == magnet.toString() }
        }
        // the link's display name, as it reads
        assertEquals("Test Movie: 1", router("show/torrent")["torrents"].asJsonArray.last().asJsonObject["name"].asString)
    }

    /** The link is added once: when the user leaves the torrents list and comes back, it is not sent again and reported a duplicate. */
    @Test
    fun magnetLinkIsAddedOnlyOnce() {
        // A separate link from the first test, so its success toast cannot come from the earlier
        // test's add.
        val magnet = Uri.parse("magnet:?xt=urn:btih:fedcba9876543210fedcba9876543210fedcba98&dn=Once")
        open<StartScreenActivity>(Intent(Intent.ACTION_VIEW, magnet).addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, StartScreenActivity::class.java.name))
        val select = shown<SelectDeviceForTorrentFragment>(next<MainActivity>()).requireView()
        waitFor("the router with the torrent application") { "Test router" in texts(select) }
        tap(select, "Test router")
        val torrents = open<TorrentsListActivity>(started("torrents list") { it.component?.className == TorrentsListActivity::class.java.name })
        val added = torrents.getString(R.string.activity_torrent_add_success)
        waitFor("the link added") { ShadowToast.getTextOfLatestToast() == added }
        // Leaving and returning resumes the same activity, which would repeat the add if it were
        // run on resume.
        returnTo(torrents)
        // About 3 seconds, 30 rounds of 100 ms with the main looper idled each time, so a second
        // send would have time to post its own toast.
        repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        // The latest toast is still the success text, so no later toast replaced it.
        assertEquals(added, ShadowToast.getTextOfLatestToast())
    }

    /** A magnet link with no info hash is refused by the router's torrent client, and the torrents list says so. */
    @Test
    fun magnetLinkWithNoInfoHashIsRefused() {
        // The link carries only a display name and no xt parameter.
        val magnet = Uri.parse("magnet:?dn=No+hash")
        open<StartScreenActivity>(Intent(Intent.ACTION_VIEW, magnet).addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, StartScreenActivity::class.java.name))
        val select = shown<SelectDeviceForTorrentFragment>(next<MainActivity>()).requireView()
        waitFor("the router with the torrent application") { "Test router" in texts(select) }
        tap(select, "Test router")
        val torrents = open<TorrentsListActivity>(started("torrents list") { it.component?.className == TorrentsListActivity::class.java.name })
        // The refusal shows as the invalid-link toast on the torrents list.
        waitFor("the link refused") { ShadowToast.getTextOfLatestToast() == torrents.getString(R.string.activity_torrent_add_invalid) }
        assertEquals(2, router("show/torrent")["torrents"].asJsonArray.size())
    }
}
