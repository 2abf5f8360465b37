/*
 * Scope annotation tying marked bindings to the lifetime of one UnregDevicesSettingsComponent
 * instance.
 */
package com.beldebex.knext.dependencyInjection.unregDevicesSettings

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UnregDevicesSettingsScope
