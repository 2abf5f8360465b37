/*
 * Ties a Moxy delegate to a dialog fragment's lifecycle. The delegate is created on first use,
 * attached on start and resume, and detached on saving state, stop and view destruction.
 * isStateSaved records whether state was saved since the last start, so onDestroy can tell
 * recreation from real removal through isRemovedForGood and destroy the presenters only in the
 * second case.
 */
package com.beldebex.knext.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.infoBottomSheetDialog.InfoBottomSheetDialog
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * A dialog fragment whose presenters live in a Moxy delegate, kept across recreation and
 * destroyed when the dialog is really removed; with the IScreen commands a dialog carries out
 * the same way everywhere.
 */
open class MvpAppCompatDialogFragment : AppCompatDialogFragment(), MvpDelegateHolder {

    /**
     * Set on saving state and cleared on start, resume and destroy; while it is true, a destroy is
     * taken as recreation and the presenters are kept.
     */
    private var isStateSaved = false
    private var mvpDelegate: MvpDelegate<out MvpAppCompatDialogFragment>? = null

    override fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRemovedForGood(isStateSaved)) {
            getMvpDelegate().onDestroy()
        }
        isStateSaved = false
    }

    open fun showSnackBar(msg: String) {
        // Does nothing when the dialog has no view, for example before onCreateView or after
        // onDestroyView.
        view?.let { Snackbar.make(it, msg, Snackbar.LENGTH_SHORT).show() }
    }

    open fun showInfoDialog(title: String, info: String) {
        // Uses the child fragment manager, so the info sheet belongs to this dialog rather than to
        // its activity.
        InfoBottomSheetDialog.show(title, info, childFragmentManager)
    }

    open fun setStatusBarColor(resId: Int) {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), resId)
    }
}
