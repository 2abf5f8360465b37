package com.beldebex.knext.ui.refactored.devices.list

import android.view.View
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.TestKNextApplication.Companion.networksList
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.standIns
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordActivity
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyActivity
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Regaining access to the account's router, on the screens the dashboard opens for a router it can't log in to. */
@RunWith(RobolectricTestRunner::class)
class RouterAccessTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val networks get() = KNextApplication.dependencyGraph.networksManager

    /** The account's router as the dashboard of its network has it. */
    private fun accountRouter(): DeviceModel {
        val home = awaitOnMain(networks.retrieveNetworks().firstOrError()).single { it.uid == "net-1" }
        networks.currentNetwork = home
        return home.deviceModelList.single()
    }

    /** Opens the networks list and "Home", waits for the router's row to show its problem and taps the row. */
    private fun tapTheRouterWithItsProblemShown() {
        val list = networksList()
        val dashboard = list.requireActivity().window.decorView
        tap(list.requireView(), "Home")
        val problem = KNextApplication.instance.getString(R.string.device_problem)
        waitFor("the router's problem shown") { viewWithText(dashboard, problem) != null }
        tap(dashboard, "Test router")
    }

    /** The admin password changed at the router; the router's dashboard row shows the problem and, tapped, asks for the new one, which the account then keeps. */
    @Test
    fun changedRouterPasswordIsRefusedWhenWrongAndThenKeptByTheAccount() {
        standIns!!.router.set("user/admin/password", JsonPrimitive("changed"))
        tapTheRouterWithItsProblemShown()
        val screen = next<WrongLoginOrPasswordActivity>()
        type(screen.findViewById(R.id.knetNewLogin), "admin")

        type(screen.findViewById(R.id.knetPsw), "secret")
        click(screen.findViewById<View>(R.id.btnOk))
        val refusal = KNextApplication.instance.getString(R.string.activity_login_device_error_wrong_login_or_psw)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.contains(refusal) == true }

        type(screen.findViewById(R.id.knetPsw), "changed")
        click(screen.findViewById<View>(R.id.btnOk))
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("changed", accountRouter().password)
        assertFalse(accountRouter().isInvalidPass)
    }

    /** The router's key was renewed; its dashboard row shows the problem and, tapped, offers to accept the new key, after which the router is logged in to again. */
    @Test
    fun changedRouterKeyIsAcceptedAndTheRouterLoggedInToAgain() {
        val oldKey = awaitOnMain(managed<DeviceManager>("provideDeviceManagerProvider").login(accountRouter()).firstOrError()).peerPublicKey!!
        standIns!!.router.renewKey()
        tapTheRouterWithItsProblemShown()
        val screen = next<WrongPeerKeyActivity>()

        click(screen.findViewById<View>(R.id.btnConfirmChange))
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("no error shown", 0, ShadowToast.shownToastCount())
        val repository = managed<DeviceRepository>("provideDeviceRepositoryProvider")
        waitFor("the router's new key kept") { repository.getDevice("net-1", standIns!!.router.cid())?.peerPublicKey.let { it != null && !it.contentEquals(oldKey) } }
    }
}
