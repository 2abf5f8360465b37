/*
 * Builds a schema-like copy of a JSON tree in which every primitive or null leaf becomes the name
 * of its type, while object keys and array order are kept. getKeysTree serializes that copy to a
 * string, createJsonKeysTree recurses through objects and arrays, and getDataType names each leaf.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun JsonElement.getKeysTree(): String{
    return createJsonKeysTree(this).toString()
}

/**
 * For example {"a":1,"b":[true,null]} becomes {"a":"number","b":["boolean","null"]}.
 */
fun createJsonKeysTree(jsonElement: JsonElement): JsonElement{
    return when {
        jsonElement.isJsonObject -> {
            jsonElement.asJsonObject
                    .entrySet()
                    .fold(JsonObject()) { obj, v ->
                        obj.add(v.key, createJsonKeysTree(v.value))
                        obj
                    }
        }
        jsonElement.isJsonArray -> {
            jsonElement.asJsonArray.fold(JsonArray()) { arr, v ->
                arr.add(createJsonKeysTree(v))
                arr
            }
        }
        else -> JsonPrimitive(jsonElement.getDataType())
    }
}

/**
 * JsonNull is not a primitive, so it falls through to the "null" branch.
 */
fun JsonElement.getDataType(): String{
    return when{
        this.isJsonPrimitive -> {
            val primitive = this.asJsonPrimitive
            when{
                primitive.isNumber -> "number"
                primitive.isString -> "string"
                primitive.isBoolean -> "boolean"
                else -> "primitive"
            }
        }
        this.isJsonObject -> "object"
        this.isJsonArray -> "array"
        this.isJsonNull -> "null"
        else -> "unknown"
    }
}
