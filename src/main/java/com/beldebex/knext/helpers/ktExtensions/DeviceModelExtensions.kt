/*
 * Derives feature and support flags for a DeviceModel from its installed components, its
 * advertised features and its firmware release. Most checks test a single component or feature
 * name. Others call isHigherOrEr or isLess with a version string, or combine both so that a
 * capability depends on the firmware release as well as the components.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel

fun DeviceModel.hasComponentOpenConnect() = isComponentInstalled("openconnect")

fun DeviceModel.hasComponentNtce() = isComponentInstalled("ntce")

fun DeviceModel.hasComponentWireguard() = isComponentInstalled("wireguard")

fun DeviceModel.hasComponentProxy() = isComponentInstalled("proxy")

fun DeviceModel.hasComponentWisp() = isComponentInstalled("corewireless")

fun DeviceModel.hasComponentKeenDns() = isComponentInstalled("ndns")

fun DeviceModel.hasComponentKeenDdns() = isComponentInstalled("ddns")

fun DeviceModel.hasComponentCloudControl() = isComponentInstalled("cloudcontrol")

/**
 * When isHigherOrEr holds for 3.06.A.11.0-0, the ndns component decides. When isLess holds,
 * cloudcontrol decides instead.
 */
fun DeviceModel.hasComponentNdns() = (isHigherOrEr("3.06.A.11.0-0") && (hasComponentKeenDns()))
        || (isLess("3.06.A.11.0-0") && (hasComponentCloudControl()))

fun DeviceModel.hasComponentMdns() = isComponentInstalled("mdns")

/**
 * Either the ip6 component or passing the 5.0.A.8 release check is enough, so newer firmware
 * counts as supporting it regardless of components.
 */
fun DeviceModel.hasComponentIpv6() = isComponentInstalled("ip6") || isHigherOrEr("5.0.A.8")

fun DeviceModel.hasComponentIgmp() = isComponentInstalled("igmp")

fun DeviceModel.hasComponentPingCheck() = isComponentInstalled("pingcheck")

fun DeviceModel.hasComponentUsbDsl() = isComponentInstalled("usbdsl")

fun DeviceModel.hasComponentDsl() = isComponentInstalled("dsl")

/**
 * Any one of these four components is enough.
 */
fun DeviceModel.hasSupportModes() = isComponentInstalled("sysmode")
        || isComponentInstalled("config-ap")
        || isComponentInstalled("config-client")
        || isComponentInstalled("config-repeater")

fun DeviceModel.hasSupportDot() = isComponentInstalled("dns-tls")

fun DeviceModel.hasSupportDoh() = isComponentInstalled("dns-https")

fun DeviceModel.hasWiFi6() = hasFeature("wifi6")

fun DeviceModel.hasWiFi65Ghz() = hasFeature("wifi6_5ghz")

fun DeviceModel.hasWiFi7() = hasFeature("wifi7")

fun DeviceModel.hasDot1x() = isComponentInstalled("dot1x")

fun DeviceModel.hasComponentDnsFilter() = isComponentInstalled("dns-filter")

fun DeviceModel.hasComponentTrafficControl() = isComponentInstalled("trafficcontrol")

/**
 * A null release is parsed as "3.0". The comparison is strict, so a release parsing exactly equal
 * to 3.09.A.0.2-0 gives false.
 */
fun DeviceModel.hasPingCheckTlsTcp() = DeviceVersionHelper.parseVersionFromString(
    release ?: "3.0"
) > DeviceVersionHelper.parseVersionFromString("3.09.A.0.2-0")

/**
 * Requires band steering support as well as the 4.01.A.6.0-0 release check.
 */
fun DeviceModel.hasSegmentSideBandSteeringSupport() =
    hasBandSteeringSupport() &&
            isHigherOrEr("4.01.A.6.0-0")

/**
 * The wifi5ghz feature must be present and the no_band_steering feature must be absent.
 */
fun DeviceModel.hasBandSteeringSupport() =
    hasFeature("wifi5ghz")
            && !hasFeature("no_band_steering")


//пока нет возможности узнать необходимо ли указывать
//дополнительный тег для получения details
//при обращении к ндм
//с 4.0 следует его указывать
fun DeviceModel.isSupportDetailsParamOnRciShowInterfaceCommand(): Boolean {
    return isHigherOrEr("4.00")
}

//Если список компонентов известен, меш сеть считается доступной только при установленном компоненте mws
fun DeviceModel.hasComponentMwsIfComponentsSet(): Boolean = !isComponentsSet || isComponentInstalled("mws")

//проверяем есть ли на устройстве меш сеть
fun DeviceModel.isMwsInstalledAndActive(): Boolean = mws?.mwsStatus?.isActive == true
        && (hasComponentMwsIfComponentsSet()
        || mws?.mwsStatus != ShortDeviceModel.MWS.MwsStatus.CONTROLLER)

fun DeviceModel.isIgnoreDnsModemSupport() =
    isHigherOrEr("4.2.4.25")

fun DeviceModel.isRemoteAccessByHttpsSupport() =
    isHigherOrEr("4.00.A.14.0")

fun DeviceModel.isNewIkev1Ikev2UserTags() =
    isHigherOrEr("4.3")


/**
 * The limit is 2500 only for releases passing the 4.3.B.2.0 check, and 1000 otherwise.
 */
val DeviceModel.maxSpeedLimitInMbit: Int
    get() = if (isHigherOrEr("4.3.B.2.0")) 2500 else 1000


fun DeviceModel.hasComponentIPSec() = isComponentInstalled("ipsec")


/**
 * Requires both the 3.8 release check and the dns-filter component.
 */
fun DeviceModel.supportNewInternetFilter(): Boolean {
    return isHigherOrEr("3.8") && isComponentInstalled("dns-filter")
}

fun DeviceModel.supportOldInternetFilter(): Boolean {
    // Applies only to routers below 3.8 that have at least one of the four listed DNS service
    // components. The same 3.8 boundary separates it from supportNewInternetFilter.
    return isLess("3.8") && deviceType == DeviceType.ROUTER && (
            isComponentInstalled(InternetSafetyType.YANDEXDNS.componentName) ||
                    isComponentInstalled(InternetSafetyType.ADGUARD_DNS.componentName) ||
                    isComponentInstalled(InternetSafetyType.SAFEDNS.componentName) ||
                    isComponentInstalled(InternetSafetyType.SKYDNS.componentName)
            )
}
