package com.beldebex.knext.managers.account

import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.userAccount.AuthModel
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Cloud sign-in: the code the sign-in page redirects with is exchanged for the account's token and region. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {
    // Robolectric creates manifest providers only on first use, so the process lifecycle's provider is set up
    // here; an activity started then brings the process to ON_START, where the app starts its CoAP core.
    private val launcher = Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            .let { Robolectric.buildActivity(StartScreenActivity::class.java).setup() }

    @After
    fun stop() {
        // The process lifecycle outlives the test: leave it stopped (ON_STOP comes 700 ms after the last activity).
        launcher.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        TestKNextApplication.standIns!!.stop()
    }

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
        var result: Result<AuthModel>? = null
        graph.authenticationManager.auth(codeFromSignInPage())
                .subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val auth = result!!.getOrThrow()
        assertEquals(auth.t, TokenStorage(graph.storage).getTempTokenAndRemove())
        assertEquals("de", graph.regionsManager.getRegionCountry())
    }
}
