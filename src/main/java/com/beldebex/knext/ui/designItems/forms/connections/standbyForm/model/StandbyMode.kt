package com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model

import androidx.annotation.StringRes

import com.beldebex.knext.R

/**
 * Стандартные режимы ожидания подключения
 */
enum class StandbyMode(@StringRes val nameResId: Int) {
    /**
     * Связь постоянно поддерживается (включено всегда)
     */
    ALWAYS_ON(R.string.connection_type_state_alwaysOn),

    /**
     * Ожидание инициирования подключения (подключение по требованию)
     */
    ON_DEMAND(R.string.connection_type_state_onDemand),
}
