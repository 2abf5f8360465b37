/*
 * Dagger scope for the DNS configuration subcomponent: a binding marked with it yields one
 * instance per component, and the annotation is kept at runtime.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DnsConfigurationScope
