/*
 * Runtime-retained Dagger scope: a binding marked with it is created once per
 * FirmwareUpdateAlertComponent instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FirmwareUpdateAlertScope
