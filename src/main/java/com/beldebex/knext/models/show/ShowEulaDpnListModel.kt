/*
 * Holds a version and a list of entries, each naming a language and its formats, and picks a
 * language from that list.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowEulaDpnListModel(
        @SerializedName("version")
        var version: Long? = null,

        @SerializedName("document")
        var document: List<Document>? = null
) {
        /**
         * Tries lang, then defLang, then the first entry, and returns the matched entry's lang;
         * with entries de and en and lang "fr" it returns "en", and a null or empty list gives
         * null.
         */
        fun getNameIfAvailableOrDefault(lang: String, defLang: String = "en"): String? {
                return document?.firstOrNull { it.lang == lang }?.lang ?:
                document?.firstOrNull { it.lang == defLang }?.lang ?:
                document?.firstOrNull()?.lang
        }

        data class Document(
                @SerializedName("lang")
                var lang: String? = null,

                @SerializedName("format")
                var format: List<String>? = null
        )
}
