/*
 * Builds the "via" spinner, which lists the router interfaces a connection profile can run over,
 * and a schedule spinner. initViaPart filters routerInfoContainer.interfaces into forShownInVia
 * and shows them after a leading "any" entry. setViaProfile and getVia translate between spinner
 * positions and that list using a one-position offset. initViaPart must run before either of them:
 * until it does, setViaProfile does nothing and getVia returns null. setSchedules also prepends a
 * default entry and shifts the given position by one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.viewbinding.ViewBinding

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface

abstract class ActivityWithViaPart<VB : ViewBinding> : BaseWithEthernetSettingsActivity<VB>() {

    //region [ === Fields === ]

    private val spVia by lazy { findViewById<Spinner>(R.id.spVia) }

    /**
     * Interfaces shown in spVia, in spinner order after the "any" entry; null until initViaPart
     * runs.
     */
    private var forShownInVia: ArrayList<OneInterface>? = null

    /**
     * When true, spinner position 0 is the "any" entry and list index i sits at position i + 1.
     */
    private var isSupportAnyVia = false

    //endregion

    //region [ === Fields === ]

    val spSchedule by lazy { findViewById<Spinner>(R.id.spSchedule)  }

    //endregion

    //region [ === Methods === ]

    fun initViaPart(type: InternetManagerProfile.InterfaceType, profileName: String) {
        // Recreated on each call so repeated initialisation does not accumulate entries.
        forShownInVia = arrayListOf()
        when (type) {
            InternetManagerProfile.InterfaceType.PPPOE -> {
                // For PPPoE an interface qualifies only if it is public, ungrouped and has a MAC,
                // a non-null isGlobal and a name other than profileName. It must also be one of
                // these types or match getGlobalDslIFace, and names containing "Dsl0" are
                // excluded.
                val interfaceTypes = arrayListOf(
                    InternetManagerProfile.InterfaceType.ETHERNET,
                    InternetManagerProfile.InterfaceType.VDSL,
                    InternetManagerProfile.InterfaceType.PVC_ADSL,
                    InternetManagerProfile.InterfaceType.WISP
                )
                val globalDslIFace = getGlobalDslIFace()
                routerInfoContainer
                    .interfaces
                    .filter { it.isSecurityLevelPublic && it.group == null && it.mac != null && it.isGlobal != null
                            && profileName != it.interfaceName
                            && ((globalDslIFace == it.interfaceName)
                            || interfaceTypes.contains(it.interfaceType))
                            && !it.interfaceName.contains("Dsl0")
                    }
                    .forEach { forShownInVia!!.add(it) }
            }
            else -> {
                // Other profile types only require public security level, non-null isGlobal and a
                // name other than profileName.
                routerInfoContainer
                    .interfaces
                    .filter { it.isSecurityLevelPublic && it.isGlobal != null && profileName != it.interfaceName }
                    .forEach { forShownInVia!!.add(it) }
            }
        }

        val items = arrayListOf<String>()
        // Set together with prepending the "any" entry so the offset used by setViaProfile and
        // getVia matches the list.
        isSupportAnyVia = true
        items.add(getString(R.string.activity_manual_via_select_any))
        forShownInVia!!.forEach {
            // WISP entries are labelled by Wi-Fi band from wifiType; all others use the display
            // helper's name.
            val interfaceName = if (it.interfaceType == InternetManagerProfile.InterfaceType.WISP) {
                if (it.wifiType == WifiNetworkInfo.WifiType.Wifi2Network) {
                    getString(R.string.interface_type_helper_wifi2)
                } else {
                    getString(R.string.interface_type_helper_wifi5)
                }
            } else {
                KNextApplication.dependencyGraph.displayStringHelper.getInterfaceNameForShow(it)
            }
            // For example, label "Ethernet" with interfaceName "Eth1" becomes "Ethernet (Eth1)".
            val item =  String.format("%s (%s)", interfaceName, it.interfaceName)
            items.add(item)
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        spVia.adapter = adapter
    }

    /**
     * Returns, for the first interface whose ipvcRoleMap role contains "inet", its non-empty
     * "bridge" value or else its own interfaceName; returns an empty string when no interface
     * matches.
     */
    private fun getGlobalDslIFace(): String {
        for (inter in routerInfoContainer.interfaces) {
            if (inter.ipvcRoleMap != null && inter.ipvcRoleMap!!.containsKey("role")) {
                val role = inter.ipvcRoleMap!!["role"]
                if (role != null && role.contains("inet")) {
                    val bridge = inter.ipvcRoleMap!!["bridge"]
                    return if (bridge == null || bridge.isEmpty()) {
                        inter.interfaceName
                    } else {
                        bridge
                    }
                }
            }
        }
        return ""
    }

    override fun addOnChangeListeners() {
        super.addOnChangeListeners()
        // Registers spVia for change tracking in addition to the controls registered by the base
        // class.
        DataChangedListenerHelper.addListenerToChange(this, spVia)
    }

    fun setViaProfile(viaProfile: OneInterface?) {
        // Selects the entry whose interfaceName equals the given one, applying the "any" offset;
        // logs a warning when no entry matches.
        if (forShownInVia?.isNotEmpty() == true && viaProfile != null) {
            forShownInVia!!.forEachIndexed { index, oneInterface ->
                if (oneInterface.interfaceName == viaProfile.interfaceName) {
                    if (spVia.count >= index) {
                        spVia.setSelection(if (isSupportAnyVia) index + 1 else index)
                        return
                    } else {
                        LogHelper.w("Can't set to position $index")
                    }
                }
            }
            LogHelper.w("Can't find element in list")
        }
    }

    fun getVia(): OneInterface? {
        forShownInVia ?: return null
        if (forShownInVia!!.size == 0) {
            return null
        }

        // Position 0 yields a placeholder OneInterface with empty names, unlike null, which means
        // no list was built.
        if (isSupportAnyVia && spVia.selectedItemPosition == 0) {
            return OneInterface("").apply {
                innerInterfaceName = ""
            }
        }

        // For example, with "any" present, spinner position 3 maps to forShownInVia[2].
        val selPos = if (isSupportAnyVia)  spVia.selectedItemPosition - 1 else spVia.selectedItemPosition
        return forShownInVia!![selPos]
    }

    fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int) {
        // Inserts into the caller's list at index 0, so selectedPosition -1 selects the default
        // and 0 selects the caller's first schedule.
        schedules.add(0, getString(R.string.activity_manual_settings_schedule_default))
        val listAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, schedules)
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSchedule.adapter = listAdapter
        spSchedule.setSelection(selectedPosition + 1)
    }

    fun isViaCorrect() = true

    //endregion
}
