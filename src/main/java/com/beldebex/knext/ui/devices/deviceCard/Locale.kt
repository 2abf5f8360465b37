/*
 * Maps each supported language to a string resource for its display name and to a short language
 * code. The companion lookups resolve a code or a list position back to an entry. Any code they do
 * not recognise, and any ordinal out of range, falls back to ENGLISH instead of failing.
 */
package com.beldebex.knext.ui.devices.deviceCard

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

enum class Locale(private val stringResId: Int, private val localeCode: String) {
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
     * Resolved through the application instance on every read and never cached, so it follows the
     * app's current resources. It needs KNextApplication.instance to be set.
     */
    val localeName: String
        get() = KNextApplication.instance.getString(stringResId)

    companion object {

        // Linear scan with exact, case-sensitive matching. For example, "EN" matches nothing and
        // returns the English name.
        fun getLocaleNameByCode(code: String): String {
            Locale.values().forEach { if (code == it.localeCode) return it.localeName}
            return ENGLISH.localeName
        }

        fun getLocaleCodeByOrdinal(ordinal: Int): String {
            // Bounds check against the enum size. For example, ordinal 2 gives "tr", while -1 or
            // 10 give "en".
            val locale = if (ordinal < Locale.values().size && ordinal >= 0) {
                Locale.values()[ordinal]
            } else {
                ENGLISH
            }
            return locale.localeCode
        }

        fun getLocaleByCode(code: String): Locale {
            Locale.values().forEach { if (code == it.localeCode) return it}
            return ENGLISH
        }
    }
}
