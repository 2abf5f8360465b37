package com.beldebex.knext

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (`-Dtest=StartProgram`; not part of the normal test run): the application
 * ([TestKNextApplication]) starts the stand-ins on loopback and points the app at them; this opens the launcher activity and follows the
 * activities the app starts, printing each screen with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        try {
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var hops = 0
            while (intent != null && hops++ < 6) {
                val activity = Robolectric.buildActivity(
                    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
                repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
                println("== screen: ${activity.javaClass.simpleName}")
                visibleTexts(activity.window.decorView).forEach { println("   $it") }
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            TestKNextApplication.standIns?.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
