/*
 * Reads typed values out of Gson JSON trees and turns a string into a JsonObject. When a key is
 * absent, a reader returns a default, null, or a value taken from part of a string. Most readers
 * check the key with has() before converting, so a missing key never reaches the conversion. A
 * present value that cannot be converted is left to Gson's conversion to throw. getBoolean and
 * getLongOrNull reuse the neighbouring readers instead of converting themselves.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.beldebex.knext.helpers.NumberParseHelper

object JsonParserHelper {

    fun getString(jsonObject: JsonObject?, param: String?, defaultValue: String): String {
        // A null object gives the default just as a missing key does; a key present with a JSON
        // null value still passes has(), so the string conversion is attempted on it.
        jsonObject?.let {
            return if (it.has(param)) {
                it.get(param).asString
            } else {
                defaultValue
            }
        }
        return defaultValue
    }

    fun getStringOrNull(jsonObject: JsonObject, param: String?): String? {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asString
        } else null
    }

    fun getBooleanOrNull(jsonObject: JsonObject, param: String?): Boolean? {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asBoolean
        } else null
    }

    fun getBoolean(jsonObject: JsonObject, param: String?, defaultValue: Boolean): Boolean {
        return getBooleanOrNull(jsonObject, param) ?: defaultValue
    }

    fun getInteger(jsonObject: JsonObject, param: String?, defaultValue: Int): Int {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asInt
        } else {
            defaultValue
        }
    }

    fun getIntegerOrNull(jsonObject: JsonObject, param: String?): Int? {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asInt
        } else null
    }

    fun getDoubleOrNull(jsonObject: JsonObject, param: String?): Double? {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asDouble
        } else null
    }

    fun getIntegerOrNullBySeparateStringValue(item: JsonObject, param: String?, splitter: String): Int? {
        val tempValue = getStringOrNull(item, param) ?: return null
        // The value is split with splitter read as a regular expression, so characters such as .
        // or | need escaping; only the part before the first match is parsed, e.g. "10/20" with
        // "/" gives "10". split always returns at least one element, so index 0 exists.
        return NumberParseHelper.getIntFromString(tempValue.split(splitter.toRegex()).toTypedArray()[0], null)
    }

    fun getLongOrNullBySeparateStringValue(item: JsonObject, param: String?, splitter: String): Long? {
        val tempValue = getStringOrNull(item, param) ?: return null
        return NumberParseHelper.getLongFromString(tempValue.split(splitter.toRegex()).toTypedArray()[0], null)
    }

    fun getDoubleOrNullBySeparateStringValue(item: JsonObject, param: String?, splitter: String): Double? {
        val tempValue = getStringOrNull(item, param) ?: return null
        return NumberParseHelper.getDoubleFromString(tempValue.split(splitter.toRegex()).toTypedArray()[0], null)
    }

    fun getLong(jsonObject: JsonObject, param: String?, defaultValue: Long): Long {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asLong
        } else {
            defaultValue
        }
    }

    fun getLongOrNull(jsonObject: JsonObject, param: String?): Long? {
        return if (jsonObject.has(param)) {
            // The default 0 is never used here, because the key has already been found present.
            getLong(jsonObject, param, 0)
        } else null
    }

    /**
     * asJsonObject throws if the text parses to an array or a primitive rather than an object.
     */
    fun parseFromString(json: String?): JsonObject = JsonParser.parseString(json).asJsonObject

    fun getEnabled(jsonElement: JsonElement?): Boolean{
        jsonElement?.let{ element ->
            var enabled: Boolean? = null
            // For an object, "enabled" wins and "enable" is read only when "enabled" is absent; an
            // object with neither key gives false.
            if (element.isJsonObject){
                if (element.asJsonObject.has("enabled")){
                    enabled = element.asJsonObject["enabled"].asBoolean
                }
                else {
                    if (element.asJsonObject.has("enable")){
                        enabled = element.asJsonObject["enable"].asBoolean
                    }
                }
            }
            else {
                // A non-object element, such as a bare true or false, is converted directly.
                enabled = element.asBoolean
            }
            return enabled ?: false
        }
        return false
    }
}
