/*
 * Checks where the launcher intent leads from the start screen in three states: signed out, signed
 * in with a stored network, and with an app version below the minimum. route() builds
 * StartScreenActivity from the package's launch intent, idles the main looper, and returns the
 * next activity it started. The After method stops what the application started, so each test
 * begins fresh.
 */
package com.beldebex.knext.ui.refactored.startScreen

import android.content.Intent
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher's routes, with the application, its Dagger graph and the stand-ins as the program starts them; the first run's route is OnboardingTest's. */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    /**
     * The !! fails the test if the application holds nothing to stop.
     */
    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    private fun route(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() moves the activity through create, start and resume, the same as a real launch.
        val activity = Robolectric.buildActivity(StartScreenActivity::class.java, launch).setup().get()
        // Idling runs the work the start screen posted to the main looper, so the navigation has
        // happened by the next line.
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun signedOutReachesCloudSignIn() {
        // Marks onboarding as already seen, so the route skips the first-run screens.
        SharedPrefManager(RuntimeEnvironment.getApplication()).setOnboardingShown()
        assertEquals(CloudEnterActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun signedInReachesNetworksList() {
        TestKNextApplication.signInWithStoredNetwork("Home")
        val next = route()
        // The networks route is chosen by the start action extra, not by a separate activity.
        assertEquals(MainActivity.Companion.StartAction.Networks, next.getSerializableExtra(MainActivity.MAIN_ACTIVITY_ACTION))

        // MainActivity is built from the routed intent itself, so the fragment shown is the one
        // that intent selects.
        val list = shown<NetworksListFragment>(Robolectric.buildActivity(MainActivity::class.java, next).setup().get())
        waitFor("the account's network listed") { "Home" in texts(list.requireView()) }
    }

    @Test
    fun olderThreePartVersionAsksForTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefManager(app).setOnboardingShown()
        // Changes the package's version name that the start screen reads at launch.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.5" // below the minimal 1.1
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartScreenActivity::class.java, launch).setup().get()
        waitFor("the update asked for") { activity.findViewById<View>(R.id.btnGoToTheMarket).isShown }
        // With the update screen up, the start screen starts no other activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
