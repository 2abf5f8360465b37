package com.beldebex.knext.ui.refactored.startScreen

import android.content.Intent
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher's three routes, with the application, its Dagger graph and the stand-ins as the program starts them. */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    private fun route(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartScreenActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun firstRunReachesOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun signedOutReachesCloudSignIn() {
        SharedPrefManager(RuntimeEnvironment.getApplication()).setOnboardingShown()
        assertEquals(CloudEnterActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun signedInReachesNetworksList() {
        TestKNextApplication.signInWithStoredNetwork("Home")
        val next = route()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(MainActivity.Companion.StartAction.Networks, next.getSerializableExtra(MainActivity.MAIN_ACTIVITY_ACTION))
    }
}
