/*
 * Defines a runtime-retained Dagger scope annotation applied to UsbComponent.
 */
package com.beldebex.knext.dependencyInjection.usb

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UsbScope
