/*
 * Holds VDSL line settings and a Gson deserializer that builds them from a JSON object field by
 * field. The adapter reads each known key only if it is present, so any missing key leaves its
 * property null. Lists and nested objects go through a separate default Gson instance, while
 * scalars are read directly from the JSON element. The "gvector" key fills one of two properties
 * depending on its JSON shape.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

data class Vdsl(
        var profile: List<String>? = null,
        var carrier: String? = null,
        var sra: Boolean? = null,
        var bitswap: Boolean? = null,
        var gvector: Boolean? = null,
        var gvectorModel: GVector? = null,
        var upbo: Boolean? = null,
        var snrMargin: Int? = null,
        var psdmask: Psdmask? = null
) : Serializable {

    class GVectorAdapter : JsonDeserializer<Vdsl> {

        /**
         * Calls asJsonObject unconditionally, so Gson throws if the incoming element is an array
         * or primitive rather than an object.
         */
        override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Vdsl {
            val jsonObject = jsonElement.asJsonObject

            val result = Vdsl()

            // A default Gson instance parses the nested profile, GVector and Psdmask values; the
            // supplied context is never used.
            val gson = GsonBuilder().create()

            if (jsonObject.has("profile"))
                result.profile  = gson.fromJson(jsonObject.get("profile").asJsonArray, object : TypeToken<List<String>>() {}.type)

            if (jsonObject.has("carrier"))
                result.carrier  = jsonObject.get("carrier").asString

            if (jsonObject.has("sra"))
                result.sra  = jsonObject.get("sra").asBoolean

            if (jsonObject.has("bitswap"))
                result.bitswap  = jsonObject.get("bitswap").asBoolean

            // "gvector" may come either as an object or as a plain boolean
            if (jsonObject.has("gvector")) {
                // For an object such as {"enabled":true,"non-std":false}, gvectorModel is set and
                // gvector stays null. For a primitive such as true, gvector is set and
                // gvectorModel stays null.
                if (jsonObject.get("gvector").isJsonObject) {
                    val gvectorJson = jsonObject.get("gvector").asJsonObject
                    result.gvectorModel = gson.fromJson(gvectorJson, GVector::class.java)
                } else if (jsonObject.get("gvector").isJsonPrimitive) {
                    result.gvector = jsonObject.get("gvector").asBoolean
                }
            }

            if (jsonObject.has("upbo"))
                result.upbo = jsonObject.get("upbo").asBoolean

            // The hyphenated JSON key is mapped to snrMargin by hand here, since this adapter
            // ignores serialized-name annotations on Vdsl.
            if (jsonObject.has("snr-margin"))
                result.snrMargin  = jsonObject.get("snr-margin").asInt

            if (jsonObject.has("psdmask")) {
                result.psdmask  = gson.fromJson(jsonObject.get("psdmask").asJsonObject, Psdmask::class.java)
            }

            return result
        }

    }

    data class Psdmask(
            @SerializedName("mask") var mask: String? = null
    ) : Serializable

    data class GVector(
            @SerializedName("enabled") var enabled: Boolean? = null,
            @SerializedName("non-std") var nonStd: Boolean? = null
    ): Serializable
}
