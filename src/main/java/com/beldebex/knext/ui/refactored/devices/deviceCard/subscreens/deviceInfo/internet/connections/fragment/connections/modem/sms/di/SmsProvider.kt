/*
 * Exposes a way to obtain the SMS Dagger subcomponent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di

interface SmsProvider {
    fun provideSmsComponent(): SmsComponent
}
