/*
 * Converts firmware channel strings to enum values, maps each value to the channel name used for
 * release notes, and decides whether switching from the current channel to another should raise an
 * alert.
 */
package com.beldebex.knext.models.firmware

enum class SandboxType(val type: String) {
    RELEASE("release"),
    STABLE("stable"),
    EMPTY(""),
    BETA("beta"),
    DEBUG("debug"),
    DRAFT("draft"),
    PREVIEW("preview");

    fun getChannelForGetReleaseNotes() = when (this) {
        RELEASE, STABLE -> "main"
        EMPTY -> ""
        BETA, PREVIEW -> "preview"
        DEBUG -> "dev"
        DRAFT -> "dev"
    }

    companion object {
        /**
         * Any unrecognized string, including null, falls back to DEBUG rather than EMPTY.
         */
        @JvmStatic
        fun getTypeByString(type: String?) = when (type) {
            "release" -> RELEASE
            "stable" -> STABLE
            "" -> EMPTY
            "beta" -> BETA
            "debug" -> DEBUG
            "draft" -> DRAFT
            "preview" -> PREVIEW
            else -> DEBUG
        }

        @JvmStatic
        fun needAlert(currentType: String?, type: String?): Boolean {
            if (type == null) return false
            if (currentType == null) return false

            // From release or stable any target alerts; from beta or preview only debug or draft
            // do, so "beta" to "release" gives false.
            return when (currentType) {
                RELEASE.type -> true
                STABLE.type -> true
                BETA.type -> type == DEBUG.type || type == DRAFT.type
                DEBUG.type -> false
                PREVIEW.type -> type == DEBUG.type || type == DRAFT.type
                DRAFT.type -> false
                else -> false
            }
        }
    }
}
