/*
 * Pairs one PVC's parameters with its IPv4 and IPv6 settings.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

/**
 * Because ipv4Data has a default, callers need pass only param and ipv6Data.
 */
data class VoipData(val param: PvcParam,
                    val ipv4Data: Ipv4Data = Ipv4Data("","", listOf(),false),
                    val ipv6Data: Ipv6Data)
