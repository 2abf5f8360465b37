/*
 * Sends modem SMS commands for one device and turns the replies into reactive results. Every
 * method first takes the device's dispatcher from the pool, then inside flatMap builds an "sms"
 * command tree carrying ifaceName as its "interface" parameter, sends it, and ends with
 * composeBase. Listing parses the reply's sms/list object with Gson and keeps one reply; marking
 * read and deleting drop the replies and only signal completion or error.
 */
package com.beldebex.knext.managers.connections

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.models.sms.SmsListModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SmsManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson,
        private var ifaceName: String) {

    fun getSmsList(): Single<SmsListModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    val getSmsListCommand = CommandBuilder("sms")
                    getSmsListCommand.addParam("interface", ifaceName)
                    getSmsListCommand.addCommand(CommandBuilder("list"))
                    return@flatMap it.sendCommand(getSmsListCommand)
                }
                .map({
                    return@map gson.fromJson(it.getAsJsonObject("sms")
                            .getAsJsonObject("list"), SmsListModel::class.java)
                })
                .firstOrError()
                .composeBase()
    }

    fun markMessagesRead(messageIdList: List<String>): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    val readSmsListCommand = CommandBuilder("sms")
                    readSmsListCommand.addParam("interface", ifaceName)
                    // Each id becomes its own unnamed builder holding one "id" param, so ids ["3",
                    // "7"] send two entries under "read"; an empty list sends none.
                    readSmsListCommand.addParamsList("read", messageIdList.map { messageId ->
                        CommandBuilder().apply { addParam("id", messageId) }
                    })
                    return@flatMap it.sendCommand(readSmsListCommand)
                }
                .ignoreElements()
                .composeBase()
    }

    fun deleteMessages(messageIdList: List<String>): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    val deleteSmsListCommand = CommandBuilder("sms")
                    deleteSmsListCommand.addParam("interface", ifaceName)
                    deleteSmsListCommand.addParamsList("delete", messageIdList.map { messageId ->
                        CommandBuilder().apply { addParam("id", messageId) }
                    })
                    return@flatMap it.sendCommand(deleteSmsListCommand)
                }
                .ignoreElements()
                .composeBase()
    }

    companion object {
        /**
         * True when either the usbqmi or the usblte component is installed; it needs no manager
         * instance, so it can be checked before one is built.
         */
        fun supportSms(deviceModel: DeviceModel): Boolean {
            return deviceModel.isComponentInstalled("usbqmi") || deviceModel.isComponentInstalled("usblte")
        }
    }
}
