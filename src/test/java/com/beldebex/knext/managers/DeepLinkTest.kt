/*
 * Follows links into the app under Robolectric while signed in to the cloud. Each test delivers a
 * link to whichever activity the package manager resolves for it: either a push notification's
 * content intent or a browsable VIEW intent. It then checks the chain of screens that
 * StartScreenActivity launches. follow() asserts that the link lands on StartScreenActivity and
 * opens it, and startedScreen() returns the started intent for a given class. The tests open each
 * started screen before looking for the screen it launches next, so the stack is read top down.
 */
package com.beldebex.knext.managers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.multipleFlavor.fcm.FCMReceivingService
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.SegmentActivity
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links into the app, from a push notification or a link a user taps, as Android delivers them to the launcher. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test here runs under this rule, which is named for being signed in to the cloud.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** Android hands a tapped link to the app's activity whose filter takes it, which opens the link's screens. */
    private fun follow(link: Intent) {
        // Resolving with flags 0 asks which activity's intent filter matches the link, as Android
        // does for a tap.
        val activity = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(StartScreenActivity::class.java.name, activity)
        // A copy of the link with the resolved class set, so the open starts exactly that
        // activity.
        open<StartScreenActivity>(Intent(link).setClassName(app, activity))
    }

    /**
     * Matching is by full class name; the simple name is only the description given to started.
     */
    private fun startedScreen(screen: Class<*>) = started(screen.simpleName) { it.component?.className == screen.name }

    /**
     * Every link uses the same https host followed by the path and query; BROWSABLE is the
     * category a tapped link carries, so the app's filter has to accept it.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.netbox.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun pushOpensTheFamilyProfile() {
        // The messaging service is built directly and given a data-only message whose redirect_to
        // link carries action=fp.
        val push = Robolectric.buildService(FCMReceivingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(
            "title" to "Kids", "body" to "Kids went online", "redirect_to" to "https://app.netbox.example/networks/net-1/fp/fp-1?action=fp")).build())

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The saved intent of the notification's PendingIntent is what a tap on it would send.
        follow(shadowOf(notification.contentIntent).savedIntent)

        // the screens open as one stack, the profile's card on top of the profiles list and the dashboard
        val card = startedScreen(FamilyProfileActivity::class.java)
        assertEquals("Kids", (card.getSerializableExtra("familyProfile") as FamilyProfile).getName())
        open<FamilyProfileActivity>(card)
        startedScreen(FamilyProfilesActivity::class.java)
        // At the bottom of the stack is MainActivity, told to start on the dashboard.
        assertEquals(MainActivity.Companion.StartAction.Dashboard, startedScreen(MainActivity::class.java).getSerializableExtra(MainActivity.MAIN_ACTIVITY_ACTION))
    }

    @Test
    fun segmentsLinkOpensTheRoutersSegments() {
        follow(link("networks/net-1/devices/r-0001?action=segments"))

        val segments = startedScreen(SegmentActivity::class.java)
        // Both SegmentActivity and the DeviceCardActivity it launches get the device whose cid is
        // the path segment after devices.
        assertEquals("r-0001", (segments.getSerializableExtra("DEVICE_MODEL") as DeviceModel).cid)
        open<SegmentActivity>(segments)
        assertEquals("r-0001", (startedScreen(DeviceCardActivity::class.java).getSerializableExtra("DEVICE_MODEL") as DeviceModel).cid)
        startedScreen(MainActivity::class.java)
    }

    @Test
    fun connectedDeviceLinkOpensItsCard() {
        // The path segment after cd is a MAC address.
        follow(link("networks/net-1/cd/02:00:00:00:00:10?action=cd"))

        // Here the only screen looked for is MainActivity, whose start action itself carries the
        // connected device.
        val card = startedScreen(MainActivity::class.java).getSerializableExtra(MainActivity.MAIN_ACTIVITY_ACTION) as MainActivity.Companion.StartAction.ConnectedDeviceCard
        assertEquals("02:00:00:00:00:10", card.connectedDevice.mac)
    }
}
