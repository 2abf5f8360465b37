/*
 * Displays an update prompt whose description includes a version string passed in the arguments
 * bundle. Update and skip taps go to callbacks supplied by the host. startUpdateProgress swaps the
 * buttons for a progress bar, and finish removes the fragment. Both need the view to exist and the
 * fragment to be attached.
 */
package com.beldebex.knext.ui.refactored.global.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentOldVersionUpdateBinding
import com.beldebex.knext.ui.base.MvpAppCompatFragment

class OldVersionUpdateFragment : MvpAppCompatFragment() {

    var oldVersionUpdateListener: (() -> Unit)? = null
    var oldVersionUpdateSkipListener: (() -> Unit)? = null

    private var _binding: FragmentOldVersionUpdateBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so startUpdateProgress must not run
     * earlier.
     */
    private val binding: FragmentOldVersionUpdateBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOldVersionUpdateBinding.inflate(inflater, container, false)
        // Without arguments, the description keeps the text from its layout.
        if (arguments != null)
            binding.tvDesc.text = getString(
                R.string.activity_old_version_update_desc,
                arguments!!.getString(EXTRA_VERSION)
            )

        binding.btnUpdate.setOnClickListener { oldVersionUpdateListener?.invoke() }
        binding.btnSkip.setOnClickListener { oldVersionUpdateSkipListener?.invoke() }

        return binding.root
    }

    fun startUpdateProgress() {
        binding.btnUpdate.visibility = View.INVISIBLE
        binding.pbUpdate.visibility = View.VISIBLE
        binding.btnSkip.visibility = View.INVISIBLE
    }

    fun finish() {
        // requireFragmentManager throws IllegalStateException when the fragment is not attached to
        // a manager.
        requireFragmentManager().beginTransaction().remove(this).commit()
    }

    companion object {
        private const val EXTRA_VERSION = "EXTRA_VERSION"

        fun getInstance(
                updateVersionTitle: String?,
                oldVersionUpdateListener: (() -> Unit)?,
                oldVersionUpdateSkipListener: (() -> Unit)?
        ): OldVersionUpdateFragment {
            val fragmentInstance = OldVersionUpdateFragment()
            // Only the version goes into the bundle. The callbacks are plain fields, so a fragment
            // the system recreates from its arguments has null callbacks, and its buttons then do
            // nothing.
            val arguments = Bundle()
            arguments.putString(EXTRA_VERSION, updateVersionTitle)
            fragmentInstance.arguments = arguments
            fragmentInstance.oldVersionUpdateListener = oldVersionUpdateListener
            fragmentInstance.oldVersionUpdateSkipListener = oldVersionUpdateSkipListener
            return fragmentInstance
        }

    }
}
