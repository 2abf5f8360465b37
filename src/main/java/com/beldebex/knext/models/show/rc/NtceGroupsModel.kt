/*
 * Turns a Gson-parsed "group" array into Group entries and gives each one an Android string
 * resource for display. The lookup runs in two steps: resId reads codeStr, which maps idNum to a
 * code string, and resId then maps that string to a resource id. Both are getters without backing
 * fields, so they are recomputed on every read. They are also left out of the data class's equals,
 * hashCode and toString, and Gson neither reads nor writes them. Any idNum outside the table,
 * including null, ends at the generic resource, so resId always returns a value.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, and Gson keeps these nulls for keys missing from the JSON.
 */
data class NtceGroupsModel(
        @SerializedName("group")
        var group: List<Group>? = null
) {

    /**
     * The plain fields hold the raw JSON values; only idNum takes part in the resource lookup
     * below, and the groupset fields are carried unchanged.
     */
    data class Group(
            @SerializedName("id-num")
            var idNum: Int? = null,
            @SerializedName("long")
            var long: String? = null,
            @SerializedName("groupset-id")
            var groupsetId: Int? = null,
            @SerializedName("groupset-short-id")
            var groupsetShortId: String? = null,
            @SerializedName("groupset-long-id")
            var groupsetLongId: String? = null
    ) {
        /**
         * Covers the contiguous ids 2048 to 2095 with one code string each; any other id, or a
         * null idNum, yields the empty string, which resId does not list. Example: idNum 2056
         * gives "streaming".
         */
        private val codeStr: String get() = when(idNum) {
            2048 -> "generic"
            2049 -> "peer-to-peer"
            2050 -> "gaming"
            2051 -> "tunnel"
            2052 -> "business"
            2053 -> "e-commerce"
            2054 -> "voice-over-ip"
            2055 -> "messaging"
            2056 -> "streaming"
            2057 -> "mobile"
            2058 -> "remote-control"
            2059 -> "mail"
            2060 -> "network-management"
            2061 -> "database"
            2062 -> "filetransfer"
            2063 -> "web"
            2064 -> "conference"
            2065 -> "social"
            2066 -> "sharehosting"
            2067 -> "deprecated"
            2068 -> "industrial"
            2069 -> "encrypted"
            2070 -> "advertisement-and-analytic"
            // This id, along with 2088 and 2089, still maps to its own label rather than being
            // skipped, so entries carrying it are shown like any other group.
            2071 -> "news"
            2072 -> "health-and-fitness"
            2073 -> "cloud-and-cdn"
            2074 -> "navigation"
            2075 -> "finance"
            2076 -> "travel-and-transportation"
            2077 -> "pornography"
            2078 -> "books-and-magazines"
            2079 -> "audio-entertainment"
            2080 -> "education"
            2081 -> "m2m-and-iot"
            2082 -> "device-security"
            2083 -> "multimedia-providers"
            2084 -> "organizers"
            2085 -> "enterprise-services"
            2086 -> "app-stores"
            2087 -> "browsers"
            2088 -> "removed"
            2089 -> "moved"
            2090 -> "wallet"
            2091 -> "certificate-authority"
            2092 -> "vr"
            2093 -> "smart-home"
            2094 -> "development-tools-and-services"
            // 2095 is the last id in the table; a new id needs a branch here and a matching string
            // branch in resId, or it silently shows as generic.
            2095 -> "search-engine"
            else -> ""
        }

        /**
         * Matches the code string exactly; continuing the example, "streaming" gives
         * R.string.intelliQos_group_streaming, while the empty string from an unknown id falls to
         * else and gives the same resource as "generic".
         */
        val resId: Int get() = when (codeStr) {
            "generic" -> R.string.intelliQos_group_generic
            "peer-to-peer" -> R.string.intelliQos_group_peer_to_peer
            "gaming" -> R.string.intelliQos_group_gaming
            "tunnel" -> R.string.intelliQos_group_tunnel
            "business" -> R.string.intelliQos_group_business
            "e-commerce" -> R.string.intelliQos_group_e_commerce
            "voice-over-ip" -> R.string.intelliQos_group_voice_over_ip
            "messaging" -> R.string.intelliQos_group_messaging
            "streaming" -> R.string.intelliQos_group_streaming
            "mobile" -> R.string.intelliQos_group_mobile
            "remote-control" -> R.string.intelliQos_group_remote_control
            "mail" -> R.string.intelliQos_group_mail
            "network-management" -> R.string.intelliQos_group_network_management
            "database" -> R.string.intelliQos_group_database
            "filetransfer" -> R.string.intelliQos_group_filetransfer
            "web" -> R.string.intelliQos_group_web
            "conference" -> R.string.intelliQos_group_conference
            "social" -> R.string.intelliQos_group_social
            "sharehosting" -> R.string.intelliQos_group_sharehosting
            "deprecated" -> R.string.intelliQos_group_deprecated
            "industrial" -> R.string.intelliQos_group_industrial
            "encrypted" -> R.string.intelliQos_group_encrypted
            "advertisement-and-analytic" -> R.string.intelliQos_group_advertisement_and_analytic
            "news" -> R.string.intelliQos_group_news
            "health-and-fitness" -> R.string.intelliQos_group_health_and_fitness
            "cloud-and-cdn" -> R.string.intelliQos_group_cloud_and_cdn
            "navigation" -> R.string.intelliQos_group_navigation
            "finance" -> R.string.intelliQos_group_finance
            "travel-and-transportation" -> R.string.intelliQos_group_travel_and_transportation
            "pornography" -> R.string.intelliQos_group_pornography
            "books-and-magazines" -> R.string.intelliQos_group_books_and_magazines
            "audio-entertainment" -> R.string.intelliQos_group_audio_entertainment
            "education" -> R.string.intelliQos_group_education
            "m2m-and-iot" -> R.string.intelliQos_group_m2m_and_iot
            "device-security" -> R.string.intelliQos_group_device_security
            "multimedia-providers" -> R.string.intelliQos_group_multimedia_providers
            "organizers" -> R.string.intelliQos_group_organizers
            "enterprise-services" -> R.string.intelliQos_group_enterprise_services
            "app-stores" -> R.string.intelliQos_group_app_stores
            "browsers" -> R.string.intelliQos_group_browsers
            "removed" -> R.string.intelliQos_group_removed
            "moved" -> R.string.intelliQos_group_moved
            "wallet" -> R.string.intelliQos_group_wallet
            "certificate-authority" -> R.string.intelliQos_group_certificate_authority
            "vr" -> R.string.intelliQos_group_vr
            "smart-home" -> R.string.intelliQos_group_smart_home
            "development-tools-and-services" -> R.string.intelliQos_group_development_tools_and_services
            "search-engine" -> R.string.intelliQos_group_search_engine
            else -> R.string.intelliQos_group_generic
        }
    }
}
