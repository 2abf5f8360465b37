/*
 * Builds the EULA view model from the four injected dependencies, plus a new reducer and a new
 * state mapper on every create call.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

class EulaViewModelFactory(
    private val sharedPrefManager: SharedPrefManager,
    private val context: Context,
    private val router: AuthFlowRouter,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; an EulaViewModel is always built and then cast unchecked to the
     * requested T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EulaViewModel(
            sharedPrefManager = sharedPrefManager,
            context = context,
            router = router,
            schedulers = rxSchedulers,
            reducer = EulaReducer(),
            modelMapper = EulaStateToModelMapper()
        ) as T
}
