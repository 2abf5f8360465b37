/*
 * Single-method contract through which a host supplies the DslComponent used to inject
 * DslFragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di

interface DslProvider {

    fun provideDslComponent(): DslComponent

}
