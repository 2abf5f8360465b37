/*
 * Holds one built request, either a params object stored under a command name or a raw array, and
 * renders it to the JSON text sent to the device. An empty or single-segment req sends the whole
 * {name: params} object, while a deeper req sends only the params. Non-GET objects and every array
 * element get an @optional flag, and the text can be wrapped as a string under request. Rendering
 * edits the stored JSON in place.
 */
package com.beldebex.knext.commands.command.base.builder

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.helpers.ktExtensions.getKeysTree

class Command {
    var type: CommandType
        private set
    var req: String
        private set
    private var needWrapByRequest = false
    private var commandName = ""
    var paramsJsonObject: JsonObject? = null
        private set
    private var commandJsonArray: JsonArray? = null
    var commandJson: JsonObject? = null
        private set

    /**
     * Wraps the params under the name, so name show with params {"a":1} gives commandJson
     * {"show":{"a":1}}.
     */
    constructor(req: String, commandName: String, type: CommandType, paramsJsonObject: JsonObject?) {
        this.type = type
        this.req = req
        this.commandName = commandName
        this.paramsJsonObject = paramsJsonObject
        commandJsonArray = null
        commandJson = JsonObject()
        commandJson!!.add(commandName, paramsJsonObject)
    }

    constructor(req: String, type: CommandType, commandJsonArray: JsonArray?) {
        this.type = type
        this.req = req
        paramsJsonObject = null
        this.commandJsonArray = commandJsonArray
        commandJson = null
    }

    val command: String
        get() = if (commandJsonArray != null) {
            // set all elements as optional
            for (json in commandJsonArray!!) {
                if (json.isJsonObject) {
                    json.asJsonObject.addProperty("@optional", true)
                }
            }
            commandJsonArray.toString()
        } else {
            val rci = commandJson
            var commandJsonObject: JsonObject? = null
            // Path /rci/ gives [rci], so the whole object is kept; /rci/show/tags gives three
            // segments, so only the params under commandName are sent.
            val pathList: List<String> = req.split("/").filter { it.isNotEmpty() }
            if (pathList.size > 1) {
                commandJsonObject =
                    if (commandJson!!.get(commandName) != null) commandJson!!.get(commandName).asJsonObject else null
            } else {
                commandJsonObject = rci
            }
            if (type != CommandType.GET) {
                if (commandJsonObject != null) {
                    commandJsonObject.addProperty("@optional", true)
                }
            }
            // The inner JSON becomes a string value, so it ends up escaped inside
            // {"request":"..."}.
            if (needWrapByRequest) {
                val requestJsonObject = JsonObject()
                requestJsonObject.addProperty("request", commandJsonObject.toString())
                requestJsonObject.toString()
            } else {
                commandJsonObject.toString()
            }
        }

    fun setNeedWrapByRequest(value: Boolean) {
        needWrapByRequest = value
    }

    val reqPathFromJson: String get() {
        val obj = commandJsonArray ?: commandJson
        val keysTree = obj?.getKeysTree()
        return keysTree ?: "commandJson & commandJsonArray is null"
    }
}
