/*
 * Base screen that applies the arrow-only action bar setup whenever content is set, through either
 * setContentView overload.
 */
package com.beldebex.knext.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

@Suppress("LeakingThis")
abstract class StyledScreen<VB : ViewBinding> : BaseActivity<VB>() {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the parent's onCreate, dismissing any restored loading dialog when the screen
        // is created.
        hideLoading()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        actionBarShowOnlyArrow()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        actionBarShowOnlyArrow()
    }

}
