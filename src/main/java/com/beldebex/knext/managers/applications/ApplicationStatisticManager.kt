/*
 * Collects status for VPN-type server applications on one device. The crypto map and PPTP status
 * come from GET requests to RCI paths through the device's dispatcher and are parsed with Gson.
 * The SSTP and OpenConnect status come from their own injected managers. Each Observable is turned
 * into a Single with singleOrError, so a stream that emits nothing or more than one item fails.
 */
package com.beldebex.knext.managers.applications

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShowOCServerModel
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.ShowVpnServer
import com.beldebex.knext.models.show.crypto.map.CryptoMapStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Single

import javax.inject.Inject

class ApplicationStatisticManager @Inject constructor(
    private val application: KeeneticRouterApplications,
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson,
    private val sstpManager: SstpManager,
    private val openConnectManager: OpenConnectManager
) {
    /**
     * The request path ends with the cryptoMapName of the injected application, so it reads the
     * status of that one crypto map. The parsed result goes through composeBase before it becomes
     * a Single.
     */
    fun getStat(): Single<CryptoMapStatus> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/crypto/map/crypto_map/${application.cryptoMapName}",
                        CommandType.GET
                    )
                )
            }
            .map { gson.fromJson(it, CryptoMapStatus::class.java) }
            .composeBase()
            .singleOrError()
    }

    /**
     * Reads the PPTP server state from /rci/show/vpn-server and parses it into ShowVpnServer.
     */
    fun getPptpStat(): Single<ShowVpnServer> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/show/vpn-server", CommandType.GET)
                )
            }
            .map { gson.fromJson(it, ShowVpnServer::class.java) }
            .composeBase()
            .singleOrError()
    }

    /**
     * Wraps the SSTP manager's stream, and that manager's own threading applies.
     */
    fun getSstpStat(): Single<ShowSstpServerModel> {
        return sstpManager.getShowSstp()
            .singleOrError()
    }

    /**
     * Wraps the OpenConnect manager's show model in the same way, adding only the single-item
     * rule.
     */
    fun getOpenConnectStat(): Single<ShowOCServerModel> {
        return openConnectManager.getShowModel()
            .singleOrError()
    }
}
