/*
 * Maps each supported app language to a display-name string resource and a two-letter code.
 * ENGLISH is the fallback for any lookup that finds no match. Names are read from resources on
 * each call, not cached.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

enum class Locale(private val stringResId: Int,
                  private val localeCode: String) {
    ENGLISH(R.string.activity_profile_change_changeLocale_eng, "en"),
    RUSSIAN(R.string.activity_profile_change_changeLocale_ru, "ru"),
    TURKISH(R.string.activity_profile_change_changeLocale_tr, "tr"),
    FR(R.string.activity_profile_change_changeLocale_fr, "fr"),
    DE(R.string.activity_profile_change_changeLocale_de, "de"),
    IT(R.string.activity_profile_change_changeLocale_it, "it"),
    PL(R.string.activity_profile_change_changeLocale_pl, "pl"),
    PT(R.string.activity_profile_change_changeLocale_pt, "pt"),
    ES(R.string.activity_profile_change_changeLocale_es, "es"),
    SV(R.string.activity_profile_change_changeLocale_sv, "sv");

    /**
     * Reads through KNextApplication.instance, so it works only once that instance exists.
     */
    fun getLocaleName(): String {
        return KNextApplication.instance.getString(stringResId)
    }

    companion object {
        fun getLocaleNameByCode(code: String): String {
            // The match is exact and case-sensitive, so "EN" falls back to English.
            for (locale in entries) if (code == locale.localeCode) return locale.getLocaleName()

            return ENGLISH.getLocaleName()
        }

        fun getLocaleCodeByOrdinal(ordinal: Int): String {
            // There are ten entries, so an ordinal of -1, or of 10 and above, yields "en".
            val locale = (if (ordinal < entries.size && ordinal >= 0) entries[ordinal] else ENGLISH)

            return locale.localeCode
        }

        fun getLocaleByCode(code: String): Locale {
            for (locale in entries) if (code == locale.localeCode) return locale

            return ENGLISH
        }
    }
}
