/*
 * Opens the account profile from the networks list in MainActivity and runs its account actions,
 * checking each result in the views, in what the app starts, or in the cloud's copy of the account
 * through cloudAccount(). openProfile() clicks the list's profile button and waits for the account
 * email. The tests cover language, version row and theme, then removing a phone, signing out, and
 * deleting the account. Each action that changes the account goes through a confirm sheet, and the
 * sign-out and delete tests end at StartScreenActivity.
 */
package com.beldebex.knext.ui.refactored.userprofile

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.onScreen
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.TestKNextApplication.Companion.recreated
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.doubleTap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.unreadableOnDark
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.helpers.ktExtensions.versionCode
import com.beldebex.knext.helpers.ktExtensions.versionName
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.refactored.devices.deviceCard.Locale
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileDeleteConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile over the networks list and its account jobs, each through its confirm sheet, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    /**
     * Getters, so each access reads the current application and graph.
     */
    private val app get() = KNextApplication.instance
    private val graph get() = KNextApplication.dependencyGraph

    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * MainActivity is opened with the networks start action on first use only, and later helpers
     * reuse that same activity.
     */
    private val main by lazy { open<MainActivity>(MainActivity.Companion.StartAction.Networks.genIntent(app)) }

    /** The networks list's profile button opens the profile, which shows the account. */
    private fun openProfile(): UserProfileFragment {
        click(shown<NetworksListFragment>(main).requireView().findViewById(R.id.btn_profile))
        val profile = shown<UserProfileFragment>(main)
        // The account email appearing shows that the account has loaded.
        waitFor("the account") { "tester@example.test" in texts(profile.requireView()) }
        // Checks that the toolbar view is on screen and that its text is "Account".
        onScreen(profile.requireView().findViewById<View>(R.id.tvToolBar)).let { assertEquals("Account", (it as TextView).text) }
        return profile
    }

    /** The account as the cloud now holds it. */
    private fun cloudAccount() = awaitOnMain(graph.userManager.getUser().firstOrError())

    @Test
    fun languageVersionRowAndTheme() {
        val profile = openProfile().requireView()
        // the name row leads nowhere, so it shows no end arrow
        assertFalse(profile.findViewById<View>(R.id.tvUserName).findViewById<View>(R.id.ivEndArrow).isShown)
        click(profile, app.getString(R.string.activity_profile_change_changeLocale))
        val sheet = shown<ListBottomSheetDialog>(main).requireView()
        // the sheet marks the account's language apart from the others, which are marked alike
        val marks = sheet.findViewById<RecyclerView>(R.id.recyclerView).children.associate { row ->
            row.findViewById<TextView>(R.id.tvName).text.toString() to (row.findViewById<ImageView>(R.id.ivCheckStatus).drawable as GradientDrawable).color!!.defaultColor
        }
        // Removing English's key leaves the colours of the other languages. A set of size 1 means
        // they all share one colour, and English's colour must differ from it. For example,
        // English A with others B and B gives others {B}, and A is not in it.
        val others = (marks - Locale.ENGLISH.getLocaleName()).values.toSet()
        assertEquals(1, others.size)
        assertFalse(marks.getValue(Locale.ENGLISH.getLocaleName()) in others)
        // Choosing French must update both the profile row and the cloud, where the locale is
        // "fr".
        click(sheet, Locale.FR.getLocaleName())
        waitFor("French shown") { Locale.FR.getLocaleName() in texts(profile) }
        assertEquals("fr", cloudAccount().locale)

        // the version row, tapped twice, opens the diagnostics page
        doubleTap(profile, app.getString(R.string.activity_profile_version, app.versionName, app.versionCode))
        // Only the start of TestPageActivity is checked here; the page itself is not opened.
        started("diagnostics page") { it.component?.className == TestPageActivity::class.java.name }

        // The profile is opened again from the list before the theme row is clicked.
        click(openProfile().requireView(), app.getString(R.string.activity_profile_theme))
        click(shown<ListBottomSheetDialog>(main).requireView(), app.getString(R.string.activity_profile_theme_dark))
        // The dark choice is both saved in preferences and applied as the process's default night
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharedPrefManager(app).getThemePreference())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the screen comes back dark: the profile's rows and the Appearance sheet show light texts readable on dark backgrounds
        val dark = recreated(main)
        // The activity is recreated under the new mode, and the profile must be showing again
        // before its windows are checked.
        shown<UserProfileFragment>(dark)
        // The last window is the topmost one. An empty list means none of its texts are unreadable
        // on a dark background.
        assertEquals(emptyList<String>(), unreadableOnDark(windows(dark).last()))
        click(shown<UserProfileFragment>(dark).requireView(), app.getString(R.string.activity_profile_theme))
        shown<ListBottomSheetDialog>(dark)
        // Same check for the sheet, now the topmost window.
        assertEquals(emptyList<String>(), unreadableOnDark(windows(dark).last()))
    }

    @Test
    fun removedPhoneLeavesTheAccount() {
        val profile = openProfile().requireView()
        val rows = profile.findViewById<RecyclerView>(R.id.rv_profile_content)
        // A RecyclerView binds only the rows near the visible area, so it scrolls to the last item
        // to bind the phone rows.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitFor("the phones listed") { "Second phone" in texts(profile) }
        // single() fails if no view, or more than one view, has the text.
        val phone = arrayListOf<View>().also { profile.findViewsWithText(it, "Second phone", View.FIND_VIEWS_WITH_TEXT) }.single()
        // Walks up through the parents to the KNActionView row around the label, which holds the
        // remove icon.
        val row = generateSequence(phone) { it.parent as? View }.first { it is KNActionView }
        click(row.findViewById(R.id.ivIconEnd))
        click(shown<ConfirmBottomSheetDialog>(main).requireView(), app.getString(R.string.activity_profile_yes))

        waitFor("the phone's row gone") { "Second phone" !in texts(profile) }
        // The cloud must no longer list the client phone-2.
        assertFalse(cloudAccount().clients.any { it.cid == "phone-2" })
    }

    @Test
    fun signedOutTokenIsRefused() {
        // The token is saved before sign-out so it can be replayed afterwards.
        val token = TokenStorage(graph.storage).get()
        click(openProfile().requireView(), app.getString(R.string.content_description_activity_user_profile_logout))
        click(shown<ConfirmBottomSheetDialog>(main).requireView(), app.getString(R.string.activity_profile_yes))

        started("start screen") { it.component?.className == StartScreenActivity::class.java.name }
        // Signing out is checked on the authentication manager, apart from the screen change.
        waitFor("signed out") { !graph.authenticationManager.isLoggedIn }
        TokenStorage(graph.storage).set(token) // as a copy kept elsewhere would send it
        // runCatching keeps the failure instead of letting it end the test. The replayed token
        // must be rejected as unauthorized, and the message shows what was actually thrown.
        val refused = runCatching { awaitOnMain(graph.networksManager.retrieveOneNetwork("net-9").firstOrError()) }.exceptionOrNull()
        assertTrue("$refused", refused is UtilityService.UtilityServiceUnauthorizedException)
    }

    @Test
    fun deletedAccountIsGoneAtTheNextSignIn() {
        click(openProfile().requireView(), app.getString(R.string.activity_profile_account_delete))
        val sheet = shown<UserProfileDeleteConfirmBottomSheetDialog>(main).requireView()
        val delete = sheet.findViewById<View>(R.id.avDeleteAccount)
        // The sheet's text has to state that deletion happens at once.
        assertTrue("at once" in texts(sheet).joinToString())
        assertFalse(delete.isEnabled)
        // Delete stays disabled until all three data switches are turned on.
        listOf(R.id.swDeviceData, R.id.swProfileData, R.id.swTelemetryAndEventsData).forEach { click(sheet.findViewById<View>(it)) }
        assertTrue(delete.isEnabled)
        click(delete)

        started("start screen") { it.component?.className == StartScreenActivity::class.java.name }
        assertFalse(graph.authenticationManager.isLoggedIn)
        // After the deletion, signing in with the same cloud user must give an account with no
        // networks.
        TestKNextApplication.signInToCloud()
        assertTrue(awaitOnMain(graph.networksManager.retrieveNetworks().firstOrError()).isEmpty())
        // the next sign-in opens a new account: not the deleted one, with none of its phones
        val account = cloudAccount()
        // The new account's uid is not the deleted user-1.
        assertNotEquals("user-1", account.uid)
        assertFalse(account.clients.any { it.cid == "phone-2" })
    }

}
