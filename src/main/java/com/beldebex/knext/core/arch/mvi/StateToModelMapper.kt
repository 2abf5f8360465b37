package com.beldebex.knext.core.arch.mvi

/**
 * Интерфейс предназначен для однонаправленного преобразования из MVIState в MVIUIModel
 */
interface StateToModelMapper<S: MVIState, M: MVIUIModel> {

    /**
     * Takes one state and returns the model built from it.
     */
    fun mapStateToModel(state: S): M
}
