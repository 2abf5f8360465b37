/*
 * Drives a network's settings screen through its views and checks each edit by reading network
 * net-1 back from the cloud. settings() puts the networks list in edit mode and taps "Home", and
 * both tests start from the settings fragment it returns. After each typed change or confirmed
 * sheet, the test waits on a condition read through cloudNetwork() or the screen's texts instead
 * of asserting at once. The first test ends by deleting the network, so that step has to come
 * last.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ListView
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.networksList
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A network's settings, opened from the networks list in edit mode, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkSettingsScreenTest {
    /**
     * The rule signs a user into the cloud for each test, so the networks list opened below
     * belongs to that account.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * A getter, not a stored value, so each access reads the application's current dependency
     * graph.
     */
    private val networks get() = KNextApplication.dependencyGraph.networksManager

    /**
     * Created on first use and then reused for the rest of the test; JUnit makes a new test
     * instance per method, so each test opens its own list.
     */
    private val list by lazy { networksList() }
    private val main get() = list.requireActivity()

    /** Opens the settings of the network "Home" as a user does: edit mode, then a tap on the network. */
    private fun settings(): NetworkSettingsFragment {
        // Edit mode is entered first because this test expects the network rows to open settings
        // only from the edit list rvEditNetworks.
        tap(list.requireView().findViewById(R.id.btnEdit))
        // The view lookup can return null before edit mode is drawn; the let plus == true turns
        // that case into false, so waitFor keeps waiting instead of failing.
        waitFor("the networks in edit mode") { list.requireView().findViewById<View>(R.id.rvEditNetworks)?.let { "Home" in texts(it) } == true }
        // The row is chosen by its text "Home" inside the edit list, not by position.
        tap(list.requireView().findViewById(R.id.rvEditNetworks), "Home")
        val settings = shown<NetworkSettingsFragment>(main)
        // The name appearing in the fragment's texts shows that the network's data has loaded into
        // the screen.
        waitFor("the network's name") { "Home" in texts(settings.requireView()) }
        return settings
    }

    /**
     * Takes the first value the manager's stream gives for net-1, or an error if it ends empty,
     * and waits for it, so each call shows the cloud's current state.
     */
    private fun cloudNetwork() = awaitOnMain(networks.retrieveOneNetwork("net-1").firstOrError())

    @Test
    fun renamedNetworkKeepsItsNameWhenItsNoteIsSavedAndIsDeletedAfterConfirmation() {
        val settings = settings()
        // Nothing is pressed after typing, so the name must be saved from the field's edit alone.
        type(settings.requireView().findViewById(R.id.networkName), "Cottage")
        waitFor("the new name in the cloud") { cloudNetwork().networkName == "Cottage" }
        type(settings.requireView().findViewById(R.id.networkNote), "by the lake")
        waitFor("the note in the cloud") { cloudNetwork().note == "by the lake" }
        // Read again after the note save, to show that saving the note did not write back an older
        // name.
        assertEquals("Cottage", cloudNetwork().networkName)
        type(settings.requireView().findViewById(R.id.networkNote), "")
        // Either null or an empty string counts as a cleared note.
        waitFor("the note cleared in the cloud") { cloudNetwork().note.isNullOrEmpty() }

        // The tags row's end icon opens a text sheet for the new tag.
        tap(settings.requireView().findViewById<View>(R.id.knaTags).findViewById(R.id.ivIconEnd))
        val sheet = shown<GetTextBottomSheetDialog>(main)
        type(sheet.requireView().findViewById(R.id.tilValue), "Lake")
        click(sheet.requireView().findViewById(R.id.positiveButton))
        waitFor("the tag in the cloud") { cloudNetwork().tags == listOf("Lake") }
        // findViewById returns the first view with id chip, which is the single tag "Lake" added
        // above.
        touchCloseIcon(settings.requireView().findViewById(R.id.chip))
        waitFor("the tag removed from the cloud") { cloudNetwork().tags.isNullOrEmpty() }
        waitFor("the tag gone from the screen") { "Lake" !in texts(settings.requireView()) }

        click(settings.requireView().findViewById(R.id.tvDeleteNetwork))
        click(shown<ConfirmBottomSheetDialog>(main).requireView().findViewById(R.id.positiveButton))
        shown<NetworksListFragment>(main)
        // Checks the account's full network list, so the check passes only once no entry with uid
        // net-1 is left.
        waitFor("the network to leave the account") { awaitOnMain(networks.retrieveNetworks().firstOrError()).none { it.uid == "net-1" } }
    }

    @Test
    fun managersAreAddedByEmailAMalformedOneIsRefusedAndOneIsRemovedAfterConfirmation() {
        val settings = settings()
        // Each call taps the managers title's end icon, types into the sheet and presses the
        // positive button, then returns the sheet so a caller can inspect a refused entry.
        fun add(email: String): GetTextBottomSheetDialog {
            tap(settings.requireView().findViewById<View>(R.id.tvManagersTitle).findViewById(R.id.ivIconEnd))
            val sheet = shown<GetTextBottomSheetDialog>(main)
            type(sheet.requireView().findViewById(R.id.tilValue), email)
            click(sheet.requireView().findViewById(R.id.positiveButton))
            return sheet
        }
        add("friend@example.test")
        waitFor("the first manager") { "friend@example.test" in texts(settings.requireView()) }
        add("neighbour@example.test")
        waitFor("the second manager") { "neighbour@example.test" in texts(settings.requireView()) }
        val refused = add("not an e-mail")
        // A refused address leaves the sheet resumed and showing the email error text; both must
        // hold.
        assertTrue(refused.isResumed && KNextApplication.instance.getString(R.string.nextTextInputLayout_error_isEmail) in texts(refused.requireView()))
        refused.dismiss()

        val rows = settings.requireView().findViewById<ListView>(R.id.lvManagers)
        // Only rows the ListView has created are children, so the manager row is searched among
        // those by its text.
        val friend = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "friend@example.test" in texts(it) }
        tap(friend.findViewById(R.id.ivIconEnd))
        click(shown<ConfirmBottomSheetDialog>(main).requireView().findViewById(R.id.positiveButton))
        // The list must be exactly the second manager, which shows that only the chosen row was
        // removed.
        waitFor("the manager to leave the network") { cloudNetwork().networkManagers.map { it.email } == listOf("neighbour@example.test") }
    }

    /** Touches the close icon at the end of [chip], once it is drawn, as a finger does. */
    private fun touchCloseIcon(chip: Chip) {
        // The bitmap matches the chip's size, so the chip is drawn at the size it has on screen
        // before the touch.
        chip.draw(Canvas(Bitmap.createBitmap(chip.width, chip.height, Bitmap.Config.ARGB_8888)))
        // The touch lands 12 dp before the chip's end, converted to pixels by density: at density
        // 2 that is 24 px from the right edge.
        tap(chip, fromEnd = 12 * chip.resources.displayMetrics.density)
    }
}
