/*
 * Nav host fragment that opens a scope defined by the subclass on creation and closes it only on
 * permanent removal. Closing is skipped during configuration changes and forced when the activity
 * finishes. Otherwise it requires this fragment, or any BaseNavigationFragment ancestor, to be
 * removed without its state having been saved.
 */
package com.beldebex.knext.ui.base

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

abstract class BaseNavigationFragment : NavHostFragment() {

    private var instanceStateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        openScope()
        super.onCreate(savedInstanceState)
    }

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

    private fun needCloseScope(): Boolean {
        return if (activity?.isChangingConfigurations == true) {
            false
        } else if (activity?.isFinishing == true) {
            true
        } else {
            isRealRemoving()
        }
    }

    /**
     * A removal after onSaveInstanceState and before the next onResume counts as kept state, not
     * real removal.
     */
    private fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) || ((parentFragment as? BaseNavigationFragment)?.isRealRemoving() ?: false)

    protected open fun openScope() {}

    protected open fun closeScope() {}

    open fun onBackPressed() {}
}
