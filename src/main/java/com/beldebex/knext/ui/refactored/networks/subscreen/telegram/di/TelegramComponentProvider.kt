/*
 * Lets a host hand out a TelegramComponent without showing callers how the component is built.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di

interface TelegramComponentProvider {

    fun provideTelegramComponent(): TelegramComponent
}
