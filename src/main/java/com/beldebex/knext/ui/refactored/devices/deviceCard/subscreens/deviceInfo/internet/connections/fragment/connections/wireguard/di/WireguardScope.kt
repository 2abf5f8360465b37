/*
 * Dagger scope marking bindings kept once per WireguardComponent instance, distinct from its
 * parent's ConnectionsScope.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WireguardScope
