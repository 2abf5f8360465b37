/*
 * Dagger scope that ties bindings to one device-picker subcomponent instance, retained at runtime.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectDeviceForTorrentScope
