/*
 * Accepts the EULA and DPN on a device and loads their text, sending every request through a
 * dispatcher taken from the command dispatchers pool for that device. The document getters first
 * ask DeviceControlManager's last change whether the document is still unaccepted. If it is, they
 * fetch the device's document list and then post a request for the markdown text, passing a
 * language taken from that list and the default locale. If it is not, they return an empty
 * ShowEulaDpnDocumentModel. Accepting the EULA also restarts the dispatcher's session and checks
 * that the device now reports the EULA as confirmed.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType.POST
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.show.ShowEulaDpnDocumentModel
import com.beldebex.knext.models.show.ShowEulaDpnListModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale
import javax.inject.Inject

/**
 * Every operation looks up its dispatcher again from the pool, so no dispatcher or session is
 * cached here.
 */
class KeeneticLegalDocumentsManager @Inject constructor(
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson,
        private val deviceControlManager: DeviceControlManager) {

    /**
     * Sends "eula accept", then reads the restarted session's peer info, and fails unless the
     * device reports the EULA as confirmed. firstOrError keeps the first confirmed session, and
     * ignoreElement turns the result into a Completable.
     */
    fun acceptEula(deviceModel: DeviceModel): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        commandDispatcher
                                .sendCommand(CommandBuilder("eula")
                                        .addCommand(CommandBuilder("accept")))
                    }
                    .flatMap {
                        // Restart the session and wait until the device reports the EULA as confirmed
                        commandDispatchersPool
                                .getDispatcher(deviceModel)
                                .flatMap { commandDispatcher -> commandDispatcher
                                        .session
                                        .restartAndSubscribe()
                                }
                                .flatMap { p2PSession ->
                                    if (p2PSession.devicePeerInfo?.eulaConfirmed == true) {
                                        // Confirmed sessions pass through, and the first one
                                        // completes the chain.
                                        Observable.just(p2PSession)
                                    } else {
                                        // A bare RuntimeException makes retryOnError(1) repeat the
                                        // restart-and-check step. If the device still reports no
                                        // confirmation, the error reaches the subscriber.
                                        Observable.error(RuntimeException())
                                    }
                                }
                                .retryOnError(1)
                    }
                    .firstOrError()
                    .ignoreElement()
                    .composeBase()


    /**
     * Unlike acceptEula, this neither restarts the session nor checks a confirmation flag. It
     * completes when the send observable completes.
     */
    fun acceptDpn(deviceModel: DeviceModel): Completable =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher
                            .sendCommand(CommandBuilder("dpn")
                                    .addCommand(CommandBuilder("accept")))
                    }
                    .ignoreElements()
                    .composeBase()


    /**
     * Emits true when the last change shows the DPN as not yet accepted.
     */
    private fun needToShowDpn(deviceModel: DeviceModel): Single<Boolean> =
            deviceControlManager
                    .getLastChange(deviceModel)
                    .map { !it.isDpnAccepted }
                    .composeBase()

    /**
     * Emits true when the last change shows the EULA as not yet accepted.
     */
    private fun needToShowEula(deviceModel: DeviceModel): Single<Boolean> =
            deviceControlManager
                    .getLastChange(deviceModel)
                    .map { !it.isEulaAccepted }
                    .composeBase()

    /**
     * zip subscribes to both sources, so the DPN list is requested even when the DPN turns out to
     * be already accepted.
     */
    fun getDpn(deviceModel: DeviceModel): Single<ShowEulaDpnDocumentModel> =
            Single.zip(
                    needToShowDpn(deviceModel),
                    showDpnList(deviceModel),
                    BiFunction<Boolean, ShowEulaDpnListModel, Pair<Boolean, ShowEulaDpnListModel>> { t1, t2 -> Pair(t1, t2) }
            ).flatMap { result ->

                val emptyList = result.second.document.isNullOrEmpty()
                // If the DPN is already accepted, or the list has no document entry, the result is
                // an empty model and no document request is sent. For example, isDpnAccepted =
                // true gives first = false, which returns the empty model.
                if (!result.first || emptyList)
                    return@flatMap Single.just(ShowEulaDpnDocumentModel())

                commandDispatchersPool
                        .getDispatcher(deviceModel)
                        .flatMap { commandDispatcher ->
                            commandDispatcher
                                    .sendCommand(
                                            CommandBuilder("", "/rci/show/dpn/document", POST)
                                                    .addParam("format", "md")
                                                    .apply {
                                                        // The list model picks the language from the
                                                        // locale's language code, such as "en". If it yields
                                                        // null, no language parameter is added.
                                                        result.second.run {
                                                            getNameIfAvailableOrDefault(Locale.getDefault().language)?.let {
                                                                addParam("language", it)
                                                            }
                                                        }
                                                    })
                        }
                        .map { gson.fromJson(it["dpn-document"], ShowEulaDpnDocumentModel::class.java) }
                        .firstOrError()
                        .composeBase()

            }

    /**
     * Both wrappers share showDocList and differ only in the key and path segment they pass.
     */
    private fun showDpnList(deviceModel: DeviceModel): Single<ShowEulaDpnListModel> = showDocList(deviceModel, "dpn")
    private fun showEulaList(deviceModel: DeviceModel): Single<ShowEulaDpnListModel> = showDocList(deviceModel, "eula")

    /**
     * Posts to /rci/show/<docName>/list and reads the array stored under the same key, keeping
     * only its first element.
     */
    private fun showDocList(deviceModel: DeviceModel, docName: String): Single<ShowEulaDpnListModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        commandDispatcher
                                .sendCommand(CommandBuilder("", "/rci/show/$docName/list", POST))
                                .map {
                                    // A missing key, a non-array value or an empty array each give
                                    // a default list model. For example, {"dpn": []} maps to
                                    // ShowEulaDpnListModel().
                                    if (!it.has(docName) ||
                                            !it.get(docName).isJsonArray ||
                                            it.get(docName).asJsonArray.isEmpty)
                                        ShowEulaDpnListModel()
                                    else
                                        gson.fromJson(it.get(docName).asJsonArray[0], ShowEulaDpnListModel::class.java)
                                }
                    }
                    .firstOrError()
                    .composeBase()


    /**
     * forceLoad = true skips the acceptance check and always loads the text. Unlike getDpn, this
     * does not test whether the list's document is empty before requesting it.
     */
    fun getEula(deviceModel: DeviceModel, forceLoad: Boolean = false): Single<ShowEulaDpnDocumentModel> =
            (if (forceLoad) Single.just(true) else
                needToShowEula(deviceModel))
            .flatMap { needToShowEula ->
                if (needToShowEula)
                    // The list is fetched only after the check passes. The document request then
                    // uses the language the list selects.
                    showEulaList(deviceModel)
                            .flatMap { docList ->
                                commandDispatchersPool
                                        .getDispatcher(deviceModel)
                                        .flatMap { commandDispatcher ->
                                            commandDispatcher
                                                    .sendCommand(
                                                            CommandBuilder("", "/rci/show/eula/document", POST)
                                                                    .addParam("format", "md")
                                                                    .apply {
                                                                        docList.getNameIfAvailableOrDefault(Locale.getDefault().language)?.let {
                                                                            addParam("language", it)
                                                                        }
                                                                    })
                                        }
                                        .map { gson.fromJson(it["eula-document"], ShowEulaDpnDocumentModel::class.java) }
                                        .firstOrError()
                            }
                            .composeBase()
                else
                    Single.just(ShowEulaDpnDocumentModel())
            }
}
