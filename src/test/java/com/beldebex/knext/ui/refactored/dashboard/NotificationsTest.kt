package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.events.EventListFragment
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.edit.EditNotificationEventBottomSheet
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Which events notify, and how, opened from the events list. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * The router's online event also sent by e-mail: its settings replace the old ones in the cloud. A webhook that
     * is no URL is then refused by the cloud, with the app's message, and is not sent again with e-mail switched off.
     */
    @Test
    fun eventAlsoSentByEmail() {
        val dashboard = openDashboard()
        val title = dashboard.getString(R.string.fragment_events_notifications)
        tap(dashboard.window.decorView, dashboard.getString(R.string.fragment_events_title))
        waitFor("the events list") { fragment<EventListFragment>(dashboard)?.view?.let { viewWithText(it, title) } != null }
        tap(fragment<EventListFragment>(dashboard)!!.requireView(), title)
        val notifications = started(dashboard) as FragmentActivity
        waitFor("the router's online event") { viewWithText(notifications.window.decorView, "Router online") != null }

        tap(notifications.window.decorView, "Router online")
        val editor = dialog<EditNotificationEventBottomSheet>(notifications)
        tap(editor, dashboard.getString(R.string.fragment_edit_notification_event_email))
        tap(editor, dashboard.getString(R.string.fragment_edit_notification_event_telegram))
        tap(editor, dashboard.getString(R.string.fragment_change_user_psw_bottom_sheet_save))
        waitFor("e-mail on in the cloud") { TestKNextApplication.standIns!!.cloud.read("notifies", "net-1", "events", "0", "is_email").asBoolean }
        val events = TestKNextApplication.standIns!!.cloud.read("notifies", "net-1", "events").asJsonArray
        assertEquals(1, events.size())
        assertEquals(true, events[0].asJsonObject["is_push"].asBoolean)
        // the event's row names its channels as its sheet does
        waitFor("the row's channels") { viewWithText(notifications.window.decorView, "Email, Push, Telegram") != null }

        tap(notifications.window.decorView, "Router online")
        val again = dialog<EditNotificationEventBottomSheet>(notifications)
        type(again, R.id.etWebhook, "not a url")
        tap(again, dashboard.getString(R.string.fragment_change_user_psw_bottom_sheet_save))
        val refusal = dashboard.getString(R.string.activity_notifications_editor_event_error_webhook)
        waitFor("the cloud's refusal") { ShadowToast.getTextOfLatestToast() == refusal }
        assertEquals("", TestKNextApplication.standIns!!.cloud.read("notifies", "net-1", "events", "0", "webhook").asString)
        // the refused webhook is not kept for later sends: e-mail off for every event is taken
        tap(notifications.window.decorView, dashboard.getString(R.string.activity_notifications_disable_email))
        waitFor("e-mail off in the cloud") { !TestKNextApplication.standIns!!.cloud.read("notifies", "net-1", "events", "0", "is_email").asBoolean }
    }
}
