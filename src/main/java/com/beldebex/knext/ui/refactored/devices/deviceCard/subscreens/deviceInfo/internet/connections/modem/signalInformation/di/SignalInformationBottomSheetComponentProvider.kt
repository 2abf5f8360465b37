/*
 * Lets a host hand out the signal-information subcomponent without the fragment knowing how it is
 * built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di

interface SignalInformationBottomSheetComponentProvider {
    fun provideSignalInformationBottomSheetComponent() : SignalInformationBottomSheetComponent
}
