/*
 * Shows the notification onboarding slide, which only inflates its layout and takes no arguments,
 * so getInstance is a plain constructor call.
 */
package com.beldebex.knext.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.beldebex.knext.databinding.OnboardingFragmentNotifyBinding

class OnboardingNotifyFragment : Fragment() {
    private var _binding: OnboardingFragmentNotifyBinding? = null
    /**
     * The non-null accessor throws if it is used before onCreateView has set the binding.
     */
    private val binding: OnboardingFragmentNotifyBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingFragmentNotifyBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {
        fun getInstance() = OnboardingNotifyFragment()
    }
}
