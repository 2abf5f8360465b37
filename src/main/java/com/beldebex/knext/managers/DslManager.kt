/*
 * Sends DSL-related requests for the single device held in deviceModel. It also forwards
 * interface, statistics and file calls to the device control managers, always with that same
 * model. Each DSL method gets a dispatcher from commandDispatchersPool, sends one command through
 * it, subscribes on the io scheduler and delivers results on the Android main thread. Read methods
 * parse the response text with Gson into a model. Start and stop methods report only whether the
 * first response completed or failed.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDiagnosticsModel
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDisconnectReportModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Holds no mutable state of its own; every method builds a new Rx chain from the injected
 * collaborators.
 */
class DslManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val gson: Gson
) {

    /**
     * Every device call in this class passes the injected deviceModel, so one instance never
     * addresses another device.
     */
    fun getDiagnosticInterface(): Observable<InterfacesList> = deviceInterfacesControlManager.getInterfaces(deviceModel)

    fun getIFaceStat(iFaceName: String): Observable<IFaceStatModel> = deviceInterfacesControlManager.getInterfaceStat(deviceModel, iFaceName)

    /**
     * The return types of downloadFile and eraseFile are inferred from getFile and eraseFile, so
     * changing those signatures changes this class's API.
     */
    fun downloadFile(fileName: String) = deviceSystemControlManager.getFile(deviceModel, fileName, null)

    fun eraseFile(fileName: String) = deviceSystemControlManager.eraseFile(deviceModel, fileName)

    /**
     * There is no firstOrError here, so one parsed model is emitted for each response from each
     * dispatcher the pool emits. The interface name goes into the query string as given: iFaceName
     * "Dsl0" gives name=Dsl0. A response Gson cannot parse ends the stream with an error.
     */
    fun getDiagnosticsState(iFaceName: String): Observable<ShowIFaceDslDiagnosticsModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({ it.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/diagnostics?name=$iFaceName")) })
                    .map { gson.fromJson(it, ShowIFaceDslDiagnosticsModel::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Follows the same pattern as getDiagnosticsState and differs only in the disconnect-report
     * path and the model type parsed.
     */
    fun getDisconnectReportState(iFaceName: String): Observable<ShowIFaceDslDisconnectReportModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({ it.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/disconnect-report?name=$iFaceName")) })
                    .map { gson.fromJson(it, ShowIFaceDslDisconnectReportModel::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * firstOrError keeps only the first response and turns an empty dispatcher stream into a
     * NoSuchElementException. ignoreElement then drops the response body, so callers see only
     * success or failure. Here the interface name is a path segment, not a query parameter.
     */
    fun startDslDiagnostics(iFaceName: String) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({
                        it.sendCommand(CommandBuilder("", "/rci/interface/$iFaceName/dsl/diagnostics"))
                    })
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())!!

    fun stopDslDiagnostics(iFaceName: String) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({
                        // Uses the same path as startDslDiagnostics; the only difference is the
                        // parameter added by addNoTrueParam.
                        it.sendCommand(CommandBuilder("", "/rci/interface/$iFaceName/dsl/diagnostics").addNoTrueParam())
                    })
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())!!

    /**
     * Both commands go in one POST batch rooted at /rci/. The nested builders place
     * disconnect-report = true under interface, then the given name, then dsl, and
     * SystemConfigSaveCommand follows in the same batch.
     */
    fun startDslDisconnectReport(iFaceName: String): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({
                        it.sendCommand(MultiCommandBuilder("/rci/", CommandType.POST)
                                .addCommand(CommandBuilder("interface")
                                        .addCommand(CommandBuilder(iFaceName)
                                                .addCommand(CommandBuilder("dsl").addParam("disconnect-report", true))))
                                .addCommand(SystemConfigSaveCommand()))
                    })
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())!!

    /**
     * Mirrors startDslDisconnectReport with disconnect-report set to false; keep both builder
     * trees in step when changing either one.
     */
    fun stopDslDisconnectReport(iFaceName: String): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap({
                        it.sendCommand(MultiCommandBuilder("/rci/", CommandType.POST)
                                .addCommand(CommandBuilder("interface")
                                        .addCommand(CommandBuilder(iFaceName)
                                                .addCommand(CommandBuilder("dsl").addParam("disconnect-report", false))))
                                .addCommand(SystemConfigSaveCommand()))
                    })
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())!!
}
