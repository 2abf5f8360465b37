/*
 * Maps a device model's type and MWS member status to UI states for the Ethernet, "My networks"
 * and network-rules sections, and decides whether the Cd settings parts of a network are shown or
 * editable. The per-device states come from when-chains that check MWS member status before device
 * type, so membership overrides the type mapping. Network-level checks fetch a network's devices
 * from DeviceRepository and return false on a null or empty uid. Only the unregistered-Cd check is
 * asynchronous: it asks DeviceServiceControlManager to load services when the router lacks the
 * traffic control component.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.helpers.ComponentHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import io.reactivex.Observable
import javax.inject.Inject

class MultimodesManager @Inject constructor(
    var deviceRepository: DeviceRepository,
    var deviceServiceControlManager: DeviceServiceControlManager
) {
    companion object {

        /**
         * Получить состояние Ethernet для типа устройства
         */
        fun getDeviceModelEthernetState(deviceModel: DeviceModel): StateEthernet {
            return when {
                // Checked first, so a MEMBER router yields GONE rather than EDITABLE.
                ShortDeviceModel.MWS.MwsStatus.MEMBER.code == deviceModel.mws?.status -> StateEthernet.GONE
                deviceModel.deviceType == DeviceType.AP -> StateEthernet.GONE
                deviceModel.deviceType == DeviceType.ROUTER -> StateEthernet.EDITABLE
                // Any type not listed above falls through to READABLE.
                deviceModel.deviceType == DeviceType.REPEATER ||
                        deviceModel.deviceType == DeviceType.ADAPTER ||
                        deviceModel.deviceType == DeviceType.EXTENDER -> StateEthernet.WISP_ONLY
                else -> StateEthernet.READABLE
            }
        }

        enum class StateEthernet {
            EDITABLE,
            READABLE,
            GONE,
            WISP_ONLY
        }

        enum class StateNetwork {
            GONE,
            EDITABLE,
            EDITABLE_GENERAL_WIFI,
            READABLE
        }

        enum class StateNetworkRules {
            ROUTING,
            ALL
        }
    }

    /**
     * Instance wrapper over the companion function, so callers holding the injected manager get
     * the same result.
     */
    fun getDeviceEthernetState(deviceModel: DeviceModel): StateEthernet {
        return getDeviceModelEthernetState(deviceModel)
    }

    /**
     * Получить состояние "Мои сети" для типа устройства
     */
    fun getDeviceMyNetworksState(deviceModel: DeviceModel): StateNetwork {
        return when {
            // For MWS members only EXTENDER, AP and REPEATER may edit the general Wi-Fi; a member
            // ROUTER or ADAPTER gets GONE.
            ShortDeviceModel.MWS.MwsStatus.MEMBER.code == deviceModel.mws?.status -> when (deviceModel.deviceType) {
                DeviceType.EXTENDER, DeviceType.AP, DeviceType.REPEATER -> StateNetwork.EDITABLE_GENERAL_WIFI
                else -> StateNetwork.GONE
            }
            else -> when (deviceModel.deviceType) {
                DeviceType.EXTENDER, DeviceType.AP, DeviceType.REPEATER, DeviceType.ROUTER -> StateNetwork.EDITABLE
                DeviceType.ADAPTER -> StateNetwork.GONE
                else -> StateNetwork.READABLE
            }
        }
    }

    fun getCdPartVisibility(networkUid: String?): Boolean {
        // Elvis binds tighter than &&, so a null or empty uid returns false without querying the
        // repository. Inside the lambda && binds tighter than ||, so an MWS member counts even
        // when its type string is null or empty.
        return networkUid?.isNotEmpty() ?: false && deviceRepository.getDevicesForNetwork(networkUid).any {
            it.type?.isNotEmpty() ?: false && listOf(
                DeviceType.ROUTER,
                DeviceType.REPEATER,
                DeviceType.AP,
                DeviceType.EXTENDER
            ).contains(it.deviceType) ||
                    ShortDeviceModel.MWS.MwsStatus.MEMBER.code == it.mws?.status
        }
    }

    /**
     * True only when the network has a ROUTER whose type string is non-empty; MWS membership does
     * not count here.
     */
    fun getCdIsEditable(networkUid: String?) = networkUid?.isNotEmpty() ?: false && deviceRepository.getDevicesForNetwork(networkUid).any {
        it.type?.isNotEmpty() ?: false && DeviceType.ROUTER == it.deviceType
    }

    fun getUnregCdSettingsPartVisibility(networkUid: String?): Observable<Boolean> {
        if (networkUid.isNullOrEmpty()) return Observable.just(false)
        // Uses the first ROUTER with a non-empty type; if there is none, the result is a single
        // false.
        val forKm5 = deviceRepository.getDevicesForNetwork(networkUid)
            .find { it.type?.isNotEmpty() ?: false && DeviceType.ROUTER == it.deviceType }
            ?.let { deviceModel ->
                if (!deviceModel.isComponentInstalled(ComponentHelper.COMPONENTS.TRAFFICCONTROL.code)) {
                    // The component flag is read again from the same model on each emission of the
                    // service load, so the result depends on that load updating the model.
                    return@let deviceServiceControlManager.loadAvailableServices(
                        deviceModel
                    ).map {
                        deviceModel
                            .isComponentInstalled(ComponentHelper.COMPONENTS.TRAFFICCONTROL.code)
                    }
                }
                else {
                    return@let Observable.just(true)
                }
            } ?: Observable.just(false)

        return forKm5
    }

    fun getDeviceNetworkRulesState(deviceModel: DeviceModel): StateNetworkRules {
        // Only ROUTER gets ALL; every other type, MWS member or not, gets ROUTING.
        return when (deviceModel.deviceType) {
            DeviceType.ROUTER -> StateNetworkRules.ALL
            else -> StateNetworkRules.ROUTING
        }
    }
}
