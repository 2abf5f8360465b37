package com.beldebex.knext.managers.account

import android.net.Uri
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthFragment
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Cloud sign-in: the code the sign-in screen's page redirects with is exchanged for the account's token and region. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** Opens the page the sign-in screen's presenter loads, as its web view does, and takes the code from its redirect. */
    private fun codeFromSignInPage(): String {
        var page = ""
        val view = TestKNextApplication.screen<KeyCloakAuthView> { name, args -> if (name == "loadUrl") page = args[0] as String }
        val presenter = KeyCloakAuthFragment().also { KNextApplication.dependencyGraph.inject(it) }.providePresenter()
        presenter.attachView(view)
        presenter.loadConfiguration()
        val connection = URL(page.replace(" ", "%20")).openConnection() as HttpURLConnection // as the web view sends it
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location")).getQueryParameter("code")!!
    }

    @Test
    fun signInCodeGivesTokenAndRegion() {
        val graph = KNextApplication.dependencyGraph
        val auth = TestKNextApplication.awaitOnMain(graph.authenticationManager.auth(codeFromSignInPage()))
        assertEquals(auth.t, TokenStorage(graph.storage).getTempTokenAndRemove())
        assertEquals("de", graph.regionsManager.getRegionCountry())
    }
}
