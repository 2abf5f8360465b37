package com.beldebex.knext.ui.refactored.events.di

/**
 * Провайдер компонента DI для работы с событиями устройств
 */
interface EventsComponentProvider {

    /**
     * Получение компонента событий устройств
     */
    fun provideEventsComponent(networkUid: String): EventsComponent
}
