/*
 * Gates interface setup options for a DeviceModel by firmware release checks, and IPv6 setup also
 * by hasComponentIpv6.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.models.userAccount.device.DeviceModel

fun DeviceModel.isIpv6SetupSupport() =
    hasComponentIpv6() && isHigherOrEr("4.01.A.12.0-0")

fun DeviceModel.isInterfaceStandbySupport() =
    isHigherOrEr("4.00.A.13.0")

fun DeviceModel.isInterfaceStandbyTimeoutSupport() =
    isHigherOrEr("4.03.A.0.1")
