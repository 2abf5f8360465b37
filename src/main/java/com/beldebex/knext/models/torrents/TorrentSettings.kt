package com.beldebex.knext.models.torrents

import com.beldebex.knext.models.show.torrent.StatusModel

import java.io.Serializable

/**
 * statusModel is serialized with the rest, so its type must also be Serializable.
 */
class TorrentSettings : Serializable {

    //true if torrent client is enabled
    @JvmField
    var isEnable : Boolean? = null
    //server port for incoming connections
    @JvmField
    var incomingPort: Int? = null
    //webadmin interface port
    @JvmField
    var webadminPort: Int? = null
    //allow incoming connections from other peers
    @JvmField
    var isAllowAccessFromInternet: Boolean? = null
    //path to store downloaded files
    @JvmField
    var directory: String? = null
    //sub directory for storing each downloaded file
    @JvmField
    var directoryToDownload: String? = null
    //status model for torrent
    var statusModel: StatusModel? = null

    /**
     * Returns directoryToDownload unchanged and ignores directory; reading it while that is null
     * throws.
     */
    val downloadPathWithSubDownloadFolder: String
        get() = directoryToDownload!!

    override fun toString(): String {
        return "TorrentSettings{" +
                "isEnable=" + isEnable +
                ", incomingPort=" + incomingPort +
                ", webadminPort=" + webadminPort +
                ", isAllowAccessFromInternet=" + isAllowAccessFromInternet +
                ", directory='" + directory + '\'' +
                ", directoryToDownload='" + directoryToDownload + '\'' +
                ", statusModel=" + statusModel +
                '}'
    }
}
