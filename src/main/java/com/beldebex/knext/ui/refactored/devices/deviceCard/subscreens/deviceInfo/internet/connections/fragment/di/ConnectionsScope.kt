/*
 * Dagger scope for bindings kept once per ConnectionsComponent instance, shared with its child
 * subcomponents.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConnectionsScope
