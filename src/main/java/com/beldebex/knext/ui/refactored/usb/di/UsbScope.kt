/*
 * Dagger scope: each component carrying it creates a binding marked with it only once.
 */
package com.beldebex.knext.ui.refactored.usb.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UsbScope
