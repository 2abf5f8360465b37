/*
 * Dagger scope annotation. Bindings marked with it are shared within one
 * FirmwareUpdateAlertComponent instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FirmwareUpdateAlertScope
