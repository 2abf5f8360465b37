/*
 * Declares a Dagger subcomponent, scoped by TelegramScope and created through its factory, that
 * injects dependencies into a TelegramFragment.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di

import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramFragment

import dagger.Subcomponent

@TelegramScope
@Subcomponent
interface TelegramComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): TelegramComponent
    }

    fun inject(telegramFragment: TelegramFragment)
}
