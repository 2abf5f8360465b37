package com.beldebex.knext.core.arch.mvi

/**
 * Применяет изменение к состоянию экрана и возвращает новое состояние
 */
interface MVIReducer<S : MVIState, C : MVIStateChange> {
    /**
     * Generic over state and change types, so each screen pairs its own.
     */
    fun reduce(
        state: S,
        change: C
    ): S
}
