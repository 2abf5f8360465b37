/*
 * Renders one generic onboarding page whose icon, title and description come from resource ids
 * stored in the fragment arguments. getInstance writes the ids under three string keys and
 * onCreateView reads the same keys back, so the two must stay in sync.
 */
package com.beldebex.knext.ui.authentication.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.beldebex.knext.databinding.OnboardingFragmentDefaultBinding

class OnboardingDefaultFragment: Fragment() {

    private var _binding: OnboardingFragmentDefaultBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


/** region Constructors */

    companion object {
        /**
         * Must be used instead of the constructor, because onCreateView calls requireArguments,
         * which throws if no bundle was set.
         */
        fun getInstance(
            @DrawableRes icId: Int,
            @StringRes titleId: Int,
            @StringRes descId: Int
        ): OnboardingDefaultFragment {
            val fragment = OnboardingDefaultFragment()
            val bundle = Bundle()
            bundle.putInt("icId", icId)
            bundle.putInt("titleId", titleId)
            bundle.putInt("descId", descId)
            fragment.arguments = bundle
            return fragment
        }
    }

/** endregion */
/** region Fragment lifecycle */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingFragmentDefaultBinding.inflate(inflater, container, false)

        // A missing key reads back as 0.
        binding.ivIco.setImageResource(requireArguments().getInt("icId"))
        binding.tvTitle.setText(requireArguments().getInt("titleId"))
        binding.tvDesc.setText(requireArguments().getInt("descId"))

        return binding.root
    }

/** endregion */

}
