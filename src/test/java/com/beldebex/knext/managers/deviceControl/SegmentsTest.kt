package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home segments, changed through the segment screens' interactor and read back from the stand-in router's interfaces. */
@RunWith(RobolectricTestRunner::class)
class SegmentsTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** G1: the segment list creates a segment and renames it; each change is read back from the router. */
    @Test
    fun createdSegmentIsListedAndRenamed() {
        val segments = SegmentsInteractor(TestKNextApplication.routerDevice(), managed("deviceControlManagerProvider"),
            managed("provideDeviceSegmentsControlManagerProvider"), managed("provideDeviceInterfacesControlManagerProvider"),
            managed("provideConnectedDevicesManagerProvider"), managed("getDeviceControlManagerParserProvider"))
        awaitOnMain(segments.loadSegments())
        awaitOnMain(segments.createSegment("Guests"))
        val created = segments.currentSegments.single { it.description == "Guests" }

        awaitOnMain(segments.renameSegment(created, "Visitors"))
        awaitOnMain(segments.loadSegments())
        assertEquals("Visitors", segments.currentSegments.single { it.innerName == created.innerName }.description)
    }
}
