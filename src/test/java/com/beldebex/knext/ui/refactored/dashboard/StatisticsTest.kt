package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.idleUntil
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.startedBy
import com.beldebex.knext.TestKNextApplication.Companion.touchText
import com.beldebex.knext.TestKNextApplication.Companion.allTexts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.stat.StatisticActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D9: the traffic statistics opened from the dashboard's traffic tile. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** The router's traffic and its top devices and profiles, from the cloud; the billing month then starts on the 5th. */
    @Test
    fun trafficShownAndMonthStartChanged() {
        val dashboard = openDashboard()
        touchText(dashboard.window.decorView, "9.54")
        val statistics = startedBy(dashboard) as StatisticActivity
        val screen = statistics.window.decorView
        idleUntil("the top devices") { viewWithText(screen, "Laptop") != null && viewWithText(screen, "Kids") != null }
        assertTrue(allTexts(screen).toString(), allTexts(screen).containsAll(listOf("9.54", "1.91", "Phone")))

        touchText(screen, "Statistic month beginning val: 1")
        touchText(dialog<ListBottomSheetDialog>(statistics as FragmentActivity), "5")
        idleUntil("the new start day shown") { viewWithText(screen, "Statistic month beginning val: 5") != null }
        assertEquals(5, TestKNextApplication.standIns!!.cloud.read("networks", "0", "beginning_month").asInt)
    }
}
