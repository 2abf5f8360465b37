/*
 * Holds one interface's IPv6 settings and reads them from JSON through a custom Gson deserializer
 * that fills each field on its own. Ipv6Adapter checks the known keys "gateway", "name-server",
 * "address", "prefix" and "name-servers", each in its own try block, so a malformed key is logged
 * and stays null while the others still load. "name-servers" may arrive as a primitive, stored in
 * nameServersBool, or as an object, stored in nameServers. The mode property then works out
 * AUTOMATIC, MANUAL or DISABLED from the auto flags of the address entries.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.JsonParserHelper
import java.io.Serializable
import java.lang.reflect.Type

data class Ipv6(
        var address: List<Address>? = null,
        var prefix: List<Prefix>? = null,
        var nameServer: List<NameServer>? = null,
        var nameServers: NameServers? = null,
        var nameServersBool: Boolean? = null,
        var gateway: String? = null) : Serializable {

    /**
     * Each mode pairs a string resource for display with the code string that goes with it.
     */
    enum class MODE(val resId: Int, val code: String) {
        AUTOMATIC(R.string.fragment_connection_dsl_inet_ipv6_mode_automatic, "automatic"),
        MANUAL(R.string.fragment_connection_dsl_inet_ipv6_mode_manual, "manual"),
        DISABLED(R.string.fragment_connection_dsl_inet_ipv6_mode_disabled, "disabled")
    }

    data class Address(@SerializedName("auto") var auto: Boolean? = null, @SerializedName("block") var block: String? = null) : Serializable

    data class NameServer(@SerializedName("name-server") var nameServer: String? = null, @SerializedName("port") var port: String? = null) : Serializable

    data class Prefix(@SerializedName("auto") var auto: Boolean? = null, @SerializedName("prefix") var prefix: String? = null) : Serializable

    data class NameServers(@SerializedName("auto") var auto: Boolean? = null) : Serializable

    class Ipv6Adapter : JsonDeserializer<Ipv6> {
        override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Ipv6? {
            // Starts with every field null and is returned in every case, so callers get an empty
            // Ipv6 rather than null when the input is unusable.
            val ipv6: Ipv6= Ipv6()
            val gsonBuilder = GsonBuilder()
            // This is a plain Gson without this adapter, used only to map the nested lists and
            // objects through their @SerializedName keys.
            val gson = gsonBuilder.create()
            var jsonObject: JsonObject?

            try {
                // asJsonObject throws for arrays, primitives and JsonNull, so such input ends here
                // and the method returns the empty Ipv6.
                jsonObject = jsonElement.asJsonObject
            }catch (e: Exception){
                LogHelper.w("Exception when try to parse ipv6 at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonElement")
                jsonObject = null
            }

            if(jsonObject != null){ // если оно пришло
                try{
                    if(jsonObject.has("gateway"))
                        // asString throws on an object or array value; the catch leaves gateway
                        // null.
                        ipv6.gateway = jsonObject.get("gateway").asString
                }catch (e: Exception){
                    LogHelper.w("Exception when try to parse ipv6:gateway at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonObject")
                }

                try{
                    if(jsonObject.has("name-server") && jsonObject.get("name-server").isJsonArray){
                        ipv6.nameServer = gson.fromJson(jsonObject.get("name-server").asJsonArray, object : TypeToken<List<NameServer>>() {}.type)
                    }
                }catch (e: Exception){
                    LogHelper.w("Exception when try to parse ipv6:name-server at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonObject")
                }

                try{
                    if(jsonObject.has("address") && jsonObject.get("address").isJsonArray){
                        val addresses = jsonObject.get("address").asJsonArray

                        //разбираем массив, только если все его элементы являются JsonObject-ами
                        if(addresses.all { it.isJsonObject }) {
                            // An array with any non-object element, such as ["x", {"auto": true}],
                            // is skipped whole and address stays null. An empty array passes the
                            // all check and gives an empty list.
                            ipv6.address = gson.fromJson(jsonObject.get("address").asJsonArray, object : TypeToken<List<Address>>() {}.type)
                        }
                    }
                }catch (e: Exception){
                    LogHelper.w("Exception when try to parse ipv6:address at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonObject")
                }

                try{
                    if(jsonObject.has("prefix") && jsonObject.get("prefix").isJsonArray){
                        val prefixes = jsonObject.get("prefix").asJsonArray

                        //разбираем массив, только если все его элементы являются JsonObject-ами
                        if(prefixes.all { it.isJsonObject })
                            // Uses the same all-elements-are-objects rule as address.
                            ipv6.prefix = gson.fromJson(jsonObject.get("prefix").asJsonArray, object : TypeToken<List<Prefix>>() {}.type)
                    }
                }catch (e: Exception){
                    LogHelper.w("Exception when try to parse ipv6:prefix at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonObject")
                }

                try{
                    if(jsonObject.has("name-servers")){
                        if(jsonObject.get("name-servers").isJsonPrimitive)
                            // A primitive value such as true goes here, while an object goes to
                            // nameServers, so at most one of the two fields is set.
                            ipv6.nameServersBool = JsonParserHelper.getBooleanOrNull(jsonObject, "name-servers")
                        else if(jsonObject.get("name-servers").isJsonObject)
                            ipv6.nameServers = gson.fromJson(jsonObject.get("name-servers").asJsonObject, NameServers::class.java)
                    }
                }catch (e: Exception){
                    LogHelper.w("Exception when try to parse ipv6:name-servers at Ipv6Adapter: ${e.localizedMessage} jsonElement:$jsonObject")
                }
            }

            return ipv6
        }
    }

    /**
     * Tracing: null address gives MANUAL; [{auto:true},{auto:false}] gives AUTOMATIC; [] or
     * [{auto:false}] gives DISABLED; [{auto:null}] gives MANUAL, because a null auto passes the
     * auto != false filter.
     */
    val mode: MODE get() {

        address?.let {
            if (it.any{it.auto == true})
                return MODE.AUTOMATIC
            else if(it.filter { it.auto != false }.isEmpty())
                return MODE.DISABLED
        }

        return MODE.MANUAL
    }

    companion object {
        /**
         * The default length is kept as a String rather than an Int.
         */
        const val DEFAULT_PREFIX_LENGHT = "64"
        const val DEFAULT_ADDRESS_LENGHT = "64"
    }
}
