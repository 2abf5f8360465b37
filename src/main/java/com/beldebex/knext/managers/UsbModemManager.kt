/*
 * Sends router commands about one modem interface and turns the JSON replies into models, and maps
 * connection-status text to string resources. Each network method first gets a dispatcher for the
 * device from the shared pool. It then sends one GET or POST to an rci path that includes the
 * interface name, does the work on the io scheduler and delivers results on the main thread.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.R
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.modem.BandLists
import com.beldebex.knext.models.show.iface.ShowIFaceOperatorsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UsbModemManager @Inject constructor(
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson
) {

    /**
     * The result stays an Observable with no single-item conversion, so subscribers get one
     * BandLists for every reply that flows through the chain.
     */
    fun loadBands(deviceModel: DeviceModel, ifaceName: String): Observable<BandLists> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/interface/bands?name=$ifaceName", CommandType.GET)) }
            .map { gson.fromJson(it, BandLists::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Matching is exact and case-sensitive. Any other text, such as "connected" in lower case,
     * falls to the unknown-status string.
     */
    fun getConnectionStatusRes(conStatus: String): Int {
        return when (conStatus) {
            "Disconnected" -> R.string.activity_manual_info_part_sim_modem_connection_status_disconnected
            "Scanning" -> R.string.activity_manual_info_part_sim_modem_connection_status_scanning
            "Initializing" -> R.string.activity_manual_info_part_sim_modem_connection_status_initializing
            "Waiting for network" -> R.string.activity_manual_info_part_sim_modem_connection_status_waiting_for_network
            "Connecting" -> R.string.activity_manual_info_part_sim_modem_connection_status_connecting
            "Connected" -> R.string.activity_manual_info_part_sim_modem_connection_status_connected
            "Requesting" -> R.string.activity_manual_info_part_sim_modem_connection_status_requesting
            else -> R.string.activity_manual_info_part_sim_modem_connection_status_unknown
        }
    }

    /**
     * singleOrError makes the Single fail if the chain completes without a reply or emits more
     * than one.
     */
    fun getScanResult(deviceModel: DeviceModel, ifaceName: String): Single<ShowIFaceOperatorsModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/interface/operators?name=$ifaceName", CommandType.GET)) }
            .map { gson.fromJson(it, ShowIFaceOperatorsModel::class.java) }
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun toggleScan(deviceModel: DeviceModel, ifaceName: String, stopScan: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // Starting and stopping a scan use the same endpoint and method. Only the
                // parameter added for stopScan tells the two requests apart.
                val command = CommandBuilder("", "/rci/interface/$ifaceName/mobile/scan", CommandType.POST)

                if (stopScan) command.addNoTrueParam()
                it.sendCommand(command)
            }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
