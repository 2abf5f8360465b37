package com.beldebex.knext.managers.account

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.ITelegramScreen
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramPresenter
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The networks list's jobs and the Telegram and warranty screens it opens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworksListTest {
    private val networks get() = KNextApplication.dependencyGraph.networksManager

    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun listedRouterIsOnline() {
        val listed = awaitOnMain(networks.retrieveNetworks().firstOrError())
        val cids = listed.flatMap { it.deviceModelList }.map { it.cid }

        // NetworksListViewModel.loadNetworks marks each device with the status the rendezvous server gives
        assertEquals(mapOf("r-0001" to true), awaitOnMain(networks.retrieveDeviceActiveStatus(cids).firstOrError()))
    }

    @Test
    fun telegramStepOneCopiesTheCodeTheScreenShows() {
        networks.currentNetwork = awaitOnMain(networks.retrieveNetworks().firstOrError()).single()
        val calls = mutableMapOf<String, Array<Any?>>()
        val loaded = SingleSubject.create<Unit>()
        val view = TestKNextApplication.screen<ITelegramScreen> { name, args ->
            if (name == "hideLoading") loaded.onSuccess(Unit) else calls[name] = args
        }
        val noNavigation = TestKNextApplication.screen<AuthorizedFlowRouter>()
        val presenter = TelegramPresenter(noNavigation, managed("provideAndroidStringManagerProvider"),
            managed("notificationsManagerProvider"), KNextApplication.dependencyGraph.userManager)
        presenter.attachView(view)
        awaitOnMain(loaded)

        presenter.onTelegramStepOneClick()
        val copied = calls.getValue("copyToClipboard")[1] as String
        val shown = calls.getValue("showTelegramCode")[0] as String
        assertTrue(copied, copied.matches(Regex("/register \\d+")))
        assertTrue(shown, shown.contains(copied.removePrefix("/register ")))
    }

    @Test
    fun registeredSerialIsListedAndAnUnknownOneRefused() {
        val warranty = WarrantyManager(managed("provideTokenStorageProvider"), managed("provideGsonProvider"), managed("provideUtilityServiceProvider"))

        // WarrantyPresenter.addWarranty shows the failure toast when register is false
        assertEquals(false, awaitOnMain(warranty.addWarranty("SN9999")).register)
        assertEquals(true, awaitOnMain(warranty.addWarranty("SN0001")).register)

        val listed = awaitOnMain(warranty.getWarrantyList()).single()
        assertEquals("SN0001" to "Test", listed.servicetag to listed.model)
    }
}
