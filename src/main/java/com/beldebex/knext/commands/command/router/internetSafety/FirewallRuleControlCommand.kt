/*
 * Builds one POST batch of router commands that creates, edits, reorders or removes a single
 * access-list rule, then saves the configuration. The private constructor picks the parts from its
 * flags and adds them in a fixed order: the edit part, the main rule, the interface bindings, the
 * reorder step and the save. The removal constructor passes a null interface name, so the edit
 * path needs a non-null iFaceName because it is dereferenced with !!.
 */
package com.beldebex.knext.commands.command.router.internetSafety

import com.google.gson.JsonParser
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel

class FirewallRuleControlCommand : MultiCommandBuilder {

    private constructor(
            accessListItem: AccessListItem,
            iFaceName: String?,
            isNew: Boolean,
            oldPos: Int?,
            newPos: Int?,
            isForRemove: Boolean,
            editRuleAction: String,
            deviceModel: DeviceModel?
    ) : super(CommandType.POST) {

        // Only an existing rule being edited gets this part, which sends its index, disable flag
        // and schedule under the editRuleAction name. New rules send these fields from addMainPart
        // instead.
        if(!isNew && !isForRemove) addEditPart(accessListItem, editRuleAction)

        addMainPart(accessListItem, isNew, isForRemove, deviceModel)

        // Short-circuiting keeps iFaceName!! from being reached on removal. Only an enabled rule
        // is bound here.
        if(!isForRemove && !accessListItem.isDisable && iFaceName!!.isNotEmpty()) addIFaceAccessGroupCmd(iFaceName, accessListItem.acl)

        // A reorder is added only when both positions are given and they differ. For example,
        // oldPos 2 and newPos 5 give rule index 2 with new-index "5".
        if(oldPos != null && newPos != null && oldPos != newPos) addSwapCommand(accessListItem, oldPos, newPos)

        // This binding is added for any non-removal with a non-empty interface, whatever isDisable
        // is. Unlike addIFaceAccessGroupCmd, it nests access-group as a subcommand rather than a
        // params block.
        if (!isForRemove && iFaceName!!.isNotEmpty()) {
            addCommand(CommandBuilder("interface")
                    .addCommand(CommandBuilder(iFaceName)
                            .addCommand(CommandBuilder("ip").addCommand(
                                    CommandBuilder("access-group")
                                            .addParam("acl", accessListItem.acl)
                                            .addParam("direction", "in")))))
        }

        // The save is added last so that every change above is persisted.
        addCommand(SystemConfigSaveCommand())
    }

    /**
     * Removal passes no interface, no positions, an empty edit action and no device model. So
     * neither the edit part nor the description entry is built.
     */
    constructor(accessListItem: AccessListItem) : this(accessListItem, null, false, null, null, true, "", null)

    constructor(
            accessListItem: AccessListItem,
            iFaceName: String?,
            isNew: Boolean,
            oldPos: Int?,
            newPos: Int?,
            editRuleAction: String,
            deviceModel: DeviceModel?
    ) : this(accessListItem, iFaceName, isNew, oldPos, newPos, false, editRuleAction, deviceModel)

    private fun addIFaceAccessGroupCmd(iFaceName: String, acl: String?) {
        addCommand(CommandBuilder("interface")
                .addCommand(CommandBuilder(iFaceName)
                        .addCommand(CommandBuilder("ip")
                                .addParams("access-group", CommandBuilder()
                                        .addParam("acl", acl)
                                        .addParam("direction", "in")))))
    }

    private fun addEditPart(ruleData: AccessListItem, editRuleAction: String) {
        val editCmd = CommandBuilder(editRuleAction)
                .addParam("index", ruleData.index)
                .addParam("disable", ruleData.isDisable)

        // A null schedule is cleared through a "schedule" subcommand carrying the no-flag rather
        // than being sent as a value.
        if (ruleData.schedule == null)
            editCmd.addCommand(CommandBuilder("schedule").addNoTrueParam())
        else
            editCmd.addParam("schedule", ruleData.schedule)

        addCommand(CommandBuilder("access-list").addParam("acl", ruleData.acl).addCommand(editCmd))
    }

    private fun addMainPart(ruleData: AccessListItem, isNew: Boolean, isForRemove: Boolean, mainModel: DeviceModel?) {
        val firewallRootCommand = CommandBuilder("access-list").addParam("acl", ruleData.acl)

        val firewallMainRule = CommandBuilder()

        // Fields sent in their own commands are excluded from the main rule
        val ruleJson = JsonParser.parseString(KNextApplication.dependencyGraph.gson.toJson(ruleData, AccessListItem::class.java)).asJsonObject
        // The rule goes through the app's Gson and is then re-parsed, so each remaining JSON
        // property becomes a main-rule parameter.
        ruleJson.remove("acl")
        ruleJson.remove("disable")
        ruleJson.remove("schedule")
        ruleJson.remove("index")
        ruleJson.remove("description")

        // Every key left over is copied as it is. A field added to AccessListItem reaches the
        // command unless it is removed above.
        ruleJson.keySet().forEach {
            firewallMainRule.addParam(it, ruleJson[it])
        }

        val index = ruleData.index

        // A new rule sends its index as an Int parsed from the string, with 0 passed as the
        // fallback, so "3" becomes 3. An existing rule resends its stored value unchanged.
        firewallMainRule.addParam("index", if (isNew) NumberParseHelper.getIntFromString(index, 0) else index)

        if (isForRemove) {
            firewallMainRule.addNoTrueParam()
        }

        var scheduleCommand: CommandBuilder? = null
        var disableCommand: CommandBuilder? = null
        var descriptionCommand: CommandBuilder? = null

        // Only new rules get separate schedule and disable entries, each keyed by the same parsed
        // index.
        if (isNew) {
            scheduleCommand = CommandBuilder()
            if (ruleData.schedule == null)
                scheduleCommand.addCommand(CommandBuilder("schedule").addNoTrueParam())
            else
                scheduleCommand.addParam("schedule", ruleData.schedule)

            scheduleCommand.addParam("index", NumberParseHelper.getIntFromString(ruleData.index, 0))

            disableCommand = CommandBuilder()
            disableCommand.addParam("disable", ruleData.isDisable)
            disableCommand.addParam("index", NumberParseHelper.getIntFromString(ruleData.index, 0))
        }

        // The description is sent only when the device release compares at or above "3.05.B.0.0".
        // Release must be non-null whenever a model is given.
        if (mainModel != null && DeviceVersionHelper.parseVersionFromString(mainModel.release!!).compareTo(DeviceVersionHelper.parseVersionFromString("3.05.B.0.0")) >= 0) {
            descriptionCommand = CommandBuilder()
            // A null or empty description is cleared with the no-flag instead of being sent as a
            // value.
            if (ruleData.description != null && ruleData.description!!.isNotEmpty()) descriptionCommand.addParam("description", ruleData.description) else descriptionCommand.addCommand(CommandBuilder("description").addNoTrueParam())
            descriptionCommand.addParam("index", if (isNew) NumberParseHelper.getIntFromString(ruleData.index, 0) else ruleData.index)
        }

        // Removal nests the main rule as a command named by the action. Otherwise the action
        // carries the main rule together with the optional schedule, disable and description
        // entries, which may be null.
        if (isForRemove)
            firewallRootCommand.addCommand(firewallMainRule.setCommandName(ruleData.action!!))
        else
            firewallRootCommand.addParams(ruleData.action!!, firewallMainRule, scheduleCommand, disableCommand, descriptionCommand)

        addCommand(firewallRootCommand)
    }

    /**
     * The old position is sent as an Int, while new-index is sent as a string.
     */
    private fun addSwapCommand(it: AccessListItem, oldPos: Int, newPos: Int) {
        addCommand(CommandBuilder("access-list")
                .addParam("acl", it.acl)
                .addCommand(CommandBuilder("rule")
                        .addParam("index", oldPos)
                        .addParam("new-index", newPos.toString())))
    }
}
