/*
 * Holds a deep link's URI, action name and flat parameter list, and resolves the action name into
 * an ACTION value. In the list, a parameter name is followed by its value, and getParam looks
 * values up by name.
 */
package com.beldebex.knext.models.firebase

import android.net.Uri

data class DeepLinkModel(
    val link: Uri? = null,
    val action: String? = null,
    val paramList: List<String>? = null


) {

    fun getParam(paramName: String): String {
        paramList ?: return ""

        var nameIndex = paramList.indexOf(paramName)
        // Returns the entry right after the first match: ["id","7"] gives "7" for "id", while a
        // name in the last position gives "".
        if (nameIndex != -1 && ++nameIndex < paramList.size) {
            return paramList[nameIndex]
        }

        return ""
    }

    companion object {

        enum class ACTION(val action: String?, val isWithNetwork: Boolean = true) {
            DEVICE("device"),
            NETWORK("network"),
            NETWORKS_LIST("networks_list", false),
            CD("cd"),
            FP("fp"),
            EVENTS_LIST("events_list"),
            PROFILE("profile", false),
            SEGMENTS("segments"),
            UNKNOWN("unknown");

            companion object {

                /**
                 * Any name with no matching entry, or a null one, falls back to UNKNOWN.
                 */
                fun getAction(action: String?): ACTION {
                    return values().findLast { it.action == action } ?: UNKNOWN
                }
            }
        }
    }

    val actionType get() = ACTION.getAction(action)
}
