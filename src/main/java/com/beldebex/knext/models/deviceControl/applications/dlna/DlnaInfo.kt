/*
 * Collects one DLNA server's settings: its port, display name, database directory and media
 * directories. It also holds status flags for the database directory. The server counts as
 * configured only while its directory list is non-empty.
 */
package com.beldebex.knext.models.deviceControl.applications.dlna

class DlnaInfo {
    var port: Int

    val portString: String
        get() = port.toString()
    val dlnaDirInfoList: ArrayList<DlnaDirInfo>
    var displayName: String
    var dbDir: String
    var isActive = false
    /**
     * These defaults match DlnaDirInfo: the database directory starts as mounted and not found.
     */
    var isDbDirMounted = true
    var isDbDirFound = false
    /**
     * Derived on each read, so adding the first directory to the list makes the server configured
     * with no other change.
     */
    val isConfigured: Boolean
        get() = dlnaDirInfoList.isNotEmpty()
    var includeSegList: ArrayList<String>
    var scanning: String? = null

    constructor(_port: Int, _dlnaDirInfoList: ArrayList<DlnaDirInfo>, _displayName: String, _dbDir: String, _active: Boolean) {
        port = _port
        // This keeps the caller's list itself, so later changes made through either reference are
        // seen by both.
        dlnaDirInfoList = _dlnaDirInfoList
        displayName = _displayName
        dbDir = _dbDir
        isActive = _active
        includeSegList = ArrayList()
    }

    override fun toString(): String {
        return "DlnaInfo{" +
                "port=$port" +
                ", dlnaDirInfoList=$dlnaDirInfoList" +
                ", displayName='$displayName" +
                "', dbDir='$dbDir" +
                "', isActive=$isActive" +
                ", dbDirMounted=$isDbDirMounted" +
                ", dbDirFound=$isDbDirFound" +
                ", isConfigured=$isConfigured" +
                ", includeSegList=$includeSegList" +
                ", scanning=$scanning" +
                '}'
    }
}
