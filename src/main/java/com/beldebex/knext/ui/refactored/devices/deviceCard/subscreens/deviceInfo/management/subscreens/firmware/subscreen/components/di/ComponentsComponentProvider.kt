/*
 * Lets a host hand out the components-screen Dagger subcomponent on request.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di

interface ComponentsComponentProvider {
    fun provide(): ComponentsComponent
}
