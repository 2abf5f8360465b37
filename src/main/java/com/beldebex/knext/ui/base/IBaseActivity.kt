/*
 * Operations a screen offers its presenters: loading indicators, error, snackbar and toast
 * messages, and access to the underlying Activity.
 */
package com.beldebex.knext.ui.base

import android.app.Activity
import androidx.annotation.StringRes

interface IBaseActivity {
    fun showLoading(stringResource: Int)

    fun hideLoading()

    fun showDefaultLoading()

    fun showDefaultLoadingAnyway()

    fun instance(): Activity

    fun showError(errorMessage: String)
    fun showError(resourceId: Int)
    fun showAlertError(errorMessage: String)

    fun showSnackBar(msg: String)
    fun showToast(@StringRes resId: Int)
}
