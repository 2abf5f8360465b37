/*
 * Base class pairing abstract state read and write hooks with a created flag kept in a
 * SavedStateHandle, so a caller can tell a first creation apart.
 */
package com.beldebex.knext.core.arch.mvi

import androidx.lifecycle.SavedStateHandle

/**
 * Хэндлер для доступа к SavedState
 */
abstract class SavedStateHandler<S : MVIState>(
    private val handle: SavedStateHandle,
) {
    private companion object {
        private const val KEY_IS_CREATED = "is_created"
    }

    abstract fun readState(): S

    abstract fun writeState(state: S)

    fun markAsCreated() {
        handle[KEY_IS_CREATED] = true
    }

    fun isFirstTimeCreated(): Boolean {
        // True while the flag is missing or false; after markAsCreated it returns false for that
        // handle.
        return handle.get<Boolean>(KEY_IS_CREATED) != true
    }
}
