/*
 * Gives callers an L2TPIPSECComponent without their knowing which graph builds it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di

interface L2TPIPSECProvider {
    fun provideL2TPIPSECComponent(): L2TPIPSECComponent
}
