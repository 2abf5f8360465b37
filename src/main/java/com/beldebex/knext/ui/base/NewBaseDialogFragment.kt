/*
 * Gives dialog screens a layout from getLayoutRes, a subclass hook to open a scope before creation
 * and close it on destroy, and a progress dialog kept as a tagged child fragment. A flag set in
 * onSaveInstanceState and cleared in onResume decides two things: whether progress changes may
 * run, and whether a removal counts as final.
 */
package com.beldebex.knext.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.ui.widgets.ProgressDialogFragment

abstract class NewBaseDialogFragment() : MvpAppCompatDialogFragment(), IScreen {
    companion object {
        private const val PROGRESS_TAG = "basefragment_progress"
    }

    /**
     * True from onSaveInstanceState until the next onResume, and false before the first save.
     */
    private var instanceStateSaved = false
    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever a subclass opens exists before the superclass's
        // creation work.
        openScope()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
    }


    override fun onDestroy() {
        super.onDestroy()
        if (needCloseScope()) {
            closeScope()
        }
    }

    protected open fun openScope() {
        // override
    }

    protected open fun closeScope() {
        // override
    }

    /**
     * Example: a rotation makes isChangingConfigurations true, so the scope stays open; a
     * finishing activity, or a real removal during a normal back press, closes it.
     */
    private fun needCloseScope(): Boolean =
        ((activity?.isChangingConfigurations != true) &&
                (activity?.isFinishing == true || isRealRemoving()))

    /**
     * A removal that happens after state was saved does not count here. Nesting is followed upward
     * only while the parent is also a NewBaseDialogFragment.
     */
    private fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) || (parentFragment as? NewBaseDialogFragment)?.isRealRemoving() == true

    open fun onBackPressed() {
    }

    open fun showProgress(isNeedShow: Boolean) {
        // When the fragment is not added, or its state is saved, the call is ignored and the
        // dialog stays as it was.
        if (isAdded && !instanceStateSaved) {
            val fr = childFragmentManager.findFragmentByTag(PROGRESS_TAG)
            if (fr != null && !isNeedShow) {
                (fr as ProgressDialogFragment).dismissAllowingStateLoss()
                // Running the transaction at once means the next findFragmentByTag sees the
                // change, so quick repeated calls cannot add a second dialog.
                childFragmentManager.executePendingTransactions()
            } else if (fr == null && isNeedShow) {
                ProgressDialogFragment().show(childFragmentManager, PROGRESS_TAG)
                childFragmentManager.executePendingTransactions()
            }
        }
    }

}
