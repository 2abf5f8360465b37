/*
 * Dagger scope: a binding marked @UsbDslScope is created once per UsbDslComponent instance, and
 * runtime retention keeps it readable by reflection.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UsbDslScope
