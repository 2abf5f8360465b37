/*
 * Runs sign-in under Robolectric with a fresh app process per test, after onboarding is marked as
 * seen so that the launcher goes to CloudEnterActivity. The browser round trip is played out step
 * by step. A browser package is installed so AppAuth can open the authorization page, and the page
 * is fetched over HTTP to read its redirect. That redirect then goes through the activity Android
 * resolves for it and back into AuthorizationManagementActivity, whose result is handed to the
 * sign-in screen. Other tests cover having no browser, having no identity server, and a
 * double-tapped title; destination() tells the sign-in steps apart by navigation destination.
 */
package com.beldebex.knext.ui.authentication

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.doubleTap
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionMyKeeneticActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Signing in from the launcher through the sign-in screens, the browser and the legal terms, without the identity server, and the diagnostics page from the title. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A user who has seen the onboarding starts the app: the launcher opens the sign-in screen. */
    @Before
    fun startSignedOut() {
        // Set before startProcess, so the flag is already stored when the launcher decides where
        // to go.
        SharedPrefManager(app).setOnboardingShown()
        TestKNextApplication.startProcess()
    }

    @After
    fun stopProcess() = TestKNextApplication.stopProcess()

    /**
     * Null before the nav graph has a destination, which the waits below treat as not yet reached.
     */
    private fun destination(signIn: CloudEnterActivity) =
        (signIn.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id

    /** A browser as a device has one: it opens http and https pages of any host. */
    private fun installBrowser() {
        // The names are arbitrary; only the intent filter below decides which pages this activity
        // takes.
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = browser.packageName
                applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
                // Deprecated field, filled so the package carries a signature as installed
                // packages do.
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature("0102"))
            })
            addActivityIfNotPresent(browser)
            // DEFAULT plus BROWSABLE with both schemes makes any http or https VIEW intent resolve
            // here, so AppAuth finds a browser.
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
    }

    /** The browser loads the page; the sign-in stand-in signs the user in and redirects: the address it redirects to. */
    private fun browse(page: Uri): Uri {
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        // Otherwise the connection would follow the 302 itself and the redirect's Location would
        // be lost.
        connection.instanceFollowRedirects = false
        // Any answer but 302 means the page did not redirect, and the test fails here.
        assertEquals(302, connection.responseCode)
        return Uri.parse(connection.getHeaderField("Location"))
    }

    @Test
    fun signInThroughTheBrowserReachesTheNetworksList() {
        installBrowser()
        val signIn = next<CloudEnterActivity>()
        click(signIn.findViewById(R.id.btnSignIn))

        // AppAuth's activity opens the sign-in page in the browser
        var authorization: ShadowActivity.IntentForResult? = null
        // startActivity reaches this list with request code -1, so only a real
        // startActivityForResult is taken as the authorization request.
        waitFor("authorization started") { authorization = shadowOf(signIn).nextStartedActivityForResult?.takeIf { it.requestCode != -1 }; authorization != null }
        // Setting up AppAuth's management activity from that intent starts the browser intent
        // checked next.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization!!.intent).setup()
        val page = started("the sign-in page") { it.action == Intent.ACTION_VIEW }
        // The browser intent names the installed package, so AppAuth picked it.
        assertEquals("org.example.browser", page.`package`)
        // Paused and stopped as when the browser covers it; it is brought back below with the
        // response.
        management.pause().stop()

        // Android hands the page's redirect to the app's activity that takes it, which returns to AppAuth's activity
        val redirect = Intent(Intent.ACTION_VIEW, browse(page.data!!)).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiverName = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        // The receiving activity is looked up by name, created and destroyed at once; creating it
        // starts the intent back to the management activity found on the next line.
        Robolectric.buildActivity(Class.forName(receiverName).asSubclass(Activity::class.java), redirect).create().destroy()
        // That intent reaches the stopped management activity as a new intent, and the activity is
        // then restarted and resumed so it can finish.
        management.newIntent(started("the response") { it.component?.className == AuthorizationManagementActivity::class.java.name }).restart().start().resume()
        // The management activity's result code and data go back to the sign-in screen under the
        // original request, as on a normal return.
        shadowOf(signIn).receiveResult(authorization!!.intent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        management.pause().stop().destroy()

        // the cloud takes the code; the legal terms follow, and Next opens the networks list
        waitFor("legal terms") { destination(signIn) == R.id.regionLegalsFragment }
        waitFor("the terms listed") { signIn.findViewById<RecyclerView>(R.id.rvLegalsList).childCount > 0 }
        val terms = signIn.findViewById<RecyclerView>(R.id.rvLegalsList).getChildAt(0).findViewById<TextView>(R.id.tvLegal)
        // Tapping a term opens its page in a VIEW intent while the sign-in screen stays on the
        // legal terms.
        tap(terms)
        started("the terms' page") { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("http") }
        assertEquals(R.id.regionLegalsFragment, destination(signIn))
        tap(signIn.findViewById(R.id.btnNext))
        val main = next<MainActivity>()
        // MainActivity starts on the networks list, and the authentication manager must report the
        // user as logged in.
        assertEquals(MainActivity.Companion.StartAction.Networks, main.intent.getSerializableExtra(MainActivity.MAIN_ACTIVITY_ACTION))
        assertTrue(KNextApplication.dependencyGraph.authenticationManager.isLoggedIn)
        val list = shown<NetworksListFragment>(main)
        // Passes once the list shows the account's network named Home.
        waitFor("the account's networks") { "Home" in texts(list.requireView()) }
    }

    @Test
    fun withoutBrowserSignInShowsTheErrorAndEndsLoading() {
        // No browser is installed in this test, so AppAuth has nothing to open the page with.
        val signIn = next<CloudEnterActivity>()
        click(signIn.findViewById(R.id.btnSignIn))

        waitFor("the error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_error_text, app.getString(R.string.default_error)) }
        // != true also passes when no dialog was ever shown, so only a dialog left showing fails.
        waitFor("the progress closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    @Test
    fun withoutIdentityServerSetupOpensRouterSearch() {
        // signIn in TestKNextApplication.standIns is stopped before the screen opens, so the click
        // finds no identity server to answer.
        TestKNextApplication.standIns!!.signIn.stop()
        val signIn = next<CloudEnterActivity>()
        click(signIn.findViewById(R.id.btnSignIn))

        // With no answer the flow moves to the internet-without-login checker, which offers setup.
        waitFor("no-internet checker") { destination(signIn) == R.id.internetWithoutLoginCheckerFragment }
        val setup = signIn.findViewById<TextView>(R.id.btnConfigure)
        waitFor("setup offered") { setup.isShown }
        assertEquals(app.getString(R.string.fragment_internet_without_login_checker_no_internet_button_setup), setup.text.toString())
        click(setup)

        // Setup goes through OldVersionMyKeeneticActivity before the router search is started.
        next<OldVersionMyKeeneticActivity>()
        started("router search") { it.component?.className == SearchDevicesActivity::class.java.name }
    }

    @Test
    fun titleTappedTwiceOpensDiagnostics() {
        val signIn = next<CloudEnterActivity>()
        // Two taps on the title, looked up by its text in the window's view tree, open the
        // diagnostics page.
        doubleTap(signIn.window.decorView, signIn.getString(R.string.onboarding_auth_title_po))
        started("the diagnostics page") { it.component?.className == TestPageActivity::class.java.name }
    }
}
