/*
 * Drives the add-a-router flow end to end under Robolectric, with the router r-0001 on the home
 * network net-1 as the device being added. Most tests first delete that router from the account.
 * They then go from the networks list's add tile, through an old-version notice, into the device
 * search, and on through the login, empty-password, find-by-id or setup-wizard screens. Helpers
 * share the NetworksManager from the dependency graph and the router held by standIns, whose state
 * a test changes with set or console before opening screens. Each screen is taken with next() in
 * the order it starts, and results are read back from the account through routerInAccount.
 */
package com.beldebex.knext.ui.refactored.devices.search

import android.content.Intent
import android.view.View
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.fragments
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.TestKNextApplication.Companion.networksList
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.TestKNextApplication.Companion.recreated
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.standIns
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.tapBackArrow
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.RouterWithoutInternetAlertActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordActivity
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionUpdateFragment
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionMyKeeneticActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertDialog
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding the router stand-in to the account from the networks list's "add" tile, as a signed-in user does. */
@RunWith(RobolectricTestRunner::class)
class AddRouterTest {
    /**
     * Every test runs inside this rule, so the account's networks can be retrieved from the cloud
     * for the whole test.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * A getter rather than a stored value, so each use reads the dependency graph at that moment
     * instead of holding a manager captured when the test object was built.
     */
    private val networks get() = KNextApplication.dependencyGraph.networksManager

    /** The cloud's networks that hold the router, with the credentials the account keeps for it. */
    private fun routerInAccount() = awaitOnMain(networks.retrieveNetworks().firstOrError())
        .flatMap { network -> network.deviceModelList.filter { it.cid == "r-0001" }.map { network to it } }

    /** The account as a user has it before adding the router: the router is not in it. */
    private fun removeRouterFromAccount() {
        // single() throws unless exactly one network has uid net-1, and the delete below calls
        // single() on its devices too, so the seeded home network must hold exactly one device.
        val home = awaitOnMain(networks.retrieveNetworks().firstOrError()).single { it.uid == "net-1" }
        networks.currentNetwork = home
        // The DevicesManager is looked up by its provider name; awaitOnMain waits for the first
        // emission, so the deletion has finished before any screen opens.
        awaitOnMain(managed<DevicesManager>("provideDevicesManagerProvider").deleteDevice(home.deviceModelList.single()).firstOrError())
    }

    /** The networks list's "add" tile, then the old-version notice, which forwards to the search. */
    private fun searchFromNetworksList(): SearchDevicesActivity {
        // The add tile is found by its visible label, the R.string.add text, on the list
        // fragment's own view.
        click(networksList().requireView(), KNextApplication.instance.getString(R.string.add))
        // The notice needs no tap: it forwards by itself, and taking it here keeps the next
        // started activity in line.
        next<OldVersionMyKeeneticActivity>()
        // The type argument comes from the return type, so this waits for a SearchDevicesActivity.
        return next()
    }

    /** Logs in to the router on the login screen with the admin's password; the router is then added. */
    private fun logIn(login: LoginDeviceActivity): MainActivity {
        type(login.findViewById(R.id.knetUserName), "admin")
        type(login.findViewById(R.id.knetPsw), "secret")
        // Connects with the admin/secret pair typed above; on success the app goes to the main
        // screen, which next() returns.
        click(login.findViewById<View>(R.id.connect))
        return next()
    }

    /**
     * Local discovery lists the router by name, and a tap on it opens login. After login the
     * account must hold one network and router pair with exactly the typed credentials, and the
     * networks list must show that network.
     */
    @Test
    fun routerFoundOnTheLocalNetworkIsLoggedInToAndAdded() {
        removeRouterFromAccount()
        val search = searchFromNetworksList()
        // Discovery runs asynchronously, so the name is polled for rather than read once.
        waitFor("the router on the local network") { "Test router" in texts(search.window.decorView) }
        click(search.window.decorView, "Test router")

        val main = logIn(next())

        // single() fails if the router landed in no network or in more than one.
        val (network, router) = routerInAccount().single()
        assertEquals("admin" to "secret", router.login to router.password)
        val list = shown<NetworksListFragment>(main)
        waitFor("the router's network in the list") { network.networkName!! in texts(list.requireView()) }
    }

    /**
     * This test does not remove the router first; it only checks that the up arrow finishes the
     * search screen.
     */
    @Test
    fun searchsUpArrowReturnsToTheScreenBefore() {
        val search = searchFromNetworksList()
        tapBackArrow(search)
        waitFor("the search left by its up arrow") { search.isFinishing }
    }

    /**
     * Two lookups on the same find screen: an unknown id r-9999 gives a sheet with the not-found
     * text, then the real id r-0001 opens login for that router.
     */
    @Test
    fun routerIsFoundByItsIdThroughTheCloudAndAnUnknownIdIsNotFound() {
        removeRouterFromAccount()
        val search = searchFromNetworksList()
        click(search.findViewById<View>(R.id.remoteDevice))
        val find = next<FindRemoteDeviceActivity>()

        type(find.findViewById(R.id.knetCid), "r-9999")
        click(find.findViewById<View>(R.id.knbFind))
        val notFound = shown<ConfirmBottomSheetDialog>(find)
        assertTrue(KNextApplication.instance.getString(R.string.activity_find_device_not_found) in texts(notFound.requireView()))
        // Dismissed so the second lookup is typed into the screen with no sheet covering it.
        notFound.dismiss()

        type(find.findViewById(R.id.knetCid), "r-0001")
        click(find.findViewById<View>(R.id.knbFind))
        val login = next<LoginDeviceActivity>()
        // The login screen receives the router as a Serializable extra under DEVICE_MODEL, whose
        // cid must be the one typed.
        assertEquals("r-0001", (login.intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel).cid)
        logIn(login)
        assertEquals(1, routerInAccount().size)
    }

    /** The router as the search screen finds it, and the password screen as the search screen opens it for the router. */
    private fun emptyPasswordScreen(): EmptyPasswordActivity {
        // Requires discovery's first result to contain exactly one router, which is then handed to
        // the search screen directly.
        val found = awaitOnMain(managed<DeviceManager>("provideDeviceManagerProvider").discoverAllRouters().firstOrError()).single()
        val search = open<SearchDevicesActivity>(Intent(KNextApplication.instance, SearchDevicesActivity::class.java))
        // Calls the search screen's own entry into the empty-password flow, skipping the tap on
        // the discovered list.
        search.startEmptyPassword(found)
        return next()
    }

    /**
     * Types a password and its confirmation, then taps OK. It does not wait; each caller checks
     * the outcome itself.
     */
    private fun setPassword(screen: EmptyPasswordActivity, password: String, confirmation: String) {
        type(screen.findViewById(R.id.newPassword), password)
        type(screen.findViewById(R.id.newPasswordConfirm), confirmation)
        click(screen.findViewById<View>(R.id.btnOk))
    }

    /** A router fresh from the box: no admin password, its licence agreement not accepted. */
    private fun freshRouter() {
        // standIns!! throws if the test environment holds no router set; the empty string makes
        // the router report no admin password.
        standIns!!.router.set("user/admin/password", JsonPrimitive(""))
        standIns!!.router.set("eula/accept", JsonPrimitive(false))
    }

    /**
     * A mismatched confirmation keeps the user on the screen with the not-match text. A matching
     * one adds the router with the new password. Reading the router back by cid then shows both
     * the password and the licence acceptance were written to it.
     */
    @Test
    fun freshRoutersPasswordNeedsAMatchingConfirmationAndThenReachesTheRouter() {
        removeRouterFromAccount()
        freshRouter()
        val search = searchFromNetworksList()
        waitFor("the router on the local network") { "Test router" in texts(search.window.decorView) }
        click(search.window.decorView, "Test router")
        val screen = next<EmptyPasswordActivity>()

        setPassword(screen, "new-secret", "other")
        assertTrue(KNextApplication.instance.getString(R.string.activity_change_password_are_not_match) in texts(screen.window.decorView))

        setPassword(screen, "new-secret", "new-secret")
        // Adding finishes asynchronously after OK, so the account is polled.
        waitFor("the router in the account") { routerInAccount().isNotEmpty() }
        assertEquals("new-secret", routerInAccount().single().second.password)
        // Connects to the router again by cid, so the flags come from the router's current state
        // rather than from the model used by the screens.
        val router = awaitOnMain(managed<DeviceManager>("provideDeviceManagerProvider").connectToRemoteDeviceAndGetModel("r-0001").firstOrError())
        assertEquals(true to true, router.isPasswordSet to router.isEulaConfirmed)
    }

    @Test
    fun aFreshRouterOnceAddedLeavesTheSearchThatStartedTheAdding() {
        removeRouterFromAccount()
        freshRouter()
        setPassword(emptyPasswordScreen(), "new-secret", "new-secret")
        // Passes only when a started intent targets SearchDevicesActivity and carries the
        // SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG extra, the signal that closes the search along with
        // the screens above it.
        started("the search, closed with the screens above it") {
            it.component?.className == SearchDevicesActivity::class.java.name && it.hasExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG")
        }
    }

    /**
     * A factory reset sent through the router's console, plus an offline internet status, makes
     * the password step lead to the no-internet notice. Its setup button opens the setup wizard.
     */
    @Test
    fun setupWizardFinishesOnceTheRouterIsOnlineAndTheRouterIsAdded() {
        removeRouterFromAccount()
        // the owner resets the router at the router itself: it comes back without an admin password, and offline
        standIns!!.router.console("POST", "/rci/", """{"system":{"configuration":{"factory-reset":{}}}}""")
        standIns!!.router.set("show/internet/status/internet", JsonPrimitive(false))
        val screen = emptyPasswordScreen()
        setPassword(screen, "new-secret", "new-secret")
        val notice = next<RouterWithoutInternetAlertActivity>()
        click(notice.findViewById<View>(R.id.btnSetup))
        val wizard = next<SetupMasterWebViewActivity>()

        // Set before confirming in the wizard, so the router reports internet when the wizard's
        // finish is handled.
        standIns!!.router.set("show/internet/status/internet", JsonPrimitive(true))
        click(shown<ConfirmBottomSheetDialog>(wizard).requireView().findViewById(R.id.positiveButton))
        waitFor("the router in the account") { routerInAccount().isNotEmpty() }
        assertEquals("new-secret", routerInAccount().single().second.password)
    }

    /**
     * With a newer firmware offered, login shows the update prompt, and Update goes on to the main
     * screen. No second main screen may start within the next three seconds.
     */
    @Test
    fun anUpdateStartedWhileAddingOpensTheNetworksListOnce() {
        removeRouterFromAccount()
        // the update server offers a newer release than the router runs
        standIns!!.router.set("components/list/firmware/version", JsonPrimitive("4.04.C.0.0-0"))
        standIns!!.router.set("components/list/firmware/title", JsonPrimitive("4.04"))
        val search = searchFromNetworksList()
        waitFor("the router on the local network") { "Test router" in texts(search.window.decorView) }
        click(search.window.decorView, "Test router")
        val login = next<LoginDeviceActivity>()
        // Login is done step by step instead of through logIn, because the update prompt appears
        // on the login screen before the main screen starts.
        type(login.findViewById(R.id.knetUserName), "admin")
        type(login.findViewById(R.id.knetPsw), "secret")
        click(login.findViewById<View>(R.id.connect))
        click(shown<OldVersionUpdateFragment>(login).requireView().findViewById<View>(R.id.btnUpdate))
        next<MainActivity>()

        // A wall-clock window of 3000 ms, waited out by polling, gives any late duplicate start
        // time to happen.
        val later = System.currentTimeMillis() + 3000
        waitFor("three seconds on the networks list") { System.currentTimeMillis() > later }
        // generateSequence drains the queued started intents until nextStartedActivity returns
        // null, and firstOrNull stays null unless one of them targets MainActivity.
        assertNull(generateSequence { shadowOf(KNextApplication.instance).nextStartedActivity }
            .firstOrNull { it.component?.className == MainActivity::class.java.name })
    }

    /** The alert for a router whose key is not the one kept, open when the login screen is recreated (a turn of the phone), closes. */
    @Test
    fun keyMismatchAlertClosesWhenTheLoginScreenIsRecreated() {
        removeRouterFromAccount()
        val found = awaitOnMain(managed<DeviceManager>("provideDeviceManagerProvider").discoverAllRouters().firstOrError()).single()
        // Overwrites the discovered model's peer key with a new 32-byte array before the model is
        // passed to the login screen.
        found.peerPublicKey = ByteArray(32)
        // Opens login directly with the changed model in the DEVICE_MODEL extra, as the search
        // screen would.
        val login = open<LoginDeviceActivity>(Intent(KNextApplication.instance, LoginDeviceActivity::class.java).putExtra("DEVICE_MODEL", found))
        type(login.findViewById(R.id.knetUserName), "admin")
        type(login.findViewById(R.id.knetPsw), "secret")
        click(login.findViewById<View>(R.id.connect))
        // The alert is awaited among the activity's fragments, since it appears only after the
        // connect attempt.
        waitFor("the key mismatch alert") { fragments(login).any { it is PeerMismatchAlertDialog } }
        login.recreate()
        // recreated(login) returns a different instance once recreation is done; identity
        // inequality is the signal that it has finished.
        waitFor("the login screen recreated") { recreated(login) !== login }
        // The alert is looked for on the new instance, because the old one no longer shows
        // anything.
        waitFor("the alert closed") { fragments(recreated(login)).none { it is PeerMismatchAlertDialog } }
    }
}
