/*
 * Turns router JSON responses into system-level models, mostly by passing a sub-object to the Gson
 * instance given in the constructor. Router mode, users, tags and logs are walked by hand because
 * their shapes do not map directly onto the models: comma-separated strings, objects keyed by
 * name, and maps keyed by numeric strings. The Gson instance is the only state kept, so the
 * methods do not depend on call order.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getBooleanOrNull
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getString
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.WhoamiInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.rc.RcServiceModel

class DeviceSystemControlManagerParser(
    private val gson: Gson
) {
    fun parseSystemDeviceInfo(jsonObject: JsonObject): SystemDeviceInfo {
        // Expects the full response with the data nested under show.system.
        // parseSingleSystemDeviceInfo takes the inner object directly.
        return gson.fromJson(
            jsonObject.get("show").asJsonObject.get("system").asJsonObject,
            SystemDeviceInfo::class.java
        )
    }

    fun parseSingleSystemDeviceInfo(jsonObject: JsonObject?): SystemDeviceInfo {
        return gson.fromJson(jsonObject, SystemDeviceInfo::class.java)
    }

    fun parseRouterMode(jsonObject: JsonObject?): RouterModeInfo {
        // A null object yields a fixed router-mode default with no supported modes. The supported
        // list is split on commas with surrounding whitespace trimmed and blank items dropped, so
        // "router, ap,,extender" gives router, ap and extender.
        return if (jsonObject == null)
            RouterModeInfo("router", "router", arrayOf(), false)
        else
            RouterModeInfo(
                getString(jsonObject, "active", ""),
                getString(jsonObject, "selected", ""),
                getString(jsonObject, "supported", "")
                    .split("\\s*,\\s*".toRegex())
                    .filter { it.isNotBlank() }
                    .toTypedArray(),
                getBooleanOrNull(jsonObject, "hw_controlled") ?: false
            )
    }

    fun parseShowNdns(json: JsonObject): NdnsModel {
        return gson.fromJson(json, NdnsModel::class.java)
    }

    fun parseGetRcService(json: JsonObject): RcServiceModel {
        return gson.fromJson(json, RcServiceModel::class.java)
    }

    fun parseGetClock(json: JsonObject): ShowClockModel {
        return gson.fromJson(json, ShowClockModel::class.java)
    }

    fun parseRouterUsers(users: JsonObject): ArrayList<RouterUserInfo> {
        return ArrayList<RouterUserInfo>().apply {
            // Each key of the object is a user name. Every listed tag is marked true, and homeDir
            // is set only when a home object exists.
            for (name in users.keySet()) {
                val userObj = users.getAsJsonObject(name)

                val tagList = ArrayList<RouterUserTagInfo>()
                if (userObj.has("tag")) {
                    val tagArr = userObj.getAsJsonArray("tag")
                    for (i in 0 until tagArr.size()) {
                        val tagLine = tagArr[i].asString
                        tagList.add(RouterUserTagInfo(tagLine, true))
                    }
                }

                RouterUserInfo(
                    name,
                    tagList
                ).let {
                    if (userObj.has("home")) {
                        val homeObj = userObj.getAsJsonObject("home")
                        it.homeDir = getString(homeObj, "directory", "")
                    }
                    add(it)
                }
            }
        }
    }

    fun parseTags(tags: JsonObject): ArrayList<String> {
        return arrayListOf<String>().apply {
            if (tags.has("tag")) {
                val tagArr = tags.getAsJsonArray("tag")
                for (i in 0 until tagArr.size()) {
                    add(tagArr[i].asString)
                }
            }
        }
    }

    fun parseGetLs(json: JsonObject): LsModel {
        return gson.fromJson(json, LsModel::class.java)
    }

    fun parseWhoami(json: JsonObject): WhoamiInfo {
        return gson.fromJson(
            if (json.has("whoami")) json.getAsJsonObject("whoami") else json,
            WhoamiInfo::class.java
        )
    }

    fun parseGetLogs(mapJsonObject: JsonObject): ArrayList<DeviceLogEntry> {
        val list = ArrayList<DeviceLogEntry>()

        // Entries are keyed by numeric strings. A key that is not an integer is skipped after its
        // stack trace is printed.
        val entries = mapJsonObject["show"].asJsonObject["log"].asJsonObject.entrySet()
        for ((key, value) in entries) {

            val logEntry: DeviceLogEntry
            try {
                logEntry = DeviceLogEntry(key.toInt())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                continue
            }

            val logJsonEntry = value.asJsonObject
            logEntry.ident = logJsonEntry["ident"].asString
            logEntry.timestamp = logJsonEntry["timestamp"].asString

            val logMsgJsonEntry = logJsonEntry["message"].asJsonObject
            if (logMsgJsonEntry != null) {
                logEntry.level = logMsgJsonEntry["level"].asString
                logEntry.label = logMsgJsonEntry["label"].asString
                logEntry.message = logMsgJsonEntry["message"].asString
            }

            list.add(logEntry)
        }

        // Gson objects keep insertion order, so reversing puts the last entry of the response
        // first.
        list.reverse()
        return list
    }
}
