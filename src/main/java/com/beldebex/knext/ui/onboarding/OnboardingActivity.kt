/*
 * Runs the onboarding slideshow on the AppIntro library with four slides, the third of which is
 * the notification slide. Skipping and finishing both record in shared preferences that onboarding
 * was shown. Both then open the start screen and close this activity. The preference manager is
 * injected from the application's dependency graph during onCreate and is null until then, so
 * every call on it uses a safe call.
 */
package com.beldebex.knext.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.startScreen.StartScreenActivity
import javax.inject.Inject

class OnboardingActivity : AppIntro() {
    @Inject
    @JvmField
    var sharedPrefManager: SharedPrefManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before any skip or done callback, or the onboarding-shown flag
        // would be skipped silently by the safe calls below.
        KNextApplication.dependencyGraph.inject(this@OnboardingActivity)

        // Removes the tooltip from the library's next button.
        TooltipCompat.setTooltipText(findViewById(R.id.next), null)
        showStatusBar(true)
        setIndicatorColor(
            ContextCompat.getColor(this, R.color.onboarding_selected_dot),
            ContextCompat.getColor(this, R.color.onboarding_unselected_dot)
        )

        addSlide(
            OnboardingDefaultFragment.getInstance(R.drawable.ic_onboarding_global, R.string.onboarding_item_title_global, R.string.onboarding_item_desc_global)
        )
        addSlide(
            OnboardingDefaultFragment.getInstance(R.drawable.ic_onboarding_stat, R.string.onboarding_item_title_stat, R.string.onboarding_item_desc_stat)
        )
        addSlide(
            OnboardingNotifyFragment.getInstance()
        )
        addSlide(
            OnboardingDefaultFragment.getInstance(R.drawable.ic_onboarding_fam, R.string.onboarding_item_title_fam, R.string.onboarding_item_desc_fam)
        )
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)

        sharedPrefManager?.setOnboardingShown()
        close()
    }

    override fun onDonePressed(currentFragment: Fragment?) { // надо сохранить в pref
        super.onDonePressed(currentFragment)

        sharedPrefManager?.setOnboardingShown()
        close()
    }

    private fun close() {
        startActivity(Intent(this@OnboardingActivity, StartScreenActivity::class.java))
        // Finishing after the start screen is launched takes onboarding off the back stack, so
        // pressing Back does not come back to it.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding
    }
}
