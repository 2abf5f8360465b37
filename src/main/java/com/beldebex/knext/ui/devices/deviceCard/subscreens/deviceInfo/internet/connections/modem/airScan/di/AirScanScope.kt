package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * DI scope of [AirScanComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AirScanScope
