/*
 * Maps any state to a new empty presentation model on each call, as there is nothing to copy.
 */
package com.beldebex.knext.ui.refactored.mainactivity.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class MainScreenStateToModelMapper : StateToModelMapper<MainScreenState, MainScreenPresentationModel> {
    override fun mapStateToModel(state: MainScreenState): MainScreenPresentationModel {
        return MainScreenPresentationModel()
    }
}
