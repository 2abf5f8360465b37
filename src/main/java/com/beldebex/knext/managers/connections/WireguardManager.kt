/*
 * Manages WireGuard interfaces on one device by sending router commands through the dispatcher the
 * pool gives for that device; reading the interface list is handed to
 * DeviceInterfacesControlManager instead. Each command method has the same shape: get the
 * dispatcher, send one command inside flatMap, take the first reply with firstOrError and drop its
 * value, so callers see only completion or error. Work runs on the io scheduler and results arrive
 * on the Android main thread. Deleting also saves the system configuration in the same POST batch,
 * while key generation sends no save.
 */
package com.beldebex.knext.managers.connections

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.wireguard.SaveWireguardCommand
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PeerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WireguardManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager
) {

    /**
     * Returns the device's whole interface list as given; nothing here filters it down to
     * WireGuard interfaces.
     */
    fun getInterfaceList(): Observable<InterfacesList> {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
    }

    /**
     * Генерация ключа/подсоединение wireguard к сети
     * @param privateKey - приватный ключ
     * Если privateKey пуст - генерируем ключ, иначе отсылаем текущий приватный ключ
     */
    fun generateKeyPair(newIfaceName: String, privateKey: String = ""): Completable {
        // The tree is interface, then newIfaceName, then wireguard carrying "private-key", all
        // under the "/rci/" prefix given as the root builder's second argument. With the default
        // argument the key param is sent as an empty string.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
            return@flatMap commandDispatcher.sendCommand(
                CommandBuilder("interface", "/rci/")
                    .addCommand(CommandBuilder(newIfaceName)
                        .addCommand(CommandBuilder("wireguard")
                            .addParam("private-key", privateKey))))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    fun deleteInterface(ifaceName: String): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
            return@flatMap commandDispatcher.sendCommand(MultiCommandBuilder(CommandType.POST).apply {
                addCommand(CommandBuilder("interface").addCommand(CommandBuilder(ifaceName).apply { addNoTrueParam() }))
                addCommand(SystemConfigSaveCommand())
            })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    fun save(ifaceName: String,
             desc: String,
             enabled: Boolean,
             forInternet: Boolean,
             privateKey: String,
             port: String,
             adjustTcpMss: Boolean,
             peer: ArrayList<PeerModel>,
             removedPeerKeys: List<String>,
             selectedScheduleId: String,
             ipv4Data: Ipv4Data,
             ipv4Mask: String,
             mtu: String,
             isIpv6SetupSupport: Boolean,
             inetIpv6Mode: Ipv6.MODE,
             ipv6Data: Ipv6Data ): Completable {
        // All form values go unchanged into SaveWireguardCommand, which builds the request; the
        // true flag is passed straight to sendCommand.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
            return@flatMap commandDispatcher.sendCommand(
                SaveWireguardCommand(ifaceName, desc, enabled, forInternet, privateKey, ipv4Data, ipv4Mask, port, mtu, adjustTcpMss, peer, removedPeerKeys, selectedScheduleId, isIpv6SetupSupport, inetIpv6Mode, ipv6Data), true)
        }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
