/*
 * Builds one DlnaInfo from two router responses. The stored configuration under show.rc.dlna
 * supplies port, display name, media directories, database directory and interfaces. The live
 * status under show.dlna then adds mounted and found flags and the scanning state. Directories
 * parsed from the configuration are looked up by path in the status object, so the directory list
 * must be built before the status is applied.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.JsonObject
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getInteger
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getString
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirType
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo

class DlnaManagerParser {

    fun getDlnaInfo(rcJsonObject: JsonObject, showDlnaJsonObject: JsonObject, isActive: Boolean, deviceInfo: DeviceInfo): DlnaInfo {
        val dlnaObj = rcJsonObject.getAsJsonObject("show").getAsJsonObject("rc").getAsJsonObject("dlna")
        val statusObj = showDlnaJsonObject.getAsJsonObject("show").getAsJsonObject("dlna")

        val dirList = ArrayList<DlnaDirInfo>()
        // A directory entry can be an object with a media type or a bare path string; a bare path
        // gets the all-media type.
        if (dlnaObj.has("directory")) {
            val dlnaDirs = dlnaObj.getAsJsonArray("directory")
            if (dlnaDirs != null) {
                for (i in 0 until dlnaDirs.size()) {
                    if (dlnaDirs[i].isJsonObject) {
                        val jsonObject = dlnaDirs[i].asJsonObject
                        dirList.add(DlnaDirInfo(getString(jsonObject, "directory", ""), DlnaDirType.getByCode(getString(jsonObject, "media-type", ""))))
                    } else if (dlnaDirs[i].isJsonPrimitive) {
                        dirList.add(DlnaDirInfo(dlnaDirs[i].asString, DlnaDirType.ALL))
                    }
                }
            }
        }

        // Port defaults to 8200. The display name defaults to vendor then model separated by a
        // space, so vendor "X" and model "Y" give "X Y".
        val port = getInteger(dlnaObj, "port", 8200)
        val name = getString(dlnaObj, "display-name", "%s %s".format(deviceInfo.vendor, deviceInfo.model))
        val storage = getString(dlnaObj.getAsJsonObject("db-directory"), "directory", "")
        val dlnaInfo = DlnaInfo(port, dirList, name, storage, isActive)

        // Interface names listed in the configuration are collected into includeSegList. No
        // interface key gives an empty list.
        val includeIfacesList = ArrayList<String>()

        if (dlnaObj.has("interface")) {
            dlnaObj.getAsJsonArray("interface").forEach { es ->
                includeIfacesList.add(es.asString)
            }
        }

        dlnaInfo.includeSegList = includeIfacesList

        if (statusObj.has("directory")) {
            val dlnaDirs = statusObj["directory"].asJsonObject
            // Each configured directory uses its path as the key into the status directory map.
            for (itemDir in dirList) {
                itemDir.isMounted = dlnaDirs[itemDir.dir].asJsonObject["mounted"].asBoolean
                itemDir.isFound = dlnaDirs[itemDir.dir].asJsonObject["found"].asBoolean
            }
        }

        // The database directory flags are set only when the status response includes a db object.
        if (statusObj.has("db")) {
            val dlnaDb = statusObj["db"].asJsonObject
            dlnaInfo.isDbDirMounted = dlnaDb["mounted"].asBoolean
            dlnaInfo.isDbDirFound = dlnaDb["found"].asBoolean
        }

        if (statusObj.has("scanning")) {
            dlnaInfo.scanning = getString(statusObj, "scanning", "")
        }

        return dlnaInfo
    }
}
