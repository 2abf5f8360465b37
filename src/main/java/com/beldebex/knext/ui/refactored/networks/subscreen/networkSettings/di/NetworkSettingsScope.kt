/*
 * Custom Dagger scope: bindings marked with it live once per NetworkSettingsComponent instance.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkSettingsScope
