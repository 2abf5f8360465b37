/*
 * Shows an old-router warning. The update button calls a host callback. The skip button stores a
 * hide flag through SharedPrefManager and removes the fragment. startUpdateProgress replaces both
 * buttons with a progress bar.
 */
package com.beldebex.knext.ui.refactored.global.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.databinding.FragmentOldVersionWarningBinding
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.MvpAppCompatFragment

class OldVersionWarningFragment : MvpAppCompatFragment() {
    private var oldVersionUpdateListener: (() -> Unit)? = null

    private var _binding: FragmentOldVersionWarningBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOldVersionWarningBinding.inflate(inflater, container, false)


        binding.btnUpdate.setOnClickListener { oldVersionUpdateListener?.invoke() }
        binding.btnSkip.setOnClickListener {
            // context!! throws if the fragment is no longer attached when the tap is handled.
            SharedPrefManager(context!!).setHideOldRouterVersionAlert()
            finish()
        }

        return binding.root
    }

    fun startUpdateProgress() {
        binding.btnUpdate.visibility = View.INVISIBLE
        binding.pbUpdate.visibility = View.VISIBLE
        binding.btnSkip.visibility = View.INVISIBLE
    }

    fun finish() {
        // Unlike the finish in the update fragment, this does nothing when no fragment manager is
        // attached.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    companion object {
        fun getInstance(oldVersionUpdateListener: (() -> Unit)?): OldVersionWarningFragment {
            val fragmentInstance = OldVersionWarningFragment()
            // The bundle stays empty. The callback lives only in a field and is not restored when
            // the system recreates the fragment.
            val arguments = Bundle()
            fragmentInstance.arguments = arguments
            fragmentInstance.oldVersionUpdateListener = oldVersionUpdateListener
            return fragmentInstance
        }
    }
}
