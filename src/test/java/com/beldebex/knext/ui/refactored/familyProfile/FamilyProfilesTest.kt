/*
 * Checks the family-profile screens against the cloud data held by standIns. Each test opens the
 * dashboard, taps the family-profiles tile and follows every started activity in turn, driving
 * bottom sheets by their visible text. Results are read as cloud JSON through cloud(path) and
 * polled with waitFor, because the app writes asynchronously. One test renames, pauses, schedules
 * and assigns a device. The other sets the avatar twice by feeding picker and cropper results back
 * through Robolectric's shadowOf.
 */
package com.beldebex.knext.ui.refactored.familyProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A family profile, opened from the dashboard's family-profiles tile. */
@RunWith(RobolectricTestRunner::class)
class FamilyProfilesTest {
    /**
     * Both tests need a signed-in account, whose seeded network net-1 holds the profile "Kids".
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Path parts go straight to the cloud's read. The result is nullable, so callers use ?. on
     * leaf values and !! where a branch has to exist.
     */
    private fun cloud(vararg path: String): JsonElement? = TestKNextApplication.standIns!!.cloud.read(*path)

    /** "Guests" added; "Kids" renamed, its internet paused, a router schedule chosen and the laptop assigned to it, all in the cloud. */
    @Test
    fun profileRenamedPausedScheduledAndGivenADevice() {
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, dashboard.getString(R.string.activity_family_profiles_title))
        val profiles = started(dashboard)
        // "Kids" is the seeded profile; its row shows once the list has loaded.
        waitFor("the profiles") { viewWithText(profiles.window.decorView, "Kids") != null }
        // a new profile added by Add on the list's bar
        chooseMenuItem(profiles, R.id.action_add)
        // The cast also smart-casts the val profiles, so the next line can pass it to dialog
        // without casting again.
        type(dialog<GetTextBottomSheetDialog>(profiles as FragmentActivity), R.id.tilValue, "Guests")
        tap(dialog<GetTextBottomSheetDialog>(profiles), profiles.getString(R.string.dialog_ok))
        waitFor("the new profile listed and in the cloud") {
            // Waits for the new profile both as a row on screen and as an entry named "Guests" in
            // net-1's profile array.
            viewWithText(profiles.window.decorView, "Guests") != null && cloud("familyProfiles", "net-1")!!.asJsonArray.any { it.asJsonObject["name"].asString == "Guests" }
        }
        // its internet blocked from its row, which says so readably on the white list
        tap((viewWithText(profiles.window.decorView, "Guests")!!.parent.parent as View).findViewById(R.id.llState))
        // The expected row text is the internet label formatted with the "off" state word.
        val blocked = profiles.getString(R.string.activity_family_profiles_internet, profiles.getString(R.string.activity_family_profiles_state_off))
        waitFor("Guests blocked") { viewWithText(profiles.window.decorView, blocked) != null }
        // 4.5:1 is the WCAG AA contrast minimum for normal text; here it is measured against
        // white.
        assertTrue(ColorUtils.calculateContrast((viewWithText(profiles.window.decorView, blocked) as TextView).currentTextColor, Color.WHITE) >= 4.5)
        tap(profiles.window.decorView, "Kids")
        // Cast so that dialog<…>(card) can reach the card's bottom sheets.
        val card = started(profiles) as FragmentActivity
        val screen = card.window.decorView
        waitFor("the profile's card") { viewWithText(screen, "Kids") != null }
        // The back and menu buttons must carry readable labels, checked by assertWorded.
        assertWorded(screen.findViewById(R.id.ibBack), card.getString(R.string.fragment_connected_device_card_back))
        assertWorded(screen.findViewById(R.id.ibMenu), card.getString(R.string.button_more_actions))

        tap(screen, "Kids")
        type(dialog<GetTextBottomSheetDialog>(card), R.id.tilValue, "Children")
        tap(dialog<GetTextBottomSheetDialog>(card), card.getString(R.string.dialog_ok))
        // Path index "0" is the profile's place in net-1's array; the renamed "Kids" is expected
        // first there.
        waitFor("the new name in the cloud") { cloud("familyProfiles", "net-1", "0", "name")?.asString == "Children" }

        tap(screen, "Internet access")
        // A tap on Internet access pauses the profile, which the cloud stores as access "deny".
        waitFor("the profile paused in the cloud") { cloud("familyProfiles", "net-1", "0", "access")?.asString == "deny" }

        tap(screen, card.getString(R.string.activity_connected_device_card_access_schedule))
        tap(dialog<ListBottomSheetDialog>(card), "School nights")
        // Picking "School nights" stores the schedule under its router name, schedule0, rather
        // than its display name.
        waitFor("the schedule in the cloud") { cloud("familyProfiles", "net-1", "0", "schedule", "name")?.asString == "schedule0" }

        tap(screen, card.getString(R.string.activity_family_profile_devices_title))
        val devices = started(card)
        chooseMenuItem(devices, R.id.action_add)
        // Add on the profile's devices screen opens the assignment list, which offers devices not
        // yet in a profile.
        val assign = started(devices) as FragmentActivity
        waitFor("the unassigned laptop") { viewWithText(assign.window.decorView, "Laptop") != null }
        tap(assign.window.decorView, "Laptop")
        assertWorded(dialog<ConfirmBottomSheetDialog>(assign).findViewById(R.id.btn_close), assign.getString(R.string.button_dismiss))
        tap(dialog<ConfirmBottomSheetDialog>(assign), assign.getString(R.string.dialog_ok))
        // The laptop is identified in the cloud by its MAC address, and its fp field must become
        // fp-1.
        waitFor("the laptop in the profile") { cloud("connectedDevices", "net-1", "02:00:00:00:00:10", "fp")?.asString == "fp-1" }
        // The other device, ending in 11, must also hold fp-1. It is read once, after the laptop's
        // wait.
        assertEquals("fp-1", cloud("connectedDevices", "net-1", "02:00:00:00:00:11", "fp")?.asString)
    }

    /** A picture chosen for "Kids" and cropped, then a second one: the cloud holds the second and the card shows it from its file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSecondPictureReplacesTheFirst() {
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, dashboard.getString(R.string.activity_family_profiles_title))
        val profiles = started(dashboard)
        waitFor("the profiles") { viewWithText(profiles.window.decorView, "Kids") != null }
        tap(profiles.window.decorView, "Kids")
        val card = started(profiles) as FragmentActivity
        waitFor("the profile's card") { viewWithText(card.window.decorView, "Kids") != null }
        // Collects each distinct avatar id seen in the cloud, in order.
        val pictures = mutableListOf<String>()
        // Red first, then blue, so the last picture can be told apart from the first by colour.
        for (colour in listOf(Color.RED, Color.BLUE)) {
            tap(card.findViewById(R.id.ivAvatar))
            // The avatar tap is expected to start an ACTION_GET_CONTENT picker.
            val pick = started("the picture picker") { it.action == Intent.ACTION_GET_CONTENT }
            val image = java.io.File.createTempFile("picture", ".png")
            // Writes a 40×40 PNG filled with the loop's colour to a temp file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                .compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())
            // Hands the file's URI back as the picker's result, as a chosen picture would arrive.
            shadowOf(card).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            // the cropper, another library's screen, opens on the picture and hands back its square crop (the picture itself)
            val cropping = started("the cropper") { it.component?.className == com.canhub.cropper.CropImageActivity::class.java.name }
            // The crop result names the temp file as both the original and the cropped image, with
            // the full 0..40 square as the crop area.
            val crop = com.canhub.cropper.CropImage.ActivityResult(Uri.fromFile(image), Uri.fromFile(image), null, floatArrayOf(), Rect(0, 0, 40, 40), 0, Rect(0, 0, 40, 40), 1)
            shadowOf(card).receiveResult(cropping, Activity.RESULT_OK, Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
            // takeIf rejects an id already collected, so the wait ends only on a new one. After
            // red, pictures holds one id, and the blue pass waits until the avatar differs from
            // it.
            waitFor("the picture in the cloud") { cloud("familyProfiles", "net-1", "0", "avatar")?.asString?.takeIf { it !in pictures }?.also { pictures += it } != null }
        }
        // The helper maps the second picture's id to the file the card loads.
        val shown = FamilyProfileAvatarHelper().getFPAvatarFile(pictures.last())
        waitFor("the second picture kept and shown") { shown.exists() && card.findViewById<android.widget.ImageView>(R.id.ivAvatar).drawable is android.graphics.drawable.BitmapDrawable }
        // Decodes the stored file and samples its centre pixel at (20, 20).
        val pixel = shown.readBytes().let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(20, 20)
        // High blue and low red show the file holds the second, blue picture, not the red one.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50)
    }
}
