package com.beldebex.knext.managers.account

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network settings screen's jobs against the cloud stand-in, through the NetworksManager its presenter calls. */
@RunWith(RobolectricTestRunner::class)
class NetworkSettingsTest {
    private val networks get() = KNextApplication.dependencyGraph.networksManager

    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun home() = awaitOnMain(networks.retrieveNetworks().firstOrError()).single()

    @Test
    fun renamedNetworkWithTagsIsReadBack() {
        awaitOnMain(networks.updateNetwork(home(), "Cottage", "by the lake", listOf("family", "summer")))

        val readBack = awaitOnMain(networks.retrieveOneNetwork("net-1").firstOrError())
        assertEquals("Cottage", readBack.networkName)
        assertEquals("by the lake", readBack.note)
        assertEquals(listOf("family", "summer"), readBack.tags)
    }

    @Test
    fun managerIsAddedByEmailAndAWrongEmailIsRefusedAsThePresenterExpects() {
        awaitOnMain(networks.addManagerToNetwork(home(), "friend@example.test"))
        assertEquals(listOf("friend@example.test"), awaitOnMain(networks.retrieveOneNetwork("net-1").firstOrError()).networkManagers.map { it.email })

        val refused = runCatching { awaitOnMain(networks.addManagerToNetwork(home(), "not an e-mail")) }.exceptionOrNull()
        assertEquals(128, (refused as CoAPException).code.value) // NetworkSettingsPresenter shows the wrong-e-mail alert on 128
    }

    @Test
    fun deletedNetworkLeavesTheList() {
        awaitOnMain(networks.deleteNetwork(home()).firstOrError())

        assertTrue(networks.getSavedNetworks().isEmpty())
        assertTrue(awaitOnMain(networks.retrieveNetworks().firstOrError()).isEmpty())
    }
}
