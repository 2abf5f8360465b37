package com.beldebex.knext.managers.account

import android.net.Uri
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.managers.TokenStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Cloud sign-in: the code the sign-in page redirects with is exchanged for the account's token and region. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** Opens the sign-in page as the sign-in screen's web view does and takes the code from its redirect. */
    private fun codeFromSignInPage(): String {
        val page = TestKNextApplication.standIns!!.signIn.baseUrl() + "/auth/realms/users/protocol/openid-connect/auth" +
                "?response_type=code&client_id=app&redirect_uri=app://oauth/callback"
        val connection = URL(page).openConnection() as HttpURLConnection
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
