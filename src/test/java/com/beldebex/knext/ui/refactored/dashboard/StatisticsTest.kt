package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.barTitle
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.stat.StatisticActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import androidx.fragment.app.FragmentActivity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.beldebex.knext.TestKNextApplication.Companion.onScreen
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The traffic statistics opened from the dashboard's traffic tile. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * The router's traffic and its top devices and profiles, from the cloud: this month's and today's leave out the
     * laptop's download of 40 days ago, the year's counts it. The billing month then starts on the 5th. With the cloud
     * gone, both top charts stop loading.
     */
    @Test
    fun trafficShownAndMonthStartChanged() {
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, "9.54")
        val statistics = started(dashboard) as StatisticActivity
        val screen = statistics.window.decorView
        assertEquals(statistics.getString(R.string.activity_statistic_title), barTitle(statistics))
        waitFor("the top devices") { viewWithText(screen, "Laptop") != null && viewWithText(screen, "Kids") != null }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("9.54", "1.91", "Phone")))
        // the laptop's legend row shows its slice's colour as a key within the row; the upload legend, the upload bars' colour
        val row = rowWith(screen, "Laptop")!!
        val key = onScreen(row.findViewById<ImageView>(R.id.ivCircle))
        assertTrue("${key.width}x${key.height} in ${row.width}x${row.height}", key.drawable.intrinsicWidth > 0 && key.right <= row.width && key.bottom <= row.height)
        val slice = screen.findViewById<PieChart>(R.id.pcChartTopTenCdPie).data.dataSets[0].getColor((row.parent as ViewGroup).indexOfChild(row))
        assertEquals(PorterDuffColorFilter(slice, PorterDuff.Mode.SRC_ATOP), key.colorFilter)
        assertEquals(statistics.getColor(R.color.chart_tx), screen.findViewById<TextView>(R.id.tvTotalValueUnitTx).currentTextColor)
        tap(screen, statistics.getString(R.string.activity_statistic_period_year))
        waitFor("the year's traffic") { viewWithText(screen, "19.1") != null && viewWithText(screen, "2.86") != null }

        tap(screen, statistics.getString(R.string.activity_statistic_month_beginning_val, "1"))
        tap(dialog<ListBottomSheetDialog>(statistics as FragmentActivity), "5")
        waitFor("the new start day shown") { viewWithText(screen, statistics.getString(R.string.activity_statistic_month_beginning_val, "5")) != null }
        assertEquals(5, TestKNextApplication.standIns!!.cloud.read("networks", "0", "beginning_month").asInt)

        // the cloud gone: the profiles' chart stops loading, as the devices' chart does
        TestKNextApplication.standIns!!.cloud.stop()
        tap(screen, statistics.getString(R.string.activity_statistic_period_day))
        waitFor("the loaders ended") { listOf(R.id.pbChartTopTenCdPie, R.id.pbChartTopTenFpPie).none { screen.findViewById<View>(it).visibility == View.VISIBLE } }
    }
}
