package com.beldebex.knext.managers

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.Schedule.Interval.Border
import com.beldebex.knext.models.schedule.Schedule.NdmDayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D13: a schedule saved as the schedule editor does and read back as the schedule list does. */
@RunWith(RobolectricTestRunner::class)
class SchedulesTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    private fun schedule(day: NdmDayOfWeek, from: Int, to: Int) = Schedule("schedule1", "Kids").apply {
        addInterval(Schedule.Interval(Border(0, from, day), Border(30, to, day)))
    }

    /** A saved schedule's intervals replace its earlier ones. */
    @Test
    fun editedScheduleReplacesItsIntervals() {
        val device = TestKNextApplication.routerDevice()
        val manager: ScheduleManager = managed("provideScheduleManagerProvider")
        fun readBack() = awaitOnMain(manager.getSchedulesList(device)).single().let { saved ->
            saved.description to saved.intervals.map { listOf(it.start.firstDayOfWeek, it.start.hour, it.end.hour, it.end.min) }
        }
        awaitOnMain(manager.saveSchedule(device, schedule(NdmDayOfWeek.MONDAY, 8, 17)))
        assertEquals("Kids" to listOf(listOf(NdmDayOfWeek.MONDAY, 8, 17, 30)), readBack())

        awaitOnMain(manager.saveSchedule(device, schedule(NdmDayOfWeek.TUESDAY, 9, 10)))
        assertEquals("Kids" to listOf(listOf(NdmDayOfWeek.TUESDAY, 9, 10, 30)), readBack())
    }
}
