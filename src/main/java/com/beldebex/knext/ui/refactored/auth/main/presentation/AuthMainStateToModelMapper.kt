/*
 * Maps auth main state to a presentation model by building a fresh empty model on each call,
 * without reading the state.
 */
package com.beldebex.knext.ui.refactored.auth.main.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

internal class AuthMainStateToModelMapper : StateToModelMapper<AuthMainState, AuthMainPresentationModel> {
    override fun mapStateToModel(state: AuthMainState): AuthMainPresentationModel {
        return AuthMainPresentationModel()
    }
}
