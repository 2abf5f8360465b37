/*
 * Builds a VirtualIp from a JSON object by hand so that fields whose JSON shape varies are
 * accepted. The adapter reads each key from one object and hands nested objects to the
 * application-wide Gson instance. It then passes the results to the constructor. Missing keys
 * become null, as do range, dns-server and static-ip values that are not objects.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.KNextApplication
import java.lang.reflect.Type

data class VirtualIp(
        var range: VirtualIpRange?,
        var dnsServer: VirtualIpDnsServer?,
        var nat: VirtualIpNat?,
        var staticIp: Map<String, VirtualIpStaticIp>?,
        var multiLogin: VirtualIpMultiLogin?,
        var enable: Boolean?
) {
    /**
     * Maps hyphenated keys such as "dns-server" and "static-ip" onto the camel-case properties,
     * which carry no SerializedName annotations.
     */
    class VirtualIpAdapter : JsonDeserializer<VirtualIp> {
        override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VirtualIp {
            val gson = KNextApplication.componentManager.getAppDependencyGraph().gson
            // asJsonObject throws if the element itself is not an object, so an array or primitive
            // fails the whole parse.
            val j = jsonElement.asJsonObject

            // Checking both conditions turns a key that holds null, a string or an array into null
            // instead of an exception.
            val range: VirtualIpRange? = if (j.has("range") && j.get("range").isJsonObject)
                gson.fromJson(j.get("range").asJsonObject, VirtualIpRange::class.java)
            else null

            val dnsServer: VirtualIpDnsServer? = if (j.has("dns-server") && j.get("dns-server").isJsonObject)
                gson.fromJson(j.get("dns-server").asJsonObject, VirtualIpDnsServer::class.java)
            else null

            // "nat" may come either as a plain boolean or as an object
            val nat: VirtualIpNat? = j.get("nat")?.let {
                // For example "nat": true becomes VirtualIpNat(true), while an object is parsed
                // field by field.
                if (it.isJsonPrimitive)
                    VirtualIpNat(it.asBoolean)
                else
                    gson.fromJson(j.get("nat").asJsonObject, VirtualIpNat::class.java)
            }

            val staticIp: Map<String, VirtualIpStaticIp>? = if (j.has("static-ip") && j.get("static-ip").isJsonObject)
                // The TypeToken keeps the generic value type, so each entry is parsed as
                // VirtualIpStaticIp rather than a raw map.
                gson.fromJson<Map<String, VirtualIpStaticIp>?>(j.get("static-ip").asJsonObject,
                        object : TypeToken<Map<String, VirtualIpStaticIp>?>() {}.type)
            else null

            // "multi-login" may come either as a plain boolean or as an object
            val multiLogin: VirtualIpMultiLogin? = j.get("multi-login")?.let {
                if (it.isJsonPrimitive)
                    VirtualIpMultiLogin(it.asBoolean)
                else
                    gson.fromJson(j.get("multi-login").asJsonObject, VirtualIpMultiLogin::class.java)
            }

            // "enable" must be a primitive when present; if the key is absent, get() returns null
            // and enable is null.
            val enable: Boolean? = j.get("enable")?.asJsonPrimitive?.let { gson.fromJson(it, Boolean::class.java) }

            return VirtualIp(
                    range = range,
                    dnsServer = dnsServer,
                    nat = nat,
                    staticIp = staticIp,
                    multiLogin = multiLogin,
                    enable = enable
            )
        }
    }
}
