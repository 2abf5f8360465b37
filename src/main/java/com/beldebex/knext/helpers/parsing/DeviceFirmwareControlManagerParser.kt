/*
 * Converts router firmware JSON, given as Gson JsonObject values, into firmware models: a
 * component summary, current release info, available updates, auto-update settings, update status
 * and release notes. parseComponents reads the raw JSON into ComponentInfo objects via
 * getFirmwareInfoList, orders them with compareComponents and passes the sorted list to
 * FirmwareDepsInfo.createDependencies. parseCurrentFirmware builds a FirmwareCurrentInfo, which
 * updateDeviceModel then copies onto a DeviceModel. Several entry points throw
 * ContinuationException when the reply carries a "continued" key, so the caller has to repeat the
 * request.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getBoolean
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getInteger
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getIntegerOrNull
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getString
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareDepsInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel

class DeviceFirmwareControlManagerParser(private val gson: Gson) {
    fun parseComponents(components: JsonObject): FirmwareSummaryInfo {
        LogHelper.d("parseComponents:" + components)
        // The key's presence alone aborts parsing, whatever its value. When the firmware or local
        // objects are missing, version, title and local sandbox fall back to empty strings.
        if (components.has("continued")) throw ContinuationException("Request must be repeated. {\"continued\": true}")

        val version = if (components.has("firmware")) getString(components.getAsJsonObject("firmware"), "version", "") else ""
        val title = if (components.has("firmware")) getString(components.getAsJsonObject("firmware"), "title", "") else ""
        val sandbox = getString(components, "sandbox", "")
        val localSandbox = if (components.has("local")) getString(components.getAsJsonObject("local"), "sandbox", "") else ""

        var changelog = ""
        // A changelog is built only when changelog is an object holding release.message. The
        // message strings are joined with newlines and no trailing newline, so ["a","b"] becomes
        // "a\nb".
        if (components.has("changelog") && components.get("changelog").isJsonObject) {
            if (components
                    .getAsJsonObject("changelog")
                    .has("release") &&
                components
                    .getAsJsonObject("changelog")
                    .getAsJsonObject("release").has("message")) {
                val messageArray = components
                        .getAsJsonObject("changelog")
                        .getAsJsonObject("release").getAsJsonArray("message")

                for (i in 0..messageArray.size() - 1) {
                    changelog += messageArray[i].asString
                    if (i + 1 < messageArray.size()) changelog += "\n"
                }
            }
        }

        val firmwareInfoList = getFirmwareInfoList(components)
        // The list is sorted before it is handed to createDependencies, so that call receives
        // components in compareComponents order.
        firmwareInfoList.sortWith(Comparator { lhs, rhs -> compareComponents(lhs, rhs) })
        val firmwareDepsInfo = FirmwareDepsInfo.createDependencies(firmwareInfoList)
        LogHelper.d("firmwareVersion:" + version + ", title:" + title + ", sandbox:" + sandbox + ", localSandbox:" + localSandbox + ", changelog:" + changelog + ", componentInfoArrayList.size():" + firmwareInfoList.size + ", firmwareDepsInfo.size():" + firmwareDepsInfo.size)
        return FirmwareSummaryInfo(version, title, sandbox, localSandbox, changelog, firmwareDepsInfo)
    }

    /**
     * Orders ungrouped components first, then compares groups using Group's own compareTo. Within
     * the same group, components with an update available come first, then installed ones, then
     * the rest by descriptionByLocale, with nulls last. For example, a null lhs group against a
     * set rhs group returns -1.
     */
    private fun compareComponents(lhs: ComponentInfo, rhs: ComponentInfo): Int {
        if (lhs.group != null) {
            if (rhs.group == null)
                return 1
            else if (lhs.group != rhs.group)
                return lhs.group!!.compareTo(rhs.group!!)
        } else if (rhs.group != null)
            return -1

        if (lhs.isUpdateAvailable && !rhs.isUpdateAvailable)
            return -1
        else if (!lhs.isUpdateAvailable && rhs.isUpdateAvailable)
            return 1

        if (lhs.installed != null && rhs.installed == null)
            return -1
        else if (lhs.installed == null && rhs.installed != null)
            return 1

        if (lhs.descriptionByLocale != null && rhs.descriptionByLocale == null)
            return -1
        else if (lhs.descriptionByLocale == null && rhs.descriptionByLocale != null)
            return 1
        else if (lhs.descriptionByLocale == null)
            return 0

        return lhs.descriptionByLocale!!.compareTo(rhs.descriptionByLocale!!)
    }

    /**
     * Returns an empty list when there is no "component" object, even if groups are present.
     * Groups are read first, so each component can reuse the Group instance registered under its
     * group name.
     */
    private fun getFirmwareInfoList(components: JsonObject): ArrayList<ComponentInfo> {
        val components2compare = ArrayList<ComponentInfo>()
        val componentsGroups = HashMap<String, ComponentInfo.Group>()

        if (!components.has("component")) return components2compare

        if (components.has("group")) {
            val groups = components.getAsJsonObject("group")
            for (groupName in groups.keySet()) {
                val group = groups.getAsJsonObject(groupName)
                val currGroup = ComponentInfo.Group(groupName)

                val details = LinkedHashMap<String, String>()
                // The details and description maps are LinkedHashMaps, so they keep the key order
                // of the JSON object.
                if (group.get("details")?.asJsonObject != null) {
                    group.get("details")?.asJsonObject?.let {
                        it.keySet()?.forEach {
                            details[it] = group.get("details")?.asJsonObject?.get(it)?.asString ?: ""
                        }
                    }
                }

                val description = LinkedHashMap<String, String>()
                if (group.get("description")?.asJsonObject != null) {
                    group.get("description")?.asJsonObject?.let {
                        it.keySet()?.forEach {
                            description[it] = group.get("description")?.asJsonObject?.get(it)?.asString ?: ""
                        }
                    }
                }

                // A group without "order" gets Int.MAX_VALUE. A missing "max-select" stays null.
                currGroup.order = getInteger(group, "order", Int.MAX_VALUE)
                currGroup.maxSelect = getIntegerOrNull(group, "max-select")
                currGroup.setDetails(details)
                currGroup.setDescription(description)

                componentsGroups.put(groupName, currGroup)
            }
        }

        var component: ComponentInfo
        val componentsJSON = components.getAsJsonObject("component")
        for (componentName in componentsJSON.keySet()) {
            val currentComponent = componentsJSON.getAsJsonObject(componentName)

            val description = LinkedHashMap<String, String>()
            if (currentComponent.get("description")?.asJsonObject != null) {
                currentComponent.get("description")?.asJsonObject?.let {
                    it.keySet()?.forEach {
                        description[it] = currentComponent.get("description")?.asJsonObject?.get(it)?.asString ?: ""
                    }
                }
            }

            val details = LinkedHashMap<String, String>()
            if (currentComponent.get("details")?.asJsonObject != null) {
                currentComponent.get("details")?.asJsonObject?.let {
                    it.keySet()?.forEach {
                        details[it] = currentComponent.get("details")?.asJsonObject?.get(it)?.asString ?: ""
                    }
                }
            }

            val groupName = getString(currentComponent, "group", "")
            // Only the component named "base" is marked required.
            val required = componentName == "base"


            // Every field is read with an empty-string or false default, so an absent key never
            // throws here.
            val depend = getString(currentComponent, "depend", "")
            val version = getString(currentComponent, "version", "")
            val installed = getString(currentComponent, "installed", "")
            val size = getString(currentComponent, "size", "")
            val queued = getBoolean(currentComponent, "queued", false)
            val priority = getString(currentComponent, "priority", "")
            val orderString = getString(currentComponent, "order", "")
            val hash = getString(currentComponent, "hash", "")
            val conflict = getString(currentComponent, "conflict", "")

            component = ComponentInfo(componentName)
            component.setDescription(description)
            component.setDetails(details)
            // An empty or unlisted group name gets a new Group that is not stored in the map. Two
            // components naming the same unlisted group therefore hold separate Group objects.
            component.group = if (componentsGroups.containsKey(groupName)) componentsGroups[groupName]
            else ComponentInfo.Group(groupName)
            component.isRequired = required
            component.depend = depend
            component.version = version
            component.installed = installed
            // Size and order arrive as strings and are converted with 0 as the default.
            component.size = NumberParseHelper.getLongFromString(size, 0)
            component.isQueued = queued
            component.setPriority(priority)
            component.setOrder(NumberParseHelper.getIntFromString(orderString, 0)!!)
            component.hash = hash
            component.conflict = conflict
            LogHelper.d(component.toString())

            components2compare.add(component)
        }

        return components2compare
    }

    fun parseCurrentFirmware(info: JsonObject): FirmwareCurrentInfo {
        LogHelper.d("parseCurrentFirmware:" + info)
        // The release string seeds the model. The ndw sub-object is optional.
        val currentInfo = FirmwareCurrentInfo(getString(info, "release", ""))
        if (info.has("ndw")) {
            val ndw = info.getAsJsonObject("ndw")

            val components = getString(ndw, "components", "")
            // "components" and "features" are comma-separated strings, so "a,b" becomes [a, b]. An
            // empty or missing string leaves the list the model was constructed with.
            if (components.length > 0) currentInfo.components = ArrayList(components.split(","))

            val features = getString(ndw, "features", "")
            if (features.length > 0) currentInfo.features = ArrayList(features.split(","))
        }

        // The sandbox is assigned only when present. Otherwise the model keeps its constructed
        // value.
        if (info.has("sandbox")) currentInfo.sandbox = info.get("sandbox").asString
        currentInfo.setCurrentVersionTitle(getString(info, "title", ""))
        currentInfo.region = getString(info, "region", "")
        // The device is extender-only exactly when hw_type equals "extender". A missing hw_type
        // gives false.
        currentInfo.isExtenderOnly = getString(info, "hw_type", "") == "extender"

        LogHelper.d("parseCurrentFirmware, firmwareInfo:" + currentInfo)

        return currentInfo
    }

    fun parseAvailableUpdateInfo(jsonObject: JsonObject): AvailableUpdateInfo {
        if (jsonObject.has("continued"))
            throw ContinuationException("Request must be repeated. {\"continued\": true}")

        // Gson maps the fields onto AvailableUpdateInfo by name.
        return gson.fromJson(jsonObject, AvailableUpdateInfo::class.java)
    }

    /**
     * Mutates and returns the same DeviceModel instance. The components list is handed over as an
     * array.
     */
    fun updateDeviceModel(deviceModel: DeviceModel, firmwareCurrentInfo: FirmwareCurrentInfo): DeviceModel {
        deviceModel.ndmTitle = firmwareCurrentInfo.getCurrentVersionTitle()
        deviceModel.release = firmwareCurrentInfo.getCurrentVersion()
        deviceModel.region = firmwareCurrentInfo.region
        deviceModel.features = firmwareCurrentInfo.features
        deviceModel.isExtenderOnly = firmwareCurrentInfo.isExtenderOnly
        deviceModel.setComponents(firmwareCurrentInfo.components.toTypedArray())

        return deviceModel
    }

    /**
     * Only logs the reply and echoes the requested component name. The JSON content is not
     * inspected.
     */
    fun parseChangeFirmwareComponentStatus(info: JsonObject, componentName: String): String {
        LogHelper.d("parseChangeFirmwareComponentStatus:" + info)
        return componentName
    }

    fun parseFirmwareAutoUpdateEnable(json: JsonObject): ComponentsAutoUpdate {
        return gson.fromJson(json, ComponentsAutoUpdate::class.java)
    }

    fun parseUpdateFirmwareStatus(json: JsonObject?): FirmwareUpdateStatus {
        return gson.fromJson(json, FirmwareUpdateStatus::class.java)
    }

    /**
     * Both an error inside webhelp and an absent webhelp object give an empty ReleaseNotesModel
     * whose final flag is true.
     */
    fun parseCurrentFirmwareReleaseNotes(json: JsonObject): ReleaseNotesModel {
        if (json.has("continued"))
            throw ContinuationException("Request must be repeated. {\"continued\": true}")

        if (json.has("webhelp") && json.get("webhelp").isJsonObject) {
            if (json.get("webhelp").asJsonObject.has("error")) {
                LogHelper.w("Error then try get release notes: ${json.get("webhelp").asJsonObject.get("error")}")
                return ReleaseNotesModel("", "", "", true)
            } else {
                val jsonObject = json.getAsJsonObject("webhelp")
                // Only the first key of the webhelp object is used, and only the first element of
                // that key's array is mapped.
                val key = json.getAsJsonObject("webhelp").keySet().first()
                return gson.fromJson(jsonObject.getAsJsonArray(key).get(0).asJsonObject, ReleaseNotesModel::class.java)
            }
        }

        return ReleaseNotesModel("", "", "", true)
    }
}
