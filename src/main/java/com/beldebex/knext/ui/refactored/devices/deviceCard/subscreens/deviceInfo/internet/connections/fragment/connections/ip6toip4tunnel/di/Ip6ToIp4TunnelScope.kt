/*
 * Defines a runtime-retained scope annotation; bindings carrying it live once per
 * Ip6ToIp4TunnelComponent instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Ip6ToIp4TunnelScope
