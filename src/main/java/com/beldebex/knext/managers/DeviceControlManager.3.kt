package com.beldebex.knext.managers

import android.annotation.SuppressLint
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveAdslCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePptpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveWispCommand
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Saves WAN connection profiles to a device by sending RCI commands through dispatchers from the
 * pool. Each save method returns an Observable that emits 0 on success and reports any failure
 * through onError.
 */
class DeviceControlManager(private val commandDispatchersPool: ICommandDispatchersPool) {

    @SuppressLint("CheckResult")
    fun savePppoe(deviceModel: DeviceModel?, pppoeData: PPPoEManagerProfile): Observable<Int> {

        // Sent on both create and modify, so the stored username and password are rewritten on
        // every save.
        val pppoeAuthCommandBuilder = CommandBuilder("ipoe", "/rci/interface/authentication?name=" + pppoeData.name, CommandType.POST)
        pppoeAuthCommandBuilder.addParam("username", pppoeData.pppoeUser)
        pppoeAuthCommandBuilder.addParam("password", pppoeData.pppoePassword)

        val pppoeParamsCommandBuilder = SavePppoeCommand(pppoeData)
        val ipCommandBuilder = SaveIpCommand(pppoeData)

        // Sent only for a new profile. It comes first because the authentication, parameter and IP
        // commands all address the interface by the same name.
        val pppoeCreateCommandBuilder = CommandBuilder("ipoe", "/rci/interface?name=" + pppoeData.name, CommandType.POST)

        // Each step is chained with flatMap, so it starts only after the previous one emits. If
        // any step fails, the chain stops and SystemConfigSaveCommand is never sent. A dispatcher
        // is requested from the pool again for every step.
        return if (pppoeData.isNew) {

            //Create pppoe
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(pppoeCreateCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher -> commandDispatcher.sendCommand(pppoeAuthCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher -> commandDispatcher.sendCommand(pppoeParamsCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher -> dispatcher.sendCommand(ipCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher -> dispatcher.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        } else {

            //Modify pppoe
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher -> dispatcher.sendCommand(pppoeAuthCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher -> commandDispatcher.sendCommand(pppoeParamsCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher -> dispatcher.sendCommand(ipCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher -> dispatcher.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }
    }

    @SuppressLint("CheckResult")
    fun savePptp(deviceModel: DeviceModel?, pptpData: PPTPManagerProfile): Observable<Int> {

        // Sent only when pptpData.isNew. It is the first step, so the later commands that use the
        // name find the interface.
        val pptpParamsCommandBuilder = CommandBuilder("ipoe", "/rci/interface?name=" + pptpData.name, CommandType.POST)
        val pptpAuthCommandBuilder = CommandBuilder("ipoe", "/rci/interface/authentication?name=" + pptpData.name, CommandType.POST)
        // Unlike PPPoE, the PPTP authentication request carries only this "no" flag, with no
        // username or password. It is sent on both create and modify.
        pptpAuthCommandBuilder.addParam("no", true)
        val savePptpCommand = SavePptpCommand(pptpData)
        val ipCommand = SaveIpCommand(pptpData as InternetManagerProfile)

        return if (pptpData.isNew) {

            //Create pptp tunnel
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(pptpParamsCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher2 -> dispatcher2.sendCommand(pptpAuthCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher3 -> dispatcher3.sendCommand(savePptpCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher4 -> dispatcher4.sendCommand(ipCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher5 -> dispatcher5.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        } else {

            //Modify pptp tunnel
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(pptpAuthCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher1 -> dispatcher1.sendCommand(savePptpCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher2 -> dispatcher2.sendCommand(ipCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher3 -> dispatcher3.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Sends one command and does not follow it with SystemConfigSaveCommand, unlike the PPPoE and
     * PPTP saves.
     */
    @SuppressLint("CheckResult")
    fun saveWisp(deviceModel: DeviceModel?, wispData: WispManagerProfile): Observable<Int> {
        // Requests run on the io scheduler, and results are delivered on the Android main thread.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher ->
                    commandDispatcher.sendCommand(SaveWispCommand(deviceModel, wispData))
                }
                .map {
                    // The value is fixed at 0 and does not reflect the command's response.
                    // Failures arrive only as errors.
                    0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends one command and does not follow it with SystemConfigSaveCommand, unlike the PPPoE and
     * PPTP saves.
     */
    fun saveAdsl(deviceModel: DeviceModel?, adslData: AdslManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(SaveAdslCommand(adslData))
            }
            .map { 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

}
