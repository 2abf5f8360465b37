/*
 * Maps the media-type codes used for DLNA directories to enum values, each tied to a string
 * resource for its label.
 */
package com.beldebex.knext.models.deviceControl.applications.dlna

import android.content.res.Resources
import com.beldebex.knext.R

@Suppress("SpellCheckingInspection")
enum class DlnaDirType(val codeName: String, val nameForShowRes: Int) {
    ALL("", R.string.activity_dlna_type_all),
    MUSIC("audio", R.string.activity_dlna_type_audio),
    VIDEO("video", R.string.activity_dlna_type_video),
    PHOTO("images", R.string.activity_dlna_type_images);

    fun getNameForShow(res: Resources): String {
        return res.getString(nameForShowRes)
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. "audio" gives MUSIC, while "Audio", null, "" or
         * any unknown code gives ALL.
         */
        fun getByCode(codeName: String?): DlnaDirType {
            return when {
                codeName.isNullOrEmpty() -> ALL
                codeName == "audio" -> MUSIC
                codeName == "video" -> VIDEO
                codeName == "images" -> PHOTO
                else -> ALL
            }
        }
    }
}
