/*
 * Maps EulaState to EulaPresentationModel by copying the EULA text across unchanged, the only
 * field that either type holds.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class EulaStateToModelMapper : StateToModelMapper<EulaState, EulaPresentationModel> {
    override fun mapStateToModel(state: EulaState): EulaPresentationModel =
        EulaPresentationModel(
            eulaText = state.eulaText
        )
}
