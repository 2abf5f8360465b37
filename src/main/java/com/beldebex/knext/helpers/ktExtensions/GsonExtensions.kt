/*
 * Returns the member as T only if it is an object and T is JsonObject, or an array and T is
 * JsonArray; anything else, including an absent member, gives null.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.google.gson.JsonArray
import com.google.gson.JsonObject

inline fun <reified T> JsonObject.takeItIfHasIt(memberName: String): T? {
    if(has(memberName)) {
        if(get(memberName).isJsonObject) {
            if(T::class.java == JsonObject::class.java) return (get(memberName) as T)
        }

        if(get(memberName).isJsonArray) {
            if(T::class.java == JsonArray::class.java) return (get(memberName) as T)
        }
    }

    return null
}
