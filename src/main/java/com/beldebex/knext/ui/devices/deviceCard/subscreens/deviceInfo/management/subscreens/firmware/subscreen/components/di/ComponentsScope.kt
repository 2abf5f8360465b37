/*
 * Dagger scope annotation, retained at runtime, applied to ComponentsComponent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentsScope
