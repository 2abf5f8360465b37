/*
 * Decides, per device type, whether a named component is allowed, and whether a router has an
 * internet-safety DNS component installed. The constructor gives every DeviceType an empty block
 * list and then setup() adds entries, so lookups by type never find a missing key.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType

class ComponentHelper :
    IsComponentAvailable {

    private val blockedComponentsByDeviceType: HashMap<DeviceType, ArrayList<String>> = LinkedHashMap()

    init {
        for (deviceType in DeviceType.entries)
            blockedComponentsByDeviceType[deviceType] = ArrayList()

        setup()
    }

    /**
     * Only "igmp" is blocked, and only for ADAPTER, REPEATER, EXTENDER and AP; other types, such
     * as ROUTER, allow every component.
     */
    private fun setup() {
        blockedComponentsByDeviceType[DeviceType.ADAPTER]!!.add("igmp")

        blockedComponentsByDeviceType[DeviceType.REPEATER]!!.add("igmp")

        blockedComponentsByDeviceType[DeviceType.EXTENDER]!!.add("igmp")

        blockedComponentsByDeviceType[DeviceType.AP]!!.add("igmp")
    }

    enum class COMPONENTS(val code: String) {
        TRAFFICCONTROL("trafficcontrol")
    }

    /**
     * Matching is an exact, case-sensitive string compare, e.g. (AP, "igmp") gives false and
     * (ROUTER, "igmp") gives true.
     */
    override fun isComponentNotBlocked(deviceType: DeviceType, component: String): Boolean {
        return !blockedComponentsByDeviceType[deviceType]!!.contains(component)
    }

    override fun haveInternetSafety(deviceModel: DeviceModel): Boolean {
        return if (deviceModel.deviceType == DeviceType.ROUTER) {
            deviceModel.isComponentInstalled(InternetSafetyType.YANDEXDNS.componentName) ||
                    deviceModel.isComponentInstalled(InternetSafetyType.ADGUARD_DNS.componentName) ||
                    deviceModel.isComponentInstalled(InternetSafetyType.SAFEDNS.componentName) ||
                    deviceModel.isComponentInstalled(InternetSafetyType.SKYDNS.componentName)
        } else false
    }

}
