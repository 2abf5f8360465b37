/*
 * Implemented by ComponentsActivity to hand out a ComponentsComponent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di

interface ComponentsComponentProvider {
    fun provide(): ComponentsComponent
}
