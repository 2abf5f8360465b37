package com.beldebex.knext.ui.refactored.global.schedule

import android.app.Activity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.shownViews
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.startedController
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.windowWith
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.scheduleAddInterval.ScheduleAddIntervalBottomFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The router's schedules, opened from a connected device's internet-access schedule. */
@RunWith(RobolectricTestRunner::class)
class SchedulesTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun schedules(): JsonObject = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/schedule", "")).asJsonObject

    /**
     * In the editor the list opened: named [name], one interval of Monday from 00:00 on, saved to the router by Save on
     * the bar, or [byBack]: Back on the edited form asks whether to save it, and Yes saves it.
     */
    private fun edit(list: ActivityController<out Activity>, name: String, newInterval: Boolean, byBack: Boolean = false) {
        list.pause()
        val editor = startedController(list.get())
        val screen = editor.get().window.decorView
        tap(screen.findViewById(R.id.scheduleName)) // the field takes the keyboard: the form counts as changed
        type(screen, R.id.scheduleName, name)
        if (newInterval) {
            tap(screen, screen.context.getString(R.string.schedule_add_element_text))
            val interval = dialog<ScheduleAddIntervalBottomFragment>(editor.get() as FragmentActivity)
            repeat(2) { tap(interval.findViewById(R.id.wlEndTime), 0.95f) }
            tap(interval, editor.get().getString(R.string.dialog_ok))
        }
        if (byBack) {
            editor.get().onBackPressed()
            windowWith(editor.get() as FragmentActivity, editor.get().getString(R.string.dialog_save_settings))
            tapInSheet(editor.get() as FragmentActivity, editor.get().getString(R.string.yes))
        } else chooseMenuItem(editor.get(), R.id.action_save)
        waitFor("$name saved in the router") { schedules().entrySet().any { it.value.asJsonObject["description"].asString == name } }
        editor.pause().stop().destroy()
        list.resume()
    }

    /** Two schedules made and the router's own one renamed; each reaches the router with its intervals. */
    @Test
    fun twoCreatedOneEdited() {
        val list = openSchedules()
        val screen = list.get().window.decorView
        assertWorded(shownViews(screen).first { it.id == R.id.ibDelete }, list.get().getString(R.string.action_delete))

        chooseMenuItem(list.get(), R.id.action_add_schedule)
        edit(list, "Homework", newInterval = true)
        waitFor("the new schedule listed") { viewWithText(screen, "Homework") != null }
        chooseMenuItem(list.get(), R.id.action_add_schedule)
        edit(list, "Weekend", newInterval = true)

        tap(screen, "School nights")
        edit(list, "School days", newInterval = false, byBack = true)

        val saved = schedules()
        assertEquals(setOf("School days", "Homework", "Weekend"), saved.entrySet().map { it.value.asJsonObject["description"].asString }.toSet())
        assertEquals(setOf("schedule0", "schedule1", "schedule2"), saved.keySet())
        assertEquals(2, saved["schedule1"].asJsonObject["action"].asJsonArray.size())
        // the renamed schedule keeps its start on each of its days
        assertEquals(setOf("1", "2", "3", "4", "5"), saved["schedule0"].asJsonObject["action"].asJsonArray.map { it.asJsonObject }
            .filter { it["action"].asString == "start" }.flatMap { it["dow"].asString.split(",") }.toSet())
    }

    /** The editor turned while its interval sheet is open: the interval OK'd there still counts as a change, so Back asks to save it. */
    @Test
    fun intervalAfterTheEditorTurnsIsAskedToBeSaved() {
        val list = openSchedules()
        tap(list.get().window.decorView, "School nights")
        list.pause()
        val editor = startedController(list.get())
        tap(editor.get().window.decorView, editor.get().getString(R.string.schedule_add_element_text))
        dialog<ScheduleAddIntervalBottomFragment>(editor.get() as FragmentActivity)
        val turned = editor.recreate().get() as FragmentActivity
        val interval = dialog<ScheduleAddIntervalBottomFragment>(turned)
        repeat(2) { tap(interval.findViewById(R.id.wlEndTime), 0.95f) }
        tap(interval, turned.getString(R.string.dialog_ok))
        turned.onBackPressed()
        windowWith(turned, turned.getString(R.string.dialog_save_settings))
        editor.pause().stop().destroy()
        list.stop().destroy()
    }

    /** The device card's schedule choice, Edit: the schedules list, with the router's own schedule shown. */
    private fun openSchedules(): ActivityController<out Activity> {
        val activity = openDashboard()
        tap(activity.window.decorView, "Laptop")
        val card = { fragment<ConnectedDeviceCardFragment>(activity)?.view ?: activity.window.decorView }
        waitFor("the schedules offered") {
            fragment<ListBottomSheetDialog>(activity) != null || tap(card(), activity.getString(R.string.activity_connected_device_card_internet_status_schedule)).let { false }
        }
        tap(dialog<ListBottomSheetDialog>(activity), activity.getString(R.string.activity_schedule_element_edit))
        val list = startedController(activity)
        waitFor("the router's schedule") { viewWithText(list.get().window.decorView, "School nights") != null }
        return list
    }
}
