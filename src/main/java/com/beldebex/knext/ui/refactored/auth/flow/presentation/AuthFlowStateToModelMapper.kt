/*
 * Maps any auth flow state to a new empty presentation model, ignoring what the state holds.
 */
package com.beldebex.knext.ui.refactored.auth.flow.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class AuthFlowStateToModelMapper : StateToModelMapper<AuthFlowState, AuthFlowPresentationModel> {
    override fun mapStateToModel(state: AuthFlowState): AuthFlowPresentationModel {
        return AuthFlowPresentationModel()
    }
}
