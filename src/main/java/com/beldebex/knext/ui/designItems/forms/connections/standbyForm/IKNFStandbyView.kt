package com.beldebex.knext.ui.designItems.forms.connections.standbyForm

import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode

/**
 * Интерфейс для view формы режима ожидания подключения
 */
interface IKNFStandbyView {

    /**
     * Установка выбранного режима
     */
    fun setStandbyMode(standbyMode: StandbyMode)

    /**
     * Установка выбранного таймаута ретрая
     */
    fun setStandbyRetryTimeout(timeoutInSeconds: String)

    /**
     * Установка видимости всей формы
     */
    fun setStandbyVisibility(visible: Boolean)

    /**
     * Установка видимости выбора режима
     */
    fun setStandbyModeVisibility(visible: Boolean)

    /**
     * Установка видимости выбора таймаута ретрая
     */
    fun setStandbyRetryTimeoutVisibility(visible: Boolean)
}
