/*
 * Opens the router's system log from Management and checks its list, the errors filter, copying,
 * clearing and selection. Both tests go from the log row to DeviceLogsActivity and wait for the
 * router's entries in the recycler view. They then drive the bar's menu items and the sheets those
 * items open. The second test checks that switching the filter ends a selection started by a long
 * press, so that a later plain tap selects nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.copiedText
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.longPress
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openManagement
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The router's system log, opened from Management: its entries listed newest first, the errors filtered and copied, the log cleared. */
@RunWith(RobolectricTestRunner::class)
class DeviceLogsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun logListedFilteredAndCleared() {
        val management = openManagement()
        waitFor("the log row") { management.binding.log.isShown }
        click(management.binding.log)
        val logs = next<DeviceLogsActivity>()
        val rows = logs.binding.recyclerView
        val started = "Core::System::Started: system started."
        val failed = "Network::Interface::PPP: PPPoE0: authentication failed."
        waitFor("the router's log") { started in texts(rows) }
        // Only the message texts end in a full stop. They must come newest first: the failed
        // authentication, the ACK line, then the system start.
        assertEquals(listOf(failed, "sending ACK of 192.0.2.10 to 02:00:00:00:00:11.", started), texts(rows).filter { it.endsWith(".") })

        // The sort item opens a sheet, and the errors filter is picked there.
        chooseMenuItem(logs, R.id.action_sort)
        tapInSheet(logs, logs.getString(R.string.activity_device_logs_sort_error))
        waitFor("only the errors") { started !in texts(rows) && failed in texts(rows) }
        // Copy takes the entries left by the filter, so the clipboard must hold the error line and
        // not the start line.
        chooseMenuItem(logs, R.id.actionCopy)
        val copied = copiedText()
        assertTrue(copied, "authentication failed" in copied && "system started" !in copied)

        chooseMenuItem(logs, R.id.action_clear_logs)
        // Clearing asks for OK in a sheet before the router's log is emptied.
        tapInSheet(logs, logs.getString(R.string.ok))
        waitFor("the log cleared") { failed !in texts(rows) }
        // show/log must then return an object with no fields.
        assertFalse(router("show/log").entrySet().any())
    }

    @Test
    fun aTapAfterTheFilterHidTheSelectionSelectsNothing() {
        val management = openManagement()
        waitFor("the log row") { management.binding.log.isShown }
        click(management.binding.log)
        val logs = next<DeviceLogsActivity>()
        val rows = logs.binding.recyclerView
        val started = "Core::System::Started: system started."
        val failed = "Network::Interface::PPP: PPPoE0: authentication failed."
        waitFor("the router's log") { started in texts(rows) && failed in texts(rows) }
        // ivCheckStatus shows only in select mode; the row is looked up again on each call, since
        // the list rebinds its rows when the filter changes.
        fun checkBox(text: String) = rowWith(rows, text)!!.findViewById<android.view.View>(R.id.ivCheckStatus)

        // a long press selects an entry that is no error; the errors filter hides it and so ends the selection
        longPress(rowWith(rows, started)!!)
        waitFor("select mode") { checkBox(started).isShown }
        chooseMenuItem(logs, R.id.action_sort)
        tapInSheet(logs, logs.getString(R.string.activity_device_logs_sort_error))
        waitFor("only the errors, out of select mode") { started !in texts(rows) && failed in texts(rows) && !checkBox(failed).isShown }

        // a plain tap then selects nothing
        tap(rowWith(rows, failed)!!)
        // Lets queued main-thread work run for a second, so a late selection would show before the
        // check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse("the tap selected the error entry", checkBox(failed).isShown)
    }
}
