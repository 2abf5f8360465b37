/*
 * Runs a four-slide onboarding carousel on AppIntro, then records that onboarding was shown and
 * opens the start screen. onCreate injects dependencies, styles the pager and adds the slides in
 * display order; skip and done both save the flag and take the same close path.
 */
package com.beldebex.knext.ui.authentication.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import javax.inject.Inject

class OnboardingActivity : AppIntro() {

    /**
     * Nullable and filled by injection in onCreate; if it is still null, the skip and done
     * handlers move on without saving the flag.
     */
    @JvmField
    @Inject
    var sharedPrefManager: SharedPrefManager? = null


    override fun getLayoutId(): Int = R.layout.activity_onboarding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so the preference manager is only available from
        // this point on.
        KNextApplication.dependencyGraph.inject(this)

        // Clearing the tooltip removes the long-press hint from the next button.
        TooltipCompat.setTooltipText(findViewById(R.id.next), null)
        showStatusBar(true)
        setIndicatorColor(
            ContextCompat.getColor(this, R.color.onboarding_selected_dot),
            ContextCompat.getColor(this, R.color.onboarding_unselected_dot)
        )
        addSlide(OnboardingDefaultFragment.getInstance(
            R.drawable.ic_onboarding_global,
            R.string.onboarding_item_title_global,
            R.string.onboarding_item_desc_global
        ))
        addSlide(OnboardingDefaultFragment.getInstance(
            R.drawable.ic_onboarding_stat,
            R.string.onboarding_item_title_stat,
            R.string.onboarding_item_desc_stat
        ))
        addSlide(OnboardingNotifyFragment.getInstance())
        addSlide(OnboardingDefaultFragment.getInstance(
            R.drawable.ic_onboarding_fam,
            R.string.onboarding_item_title_fam,
            R.string.onboarding_item_desc_fam
        ))
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        sharedPrefManager?.setOnboardingShown()
        close()
    }
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        sharedPrefManager?.setOnboardingShown()
        close()
    }

    /**
     * Starts the start screen and then finishes, so back from the start screen does not return to
     * onboarding.
     */
    private fun close() {
        startActivity(Intent(this, StartScreenActivity::class.java))
        finish()
    }

}
