/*
 * Maps any state to a new empty presentation model and ignores its input, since neither type holds
 * data.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class AuthorizedFlowStateToModelMapper : StateToModelMapper<AuthorizedFlowState, AuthorizedFlowPresentationModel> {
    override fun mapStateToModel(state: AuthorizedFlowState): AuthorizedFlowPresentationModel =
        AuthorizedFlowPresentationModel()
}
