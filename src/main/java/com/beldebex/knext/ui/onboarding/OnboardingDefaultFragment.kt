/*
 * Shows one generic onboarding slide with an icon, a title and a description, all given as
 * resource IDs. getInstance stores the three IDs in the arguments Bundle under the keys icId,
 * titleId and descId. onCreateView reads them back with requireArguments, so the fragment has to
 * be created through getInstance or it throws. Arguments set this way are kept when the system
 * recreates the fragment.
 */
package com.beldebex.knext.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldebex.knext.databinding.OnboardingFragmentDefaultBinding

class OnboardingDefaultFragment : Fragment() {
    private var _binding: OnboardingFragmentDefaultBinding? = null
    /**
     * Throws if it is read before onCreateView assigns the binding.
     */
    private val binding: OnboardingFragmentDefaultBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingFragmentDefaultBinding.inflate(inflater, container, false)

        binding.ivIco.setImageResource(requireArguments().getInt("icId"))
        binding.tvTitle.setText(requireArguments().getInt("titleId"))
        binding.tvDesc.setText(requireArguments().getInt("descId"))

        return binding.root
    }

    companion object {
        fun getInstance(
            icId: Int,
            titleId: Int,
            descId: Int
        ): OnboardingDefaultFragment {
            val instance = OnboardingDefaultFragment()
            val b = Bundle()
            b.putInt("icId", icId)
            b.putInt("titleId", titleId)
            b.putInt("descId", descId)
            instance.arguments = b
            return instance
        }
    }
}
