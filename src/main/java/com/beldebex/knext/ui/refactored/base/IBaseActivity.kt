/*
 * Declares the loading, error and toast operations a screen's activity exposes, plus access to the
 * underlying Activity.
 */
package com.beldebex.knext.ui.refactored.base

import android.app.Activity

interface IBaseActivity {
    fun showLoading(stringResource: Int)
    fun showDefaultLoading()
    fun showDefaultLoadingAnyway()
    fun showError(resourceId: Int)
    fun showError(errorMessage: String)
    fun showAlertError(errorMessage: String)
    fun showToast(resId: Int)
    fun hideLoading()
    fun instance(): Activity
}
