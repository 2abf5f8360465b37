/*
 * Walks a first launch through Robolectric, building each screen from the intent the previous one
 * recorded, so the test follows the app's own navigation. It builds the start screen from the
 * package's launch intent and the onboarding from what that screen started. It then reads the
 * pager after each Next tap and taps Done. Last, it builds a fresh start screen from Done's
 * intent, which must lead to CloudEnterActivity. The main looper is idled after each step so work
 * posted by the screens has run before anything is read.
 */
package com.beldebex.knext.ui.authentication.onboarding

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A first run: the launcher opens the onboarding; its four slides page to Done, which leads on to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Runs after each test; the !! makes teardown throw if standIns was never set.
     */
    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun slidesPageToDoneAndSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher's own intent is used, so the start screen makes its first-run choice
        // itself; the next lines treat whatever it starts as the onboarding.
        val launcher = Robolectric.buildActivity(StartScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Idling runs the start screen's posted work, so a startActivity it posted is recorded
        // before nextStartedActivity is read.
        ShadowLooper.idleMainLooper()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

        val seen = (1..4).map { slide ->
            if (slide > 1) tap(onboarding.findViewById<View>(R.id.next))
            // Slide 1 is read without a tap and slides 2 to 4 each after one Next, so seen[0] to
            // seen[3] hold slides 1 to 4.
            ShadowLooper.idleMainLooper()
            texts(onboarding.findViewById(R.id.view_pager))
        }
        // The message is the slide's full text list, so a failure shows what was on screen.
        assertTrue(seen[0].toString(), app.getString(R.string.onboarding_item_title_global) in seen[0])
        // The third slide must show its title and all three descriptions at once, compared as
        // resolved strings rather than ids.
        assertTrue(seen[2].toString(), seen[2].containsAll(listOf(R.string.onboarding_item_title_noty, R.string.onboarding_item_desc_po_noty,
            R.string.onboarding_item_desc_ptw_noty, R.string.onboarding_item_desc_pth_noty).map(app::getString)))
        assertTrue(seen[3].toString(), app.getString(R.string.onboarding_item_title_fam) in seen[3])

        tap(onboarding.findViewById<View>(R.id.done))
        // A new SharedPrefManager reads the stored flag, so Done must have written it, not just
        // held it in memory.
        assertTrue(SharedPrefManager(app).isOnboardingShown())
        // With the flag now set, this start screen should route past the onboarding.
        val start = Robolectric.buildActivity(StartScreenActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // component!! fails if the started intent names no class.
        assertEquals(CloudEnterActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
