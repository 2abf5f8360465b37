package com.beldebex.knext.managers.account

import com.beldebex.api.utilityService.UtilityService
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.managers.TokenStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile screen's account jobs against the cloud stand-in, through the managers its view model calls. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val graph get() = KNextApplication.dependencyGraph
    private val thisPhone get() = graph.deviceMetaProviderImpl.cid

    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun profile() = awaitOnMain(graph.userManager.getUser().firstOrError())

    @Test
    fun notificationLanguageIsReadBack() {
        profile()
        awaitOnMain(graph.userManager.changeLocale("fr").firstOrError())

        assertEquals("fr", profile().locale)
    }

    @Test
    fun removedPhoneLeavesTheAccount() {
        val phone = profile().clients.single { it.cid == thisPhone }
        awaitOnMain(graph.userManager.deleteClient(phone).firstOrError())

        assertFalse(graph.userManager.getStoredUser()!!.clients.any { it.cid == thisPhone })
        assertFalse(profile().clients.any { it.cid == thisPhone })
    }

    @Test
    fun signedOutTokenIsRefused() {
        val token = TokenStorage(graph.storage).get()
        awaitOnMain(graph.authenticationManager.logout())
        assertFalse(graph.authenticationManager.isLoggedIn)

        TokenStorage(graph.storage).set(token) // as a copy kept elsewhere would send it
        val refused = runCatching { awaitOnMain(graph.networksManager.retrieveOneNetwork("net-1").firstOrError()) }.exceptionOrNull()
        assertTrue("$refused", refused is UtilityService.UtilityServiceUnauthorizedException)
    }

    @Test
    fun deletedAccountLosesItsNetworks() {
        awaitOnMain(graph.userManager.deleteAccount().firstOrError())
        assertFalse(graph.authenticationManager.isLoggedIn)

        TestKNextApplication.signInToCloud()
        assertTrue(awaitOnMain(graph.networksManager.retrieveNetworks().firstOrError()).isEmpty())
    }
}
