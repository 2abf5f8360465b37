/*
 * Lets a host return an IntelliQoSComponent without its callers knowing how it is built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di

interface IntelliQoSComponentProvider {
    fun provide(): IntelliQoSComponent
}
