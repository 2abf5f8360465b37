/*
 * Describes one DLNA media directory and its content type. It starts as mounted and not found, and
 * callers update both flags.
 */
package com.beldebex.knext.models.deviceControl.applications.dlna

class DlnaDirInfo(var dir: String, val dirType: DlnaDirType) {
    var isMounted = true
    var isFound = false
    override fun toString(): String {
        return "DlnaDirInfo{" +
                "dir='" + dir + '\'' +
                ", dirType=" + dirType +
                ", mounted=" + isMounted +
                ", found=" + isFound +
                '}'
    }
}
