/*
 * Shows a bottom sheet with a title and a block of text passed in through fragment arguments; the
 * close button or a back press dismisses it. Callers use the companion show, which builds the
 * instance with a Bundle and hands it to the FragmentManager under TAG. onCreateView inflates the
 * layout, and onViewCreated reads the two strings back into the views.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.infoBottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentInfoBottomSheetDialogBinding

class InfoBottomSheetDialog : BaseBottomSheetMoxyFragment(), OnBackPressListener {

    private var _binding: FragmentInfoBottomSheetDialogBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView has set the binding.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoBottomSheetDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.apply {
            // Arguments are filled by create; a missing Bundle fails here with
            // IllegalStateException.
            val bundle = checkNotNull(arguments)

            tvToolBar.text = bundle.getString(TITLE)
            tvInfo.text = bundle.getString(INFO)
        }
    }

    override fun isHeightMathParent(): Boolean {
        return false
    }

    override fun onBackPress(): Boolean {
        // Closes the sheet the same way as the close button; the true result goes back to whatever
        // invokes this listener.
        dismiss()

        return true
    }

    companion object {
        const val TAG = "InfoBottomSheetDialog"

        private const val TITLE = "TITLE"
        private const val INFO = "INFO"

        fun show(title: String, info: String, fragmentManager: FragmentManager) {
            create(title, info).show(fragmentManager, TAG)
        }

        private fun create(title: String, info: String): InfoBottomSheetDialog {
            return InfoBottomSheetDialog().apply {
                // Keeping title and info in arguments under private keys lets them survive when
                // the FragmentManager recreates the fragment.
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(INFO, info)
                }
            }
        }
    }
}
