/*
 * Describes one entry of a storage listing: its name, size, kind and a mount flag kept as the raw
 * text it was given.
 */
package com.beldebex.knext.models.torrents

import com.beldebex.knext.helpers.ConvertHelper

class TorrentStorageFile {

    enum class FileType {
        Directory, Device, File
    }

    lateinit var fileName: String
    var fileSize: Long? = null
    @JvmField
    var fileType: FileType? = null
    private var mounted: String? = null

    /**
     * fileSize must be set first, or the !! throws.
     */
    val formattedFileSize: String
    get() = ConvertHelper.getHumanReadableByteString(fileSize!!)

    fun setMounted(mounted: String?) {
        this.mounted = mounted
    }

    /**
     * Only the exact text "yes" counts as mounted; null or "Yes" give false.
     */
    val isMounted: Boolean
        get() = "yes" == mounted

    override fun toString(): String {
        return "TorrentStorageFile{" +
                "fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileType=" + fileType +
                ", mounted='" + mounted + '\'' +
                '}'
    }

}
