/*
 * Lets a holder hand out a DslComponent without callers knowing how it is built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di

interface DslProvider {
    fun provideDslComponent(): DslComponent
}
