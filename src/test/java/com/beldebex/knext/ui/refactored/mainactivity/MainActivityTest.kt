package com.beldebex.knext.ui.refactored.mainactivity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The signed-in main screen as the launcher opens it: the networks list shows the account's stored network. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun signedInOpensNetworksListWithStoredNetwork() {
        val app = RuntimeEnvironment.getApplication()
        TestKNextApplication.signInWithStoredNetwork("Home")

        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.Companion.StartAction.Networks.genIntent(app)).setup().get()
        repeat(5) { ShadowLooper.idleMainLooper() }

        val list = fragments(activity.supportFragmentManager).filterIsInstance<NetworksListFragment>().firstOrNull()
        assertNotNull("networks list not shown", list)
        val texts = texts(list!!.requireView())
        assertTrue("stored network not visible in $texts", "Home" in texts)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
