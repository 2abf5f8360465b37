package com.beldebex.knext.models.deviceControl

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a host's "mld" (its multi-link Wi-Fi links) whether the router sends a list of links or a
 * single link; anything else gives null.
 */
class MloListDeserializer : JsonDeserializer<MutableList<Mld>?> {

    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MutableList<Mld>? =
        when {
            jsonElement.isJsonArray -> jsonElement.asJsonArray
                .map { context.deserialize<Mld>(it, Mld::class.java) }
                .toMutableList()
            jsonElement.isJsonObject -> mutableListOf(context.deserialize(jsonElement, Mld::class.java))
            else -> null
        }
}
