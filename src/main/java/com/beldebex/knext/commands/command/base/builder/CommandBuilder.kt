/*
 * Collects a command name, a target path, a request type and named parameters, then turns them
 * into a Command whose params object nests child commands by name. addCommand builds each child at
 * once and keeps only its params, so later changes to a child are not seen. The companion helpers
 * parse a slash path with an optional query string into a chain of such builders, putting the
 * query parameters on the deepest segment only.
 */
package com.beldebex.knext.commands.command.base.builder

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.command.CommandType

open class CommandBuilder : BaseCommandBuilder {
    private var commandName = ""
    /**
     * Declared as a HashMap but backed by a LinkedHashMap, so JSON keys come out in insertion
     * order; adding a key again replaces its value, except through addCommand, which gathers
     * repeats into an array.
     */
    private val paramsSet: HashMap<String, Any?> = LinkedHashMap()
    private var isNeedWrapByRequest = false
    fun setCommandName(commandName: String): CommandBuilder {
        this.commandName = commandName
        return this
    }

    constructor() {
        type = CommandType.POST
        req = "/rci/"
    }

    constructor(cliCommand: String) {
        type = CommandType.POST
        this.commandName = cliCommand
        req = "/rci/"
    }

    constructor(commandName: String, req: String) {
        type = CommandType.POST
        this.commandName = commandName
        this.req = req
    }

    /**
     * Only this constructor leaves req empty; Command then finds no path segments and sends the
     * whole {name: params} object.
     */
    constructor(commandName: String, type: CommandType) {
        this.type = type
        this.commandName = commandName
        req = ""
    }

    constructor(cliCommand: String, path: String, type: CommandType) {
        this.type = type
        this.commandName = cliCommand
        this.req = path
    }

    /**
     * Stores the value as given; its JSON type is picked later in addToObject, and a null value or
     * one of an unsupported type is logged and dropped at build time.
     */
    fun addParam(paramName: String, param: Any?): CommandBuilder {
        paramsSet[paramName] = param
        return this
    }

    /**
     * Null entries are skipped, so [a, null, b] becomes ["a","b"] and an all-null list gives an
     * empty array.
     */
    fun addParams(paramName: String, params: List<String?>): CommandBuilder {
        val paramArray = JsonArray()
        for (str in params) {
            if (str != null) {
                paramArray.add(str)
            }
        }
        paramsSet[paramName] = paramArray
        return this
    }

    fun addParams(paramName: String, vararg params: String?): CommandBuilder {
        val paramArray = JsonArray()
        for (str in params) {
            if (str != null) {
                paramArray.add(str)
            }
        }
        paramsSet[paramName] = paramArray
        return this
    }

    /**
     * Each non-null builder is built now and only its params object is kept; its name, path and
     * type are discarded.
     */
    fun addParams(paramName: String, vararg builders: CommandBuilder?): CommandBuilder {
        val paramArray = JsonArray()
        for (builder in builders) {
            if (builder != null) {
                paramArray.add(builder.build().paramsJsonObject)
            }
        }
        paramsSet[paramName] = paramArray
        return this
    }

    fun addParamsList(paramName: String, builders: List<CommandBuilder?>): CommandBuilder {
        val paramArray = JsonArray()
        for (builder in builders) {
            if (builder != null) {
                paramArray.add(builder.build().paramsJsonObject)
            }
        }
        paramsSet[paramName] = paramArray
        return this
    }

    /**
     * The first child under a name is stored as its params object; a second turns the entry into
     * [first, second] and later ones are appended, so two interface children give
     * {"interface":[{...},{...}]}. A value already stored under that name is moved into the new
     * array first.
     */
    fun addCommand(commandBuilder: CommandBuilder): CommandBuilder {
        val commandName = commandBuilder.commandName
        val command = commandBuilder.build()
        if (!paramsSet.containsKey(commandName)) {
            paramsSet[commandName] = command.paramsJsonObject
        } else {
            val exist = paramsSet[commandName]
            if (exist is JsonArray) {
                exist.add(command.paramsJsonObject)
                paramsSet[commandName] = exist
            } else {
                val array = JsonArray()
                addToArray(array, exist)
                array.add(command.paramsJsonObject)
                paramsSet[commandName] = array
            }
        }
        return this
    }

    /**
     * Copies only String, Boolean, Int and JsonElement values; a value of any other type is left
     * out of the array.
     */
    private fun addToArray(jsonArray: JsonArray, param: Any?) {
        if (param is String) {
            jsonArray.add(param)
        } else if (param is Boolean) {
            jsonArray.add(param)
        }
        if (param is Int) {
            jsonArray.add(param)
        } else if (param is JsonElement) {
            jsonArray.add(param)
        }
    }

    /**
     * Places each stored value on the params object by runtime type, checking String, Boolean,
     * Int, Long, JsonElement and List in that order.
     */
    private fun addToObject(jsonArray: JsonObject, key: String, param: Any?) {
        if (param is String) {
            jsonArray.addProperty(key, param)
        } else if (param is Boolean) {
            jsonArray.addProperty(key, param)
        } else if (param is Int) {
            jsonArray.addProperty(key, param)
        } else if (param is Long) {
            jsonArray.addProperty(key, param)
        } else if (param is JsonElement) {
            jsonArray.add(key, param)
        } else if (param is List<*>) {
            val array = JsonArray()
            for (item in param) {
                if (item is String) {
                    array.add(item)
                } else {
                    LogHelper.w("List of Objects, not String")
                }
            }
            jsonArray.add(key, array)
        } else {
            val paramClassName = param?.javaClass?.simpleName ?: "param object is null!"
            LogHelper.e("Param with unknown type: value = $param $paramClassName")
        }
    }

    /**
     * Adds a child named name that carries no=true, merged like any other addCommand child.
     */
    fun addNoTrueCommand(name: String): CommandBuilder {
        val builder = CommandBuilder(name)
        builder.addParam("no", true)
        return addCommand(builder)
    }

    fun addNoFalseCommand(name: String): CommandBuilder {
        val builder = CommandBuilder(name)
        builder.addParam("no", false)
        return addCommand(builder)
    }

    fun addNoTrueParam(): CommandBuilder {
        return addParam("no", true)
    }

    @Suppress("unused")
    fun addNoFalseParam(): CommandBuilder {
        return addParam("no", false)
    }

    override fun build(): Command {
        return buildCommand()
    }

    private fun buildCommand(): Command {
        // With no params the command still gets an empty object, so the result is {name: {}}
        // rather than a missing value.
        if (paramsSet.isEmpty()) {
            val command = Command(req, commandName, type, JsonObject())
            command.setNeedWrapByRequest(isNeedWrapByRequest)
            return command
        }
        val paramsJsonObject = JsonObject()
        for (key in paramsSet.keys) {
            val `object` = paramsSet[key]
            addToObject(paramsJsonObject, key, `object`)
        }
        val command = Command(req, commandName, type, paramsJsonObject)
        command.setNeedWrapByRequest(isNeedWrapByRequest)
        return command
    }

    fun setNeedWrapByRequest(isNeedWrapByRequest: Boolean) {
        this.isNeedWrapByRequest = isNeedWrapByRequest
    }

    companion object {
        /**
         * Rejects with a RuntimeException a blank path, or one with no segments left after
         * splitting and trimming, such as a lone slash, then builds the tree.
         */
        fun addCommandBuilderTreeFromQueryPath(path: String): CommandBuilder {

            if (path.trim().isEmpty()) throw RuntimeException("Path is empty!")

            val mainPathPartAndParamsList = getMainPathPartAndParamsList(path)

            val mainPartPath = mainPathPartAndParamsList.first
            val params = mainPathPartAndParamsList.second
            val pathList = getPathSplittedToList(mainPartPath)

            if (pathList.isEmpty()) throw RuntimeException("Path is empty!")

            return makeCmdTree(
                pathList,
                params
            )
        }

        /**
         * Splits on slashes, trims each piece and drops the empty ones, so " /rci//show/ " becomes
         * [rci, show].
         */
        fun getPathSplittedToList(mainPath: String): List<String> {
            return mainPath.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
        }

        /**
         * Splits at the question mark; only the text before the first one and the text between the
         * first and second are kept, and with no question mark the params part is empty.
         */
        fun getMainPathPartAndParamsList(path: String): Pair<String, String> {
            var mainPath = path
            var params = ""
            if (path.contains("?")) {
                val split =
                    path.split("?")
                mainPath = split[0]
                params = split[1]
            }
            return Pair(mainPath, params)
        }

        fun getMainPathList(path: String): List<String> {
            val mainPath = getMainPathPartAndParamsList(path).first
            return getPathSplittedToList(mainPath)
        }

        /**
         * Recurses down the segment list: each segment wraps the tree for the rest through
         * addCommand, and only the last segment parses the query. For show/interface with
         * name=Home the result is show holding {"interface":{"name":"Home"}}.
         */
        fun makeCmdTree(pathList: List<String>, queryString: String): CommandBuilder {
            if (pathList.isEmpty()) return CommandBuilder()
            return if (pathList.size == 1) {
                val builder = CommandBuilder(pathList.first())
                val paramsList =
                    queryString.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                for (param in paramsList) {
                    // Pairs without exactly one equals sign are skipped, so flag or a=b=c add
                    // nothing; values stay strings, so save=true gives the text true.
                    val paramPair = param.split("=")
                    if (paramPair.size == 2) {
                        builder.addParam(paramPair[0], paramPair[1])
                    }
                }
                builder
            } else CommandBuilder(pathList.first())
                .addCommand(makeCmdTree(pathList.drop(1), queryString))
        }
    }
}
