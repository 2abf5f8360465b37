/*
 * Shows the fixed notification page of the onboarding carousel; it takes no arguments and only
 * inflates its layout, unlike the default page, which fills its views from resource ids.
 */
package com.beldebex.knext.ui.authentication.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldebex.knext.databinding.OnboardingFragmentNotifyBinding

class OnboardingNotifyFragment: Fragment() {

    private var _binding: OnboardingFragmentNotifyBinding? = null
    /**
     * Non-null view access that throws if used before onCreateView sets _binding.
     */
    private val binding get() = _binding!!


/** region Constructors */

    companion object {
        fun getInstance() = OnboardingNotifyFragment()
    }

/** endregion */
/** region Fragment lifecycle */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingFragmentNotifyBinding.inflate(inflater, container, false)


        return binding.root
    }

/** endregion */

}
