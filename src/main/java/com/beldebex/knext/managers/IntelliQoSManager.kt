/*
 * Reads and changes a router's traffic classification (ntce) QoS settings and host priorities for
 * the single deviceModel it is built with. Every call first gets a command dispatcher for that
 * device from the pool, then sends one command through it. Reads send a GET on a show path and
 * parse the JSON reply with Gson into a model. Writes batch the setting change with
 * SystemConfigSaveCommand in one MultiCommandBuilder, so the change is saved in the same request.
 * Each chain passes through composeBase and is then narrowed to a Single with singleOrError or to
 * a Completable with ignoreElements.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.R
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.show.rc.NtceGroupSetModel
import com.beldebex.knext.models.show.rc.NtceGroupsModel
import com.beldebex.knext.models.show.rc.NtceQoSModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class IntelliQoSManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val gson: Gson
) {

    fun getQosModel(): Single<NtceQoSModel> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                // The reply arrives as a string and the map below turns it into the model; a reply
                // Gson cannot parse fails the Single.
                it.sendCommand(CommandBuilder("", "/rci/show/rc/ntce/qos", CommandType.GET))
            }
            .map { gson.fromJson(it, NtceQoSModel::class.java) }
            .composeBase()
            .singleOrError()
    }

    fun getGroupSetModel(): Single<NtceGroupSetModel> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/show/ntce/groupsets", CommandType.GET))
            }
            .map { gson.fromJson(it, NtceGroupSetModel::class.java) }
            .composeBase()
            .singleOrError()
    }

    fun getGroupsModel(): Single<NtceGroupsModel> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/show/ntce/groups", CommandType.GET))
            }
            .map { gson.fromJson(it, NtceGroupsModel::class.java) }
            .composeBase()
            .singleOrError()
    }

    /**
     * Does not go through the dispatcher; it reads the rc service state from
     * DeviceSystemControlManager instead.
     */
    fun getNtceServiceEnableState(): Single<Boolean> {
        return deviceSystemControlManager.getRcService(deviceModel)
            .map { it.ntce == true}
            .singleOrError()
    }

    /**
     * The list order sets the priorities: the first category gets 1, the next 2, and so on. For
     * example, ["video", "games"] sends video with priority 1 and games with priority 2.
     */
    fun savePriorities(categoryList: List<String>): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ntce").addCommand(
                            CommandBuilder("qos").addParamsList(
                                "category",
                                categoryList.mapIndexed { index, s ->
                                    CommandBuilder().apply {
                                        addParam("category", s)
                                        addParam("priority", index + 1)
                                    }
                                }
                            )
                        )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )

                }.let {
                    dispatcher.sendCommand(it)
                }
            }
            .composeBase()
            .ignoreElements()
    }

    /**
     * Unlike savePriorities, list order does not matter here: every category gets the same
     * addNoTrueCommand("priority") entry instead of a number.
     */
    fun resetPriorities(categoryList: List<String>): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ntce").addCommand(
                            CommandBuilder("qos").addParamsList(
                                "category",
                                categoryList.map { s ->
                                    CommandBuilder().apply {
                                        addParam("category", s)
                                        addNoTrueCommand("priority")
                                    }
                                }
                            )
                        )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )

                }.let {
                    dispatcher.sendCommand(it)
                }
            }
            .composeBase()
            .ignoreElements()
    }

    fun setQosEnabled(isEnabled: Boolean): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                MultiCommandBuilder().apply {
                    // The enable flag is sent as is under ntce → qos.
                    addCommand(
                        CommandBuilder("ntce")
                            .addCommand(
                                CommandBuilder("qos")
                                    .addParam("enable", isEnabled)
                            )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )

                }.let {
                    dispatcher.sendCommand(it)
                }
            }
            .composeBase()
            .ignoreElements()
    }

    fun setNtcServiceEnabled(isEnabled: Boolean): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("service")
                            .addCommand(
                                CommandBuilder("ntce")
                                    .addParam("no", !isEnabled)
                            )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )

                }.let {
                    dispatcher.sendCommand(it)
                }
            }
            .composeBase()
            .ignoreElements()
    }

    /**
     * Sets a priority for one host, matched by MAC, under ip → hotspot → host. The value is sent
     * unchecked, so range checks are up to the caller.
     */
    fun setConnectedDevicePriority(mac: String, priority: Int): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                MultiCommandBuilder().apply {
                    addCommand(CommandBuilder("ip")
                        .addCommand(
                            CommandBuilder("hotspot")
                                .addCommand(
                                    CommandBuilder("host").apply {
                                        addParam("mac", mac)
                                        addParam("priority", priority)
                                    }
                                )
                        )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }.let {
                    dispatcher.sendCommand(it)
                }
            }
            .composeBase()
            .ignoreElements()
    }

    companion object {
        /**
         * Level 6 of the 1–7 scale; getPriorityResIdList uses it to derive the top level.
         */
        const val DEFAULT_PRIORITY = 6

        /**
         * Any value outside 1..7, such as 0, a negative number or 8, falls back to the level 7
         * label.
         */
        fun getPriorityResId(priority: Int) = when (priority) {
            1 -> R.string.intelliQos_priority_level_1
            2 -> R.string.intelliQos_priority_level_2
            3 -> R.string.intelliQos_priority_level_3
            4 -> R.string.intelliQos_priority_level_4
            5 -> R.string.intelliQos_priority_level_5
            6 -> R.string.intelliQos_priority_level_6
            7 -> R.string.intelliQos_priority_level_7
            else -> R.string.intelliQos_priority_level_7
        }

        fun getPriorityResIdList(): List<Int> {
            // DEFAULT_PRIORITY + 1 = 7, so the list holds the seven labels in level order: index i
            // is level i + 1.
            return (1..DEFAULT_PRIORITY + 1)
                .map { getPriorityResId(it) }
                .toList()
        }
    }
}
