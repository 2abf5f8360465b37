package com.beldebex.knext.managers

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A router application switched on and off from the applications list and read back as its screens read it. */
@RunWith(RobolectricTestRunner::class)
class RouterApplicationsTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** The list's DLNA switch (ApplicationsPresenter.onAddApplicationCheckChange) and the status the list and DlnaActivity read. */
    @Test
    fun dlnaSwitchIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val applications: MultipleDeviceControlManager = TestKNextApplication.managed("multipleDeviceControlManagerProvider")
        val dlna: DlnaManager = TestKNextApplication.managed("provideDlnaManagerProvider")
        val app = ApplicationInfo("dlna", ApplicationInfo.Status.OFF)
        val active = { awaitOnMain(dlna.getDlnaInfo(device).firstOrError()).isActive }
        assertEquals(false, active())

        awaitOnMain(applications.setApplicationActiveStatus(device, app, true).firstOrError())
        assertEquals(true, active())

        awaitOnMain(applications.setApplicationActiveStatus(device, app, false).firstOrError())
        assertEquals(false, active())
    }
}
