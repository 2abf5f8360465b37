package com.beldebex.knext.ui.refactored.familyProfile

import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.idleUntil
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.startedBy
import com.beldebex.knext.TestKNextApplication.Companion.touchText
import com.beldebex.knext.TestKNextApplication.Companion.typeInto
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D12: a family profile, opened from the dashboard's family-profiles tile. */
@RunWith(RobolectricTestRunner::class)
class FamilyProfilesTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun cloud(vararg path: String): JsonElement? = TestKNextApplication.standIns!!.cloud.read(*path)

    /** "Kids" renamed, its internet paused, a router schedule chosen and the laptop assigned to it, all in the cloud. */
    @Test
    fun profileRenamedPausedScheduledAndGivenADevice() {
        val dashboard = openDashboard()
        touchText(dashboard.window.decorView, "Family profiles title")
        val profiles = startedBy(dashboard)
        idleUntil("the profiles") { viewWithText(profiles.window.decorView, "Kids") != null }
        touchText(profiles.window.decorView, "Kids")
        val card = startedBy(profiles) as FragmentActivity
        val screen = card.window.decorView
        idleUntil("the profile's card") { viewWithText(screen, "Kids") != null }

        touchText(screen, "Kids")
        typeInto(dialog<GetTextBottomSheetDialog>(card), R.id.tilValue, "Children")
        touchText(dialog<GetTextBottomSheetDialog>(card), "Ok")
        idleUntil("the new name in the cloud") { cloud("familyProfiles", "net-1", "0", "name")?.asString == "Children" }

        touchText(screen, "Internet access")
        idleUntil("the profile paused in the cloud") { cloud("familyProfiles", "net-1", "0", "access")?.asString == "deny" }

        touchText(screen, "Connected device card access schedule")
        touchText(dialog<ListBottomSheetDialog>(card), "School nights")
        idleUntil("the schedule in the cloud") { cloud("familyProfiles", "net-1", "0", "schedule", "name")?.asString == "schedule0" }

        touchText(screen, "Family profile devices title")
        val devices = startedBy(card)
        chooseMenuItem(devices, R.id.action_add)
        val assign = startedBy(devices) as FragmentActivity
        idleUntil("the unassigned laptop") { viewWithText(assign.window.decorView, "Laptop") != null }
        touchText(assign.window.decorView, "Laptop")
        touchText(dialog<ConfirmBottomSheetDialog>(assign), "Ok")
        idleUntil("the laptop in the profile") { cloud("connectedDevices", "net-1", "02:00:00:00:00:10", "fp")?.asString == "fp-1" }
        assertEquals("fp-1", cloud("connectedDevices", "net-1", "02:00:00:00:00:11", "fp")?.asString)
    }
}
