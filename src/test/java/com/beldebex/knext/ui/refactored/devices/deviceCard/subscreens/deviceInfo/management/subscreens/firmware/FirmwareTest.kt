/*
 * Opens the firmware screen from Management and checks its title, release and notes link. It then
 * switches the update channel through a pick sheet and a confirm sheet, turns auto-update off and
 * reopens the screen to see the channel kept. On the components screen a component is selected,
 * the update sheet offers saving the firmware image, and then the update runs. Its end shows as a
 * ConfirmBottomSheetDialog, after which the router's component list is read. The second test
 * checks that this completion sheet appears once while the status keeps being polled.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware

import android.content.Intent
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.barTitle
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.fragments
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openManagement
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.toggle
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.ComponentsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Management's firmware row opens the firmware screen with the router's release; its components
 * screen lists the router's components, and a component selected there is installed with the update; the update
 * sheet saves the router's firmware image first. The Draft update channel and auto-update off are set on the router,
 * and the channel is shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun aSelectedComponentIsInstalledWithTheUpdate() {
        val management = openManagement()
        waitFor("the firmware row") { management.binding.keeneticOs.isShown }
        click(management.binding.keeneticOs)
        val firmware = next<FirmwareActivity>()
        assertEquals(firmware.getString(R.string.activity_firmware), barTitle(firmware))
        // The wait needs both the components button and the 4.03 release in the list, so the taps
        // that follow find loaded rows.
        waitFor("the router's firmware") { firmware.findViewById<View?>(R.id.btnComponents)?.isShown == true && "4.03" in texts(firmware.binding.rv) }
        // the release's notes, asked for on the router's update channel, open from its row
        waitFor("the release notes") { firmware.findViewById<View>(R.id.avCurrentVersion).findViewById<View>(R.id.ivEndArrow).isShown }
        tap(firmware.findViewById<View>(R.id.avCurrentVersion))
        // The notes open through an intent whose data is the notes page for release 4.03.
        started("the release notes") { it.data.toString() == "https://help.example.test/release-notes/4.03" }

        val draft = firmware.getString(R.string.sandbox_type_draft)
        tap(firmware.findViewById<View>(R.id.avSandbox))
        tapInSheet(firmware, draft)
        // Changing the channel needs a second confirmation; only that sheet's positive button
        // sends it.
        click(shown<ConfirmBottomSheetDialog>(firmware).requireView().findViewById(R.id.positiveButton))
        // The router must read draft and the Draft label must be in the list at the same time.
        waitFor("the Draft channel on the router and shown") { router("show/rc/components/auto-update")["channel"]?.asString == "draft" && draft in texts(firmware.binding.rv) }
        // The switch sits inside the recycler; turning it off must set disable to true on the
        // router's auto-update.
        toggle(firmware.binding.rv, R.id.swAutoUpdate)
        waitFor("auto-update off on the router") { router("show/rc/components/auto-update")["disable"]?.asBoolean == true }
        back()
        // The reopened screen must show the Draft channel again.
        click(management.binding.keeneticOs)
        val reopened = next<FirmwareActivity>()
        waitFor("the Draft channel shown again") { draft in texts(reopened.binding.rv) }

        click(reopened.findViewById(R.id.btnComponents))
        val components = next<ComponentsActivity>()
        val list = shown<ComponentsFragment>(components).requireView()
        waitFor("the router's components") { listOf("DLNA media server", "Open package support").all { it in texts(list) } }
        // Tapping the row selects the component, so the update that follows includes it.
        click(list, "Open package support")
        click(list.findViewById(R.id.btnUpdate))
        val sheet = shown<FirmwareUpdateAlertBottomSheet>(components).requireView()
        // Saving the image starts a create-document picker. The test only checks that the picker
        // was started and goes on without answering it.
        click(sheet.findViewById(R.id.btnSaveFirmware))
        started("the document picker for the router's firmware image") { it.action == Intent.ACTION_CREATE_DOCUMENT }
        click(sheet.findViewById(R.id.btnUpdate))

        // The update takes longer than the other waits, so this one gets 30 seconds; the confirm
        // sheet marks its end.
        waitFor("the update done", seconds = 30) { fragments(components).any { it is ConfirmBottomSheetDialog } }
        val installed = router("components/list")["component"].asJsonObject
        // The selected component appears as opkg with its installed version, and also in the
        // comma-separated components list of show/version.
        assertEquals("4.03.C.6.0-0", installed["opkg"].asJsonObject["installed"].asString)
        assertTrue(router("show/version")["ndw"].asJsonObject["components"].asString.split(",").contains("opkg"))
    }

    @Test
    fun theUpdatesCompletionIsShownOnce() {
        val management = openManagement()
        waitFor("the firmware row") { management.binding.keeneticOs.isShown }
        click(management.binding.keeneticOs)
        val firmware = next<FirmwareActivity>()
        waitFor("the components button") { firmware.findViewById<View?>(R.id.btnComponents)?.isShown == true }
        click(firmware.findViewById(R.id.btnComponents))
        val components = next<ComponentsActivity>()
        val list = shown<ComponentsFragment>(components).requireView()
        waitFor("the router's components") { "Open package support" in texts(list) }
        click(list, "Open package support")
        click(list.findViewById(R.id.btnUpdate))
        click(shown<FirmwareUpdateAlertBottomSheet>(components).requireView().findViewById(R.id.btnUpdate))
        waitFor("the update done", seconds = 30) { fragments(components).any { it is ConfirmBottomSheetDialog } }
        // the router goes on reporting the finished update, and the completion sheet stays one
        val done = System.currentTimeMillis()
        // Waits over seven seconds so the screen polls the status at least twice more after the
        // update is reported done.
        waitFor("two more status polls") { System.currentTimeMillis() - done > 7000 }
        // However many polls report the finished update, exactly one completion sheet may exist.
        assertEquals(1, fragments(components).count { it is ConfirmBottomSheetDialog })
    }
}
