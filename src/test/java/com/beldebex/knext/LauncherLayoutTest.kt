/*
 * Under Robolectric, inflates the launcher's layout through its generated binding, checks that the
 * binding holds its market button, and checks that R.id.connect keeps a fixed value.
 */
package com.beldebex.knext

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.beldebex.knext.databinding.ActivityStartScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until KNextApplication is in the build
class LauncherLayoutTest {
    @Test
    fun launcherLayoutInflatesWithTheAppTheme() {
        // The app's theme is laid over the application context, since inflation resolves the
        // layout's theme attributes from the inflater's context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.BaseAppTheme)
        val binding = ActivityStartScreenBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.btnGoToTheMarket)
        assertEquals(0x7f0a0181, R.id.connect)
    }
}
