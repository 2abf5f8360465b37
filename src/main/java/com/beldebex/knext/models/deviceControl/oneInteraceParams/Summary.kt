/*
 * Maps Gson-deserialized layer codes to state codes and answers queries on them by converting both
 * strings through the nested LAYER and STATE enums. Codes neither enum recognises resolve to null,
 * which every query treats as absent or not running.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Summary(
    @SerializedName("layer")
    var layer: LinkedHashMap<String, String>? = null,
) : Serializable {
    fun getStateByLayer(layer: LAYER): STATE? {
        // A missing map, missing key or unrecognised state string all yield null.
        return this.layer?.get(layer.code)?.let { stateStr ->
            STATE.entries.find { it.code == stateStr }
        }
    }

    fun hasLayerAndItIsRunning(layer: LAYER?): Boolean {
        // A null layer skips the lookup and returns false.
        layer?.let {
            getStateByLayer(it)?.let { state ->
                if (state == STATE.RUNNING) {
                    return true
                }
            }
        }
        return false
    }

    fun hasLayer(layer: LAYER): Boolean {
        // Needs both the key and a recognised state, so {"link":"foo"} gives false for LINK.
        return getStateByLayer(layer) != null
    }

    // true если все поднято (все уровни!)
    fun isLayersRunning(): Boolean {
        // A null map fails, but an empty map skips the loop and returns true.
        layer ?: return false
        layer?.let {
            if (it.isNotEmpty()) {
                for (layerEntry in it) {
                    val ownLayer = LAYER.fromCode(layerEntry.key)
                    val ownState = STATE.fromCode(layerEntry.value)
                    // One unknown key or non-running state fails all, e.g.
                    // {"link":"running","ipv4":"pending"} gives false.
                    if (ownLayer == null || ownState != STATE.RUNNING) {
                        return false
                    }
                }
            }
        } ?: return false

        return true
    }


    enum class STATE(val code: String) {
        DETACHED("detached"),  //hawk still isn't see interface
        DISABLED("disabled"), //admin down
        PENDING("pending"),    //still coming
        CONNECTING("connecting"), //process auth into internet
        RUNNING("running"), //all good

        ;

        companion object {
            fun fromCode(code: String?): STATE? {
                return entries.find { it.code == code }
            }
        }
    }

    enum class LAYER(val code: String) {
        CONF("conf"),
        LINK("link"),
        IPV4("ipv4"),
        IPV6("ipv6"),
        CTRL("ctrl"),

        ;

        companion object {
            fun fromCode(code: String?): LAYER? {
                return entries.find { it.code == code }
            }
        }
    }
}
