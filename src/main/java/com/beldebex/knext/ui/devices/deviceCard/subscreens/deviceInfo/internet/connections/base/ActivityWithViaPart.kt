/*
 * Builds and reads the "via" and schedule spinners for a connection-settings screen. initViaPart
 * filters routerInfoContainer's interfaces into forShownInVia, then fills spVia with a leading
 * "any" entry followed by one label per kept interface. setViaProfile and getVia map between
 * spinner positions and that list, shifting by one when isSupportAnyVia is set. initViaPart must
 * run before either of them, since both read forShownInVia and getVia dereferences it with !!.
 * setSchedules puts a default entry at the head of the schedule list, so caller positions shift by
 * one.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.widget.ArrayAdapter
import android.widget.Spinner

import butterknife.BindView

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface

abstract class ActivityWithViaPart : BaseWithEthernetSettingsActivity() {
    /**
     * Set to true by initViaPart; while true, spinner position 0 is the "any" entry and
     * forShownInVia index i sits at position i + 1.
     */
    private var isSupportAnyVia: Boolean = false
    /**
     * Interfaces listed in spVia, in spinner order after the optional "any" entry; null until
     * initViaPart runs.
     */
    private var forShownInVia: ArrayList<OneInterface>? = null

    @JvmField
    @BindView(R.id.spSchedule)
    var spSchedule: Spinner? = null

    @JvmField
    @BindView(R.id.spVia)
    var spVia: Spinner? = null


    fun initViaPart(type: InternetManagerProfile.InterfaceType, profileName: String) {
        forShownInVia = ArrayList()
        // PPPoE keeps only public, ungrouped interfaces that have a MAC and a non-null isGlobal
        // and differ from the profile. Each must be Ethernet, VDSL, PVC ADSL or WISP, or be named
        // like the global DSL interface, and its name must not contain "Dsl0".
        if (type == InternetManagerProfile.InterfaceType.PPPOE) {
            val canPPPoEOverIface = ArrayList<InternetManagerProfile.InterfaceType>()
                canPPPoEOverIface.add(InternetManagerProfile.InterfaceType.ETHERNET)
                canPPPoEOverIface.add(InternetManagerProfile.InterfaceType.VDSL)
                canPPPoEOverIface.add(InternetManagerProfile.InterfaceType.PVC_ADSL)
                canPPPoEOverIface.add(InternetManagerProfile.InterfaceType.WISP)

            val globalDsl = getGlobalDslIFace()

            for (oneInterface in routerInfoContainer!!.interfaces)
                if (oneInterface.isSecurityLevelPublic()
                    && oneInterface.group == null
                    && oneInterface.mac != null
                    && oneInterface.isGlobal != null
                    && profileName != oneInterface.interfaceName
                    && (globalDsl == oneInterface.interfaceName || canPPPoEOverIface.contains(oneInterface.interfaceType))
                    && !oneInterface.interfaceName.contains("Dsl0")
                )
                forShownInVia!!.add(oneInterface)
        } else {
            // Other types keep any public interface with a non-null isGlobal, except the one named
            // like the profile.
            for (oneInterface in routerInfoContainer!!.interfaces) {
                if (oneInterface.isSecurityLevelPublic()
                    && oneInterface.isGlobal != null
                    && profileName != oneInterface.interfaceName
                )
                    forShownInVia!!.add(oneInterface)
            }
        }

        val svia = ArrayList<String>()
        isSupportAnyVia = true
        svia.add(getString(R.string.activity_manual_via_select_any))
        for (oneInterface in forShownInVia!!) {
            var shown: String
            // WISP entries are labelled by band (Wifi2Network gives the wifi2 string, anything
            // else wifi5). Other types use displayStringHelper, and every label then gets the
            // interface name in parentheses.
            shown = if (oneInterface.interfaceType === InternetManagerProfile.InterfaceType.WISP)
                if (oneInterface.wifiType === WifiNetworkInfo.WifiType.Wifi2Network)
                    getString(R.string.interface_type_helper_wifi2)
                else
                    getString(R.string.interface_type_helper_wifi5)
            else
                KNextApplication.getDependencyGraph().displayStringHelper.getInterfaceNameForShow(oneInterface)
            shown = String.format("%s (%s)", shown, oneInterface.interfaceName)
            svia.add(shown)
        }

        val viaAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, svia)
        spVia!!.adapter = viaAdapter
    }

    // Name of the first interface with an "inet" role (or its bridge, if set); empty if none
    private fun getGlobalDslIFace(): String {
        // The lambdas are inline, so the returns inside map exit getGlobalDslIFace at the first
        // matching interface. A non-empty "bridge" value wins over the interface name.
        routerInfoContainer!!.interfaces
                .filter { oneInterface ->
                    oneInterface.ipvc?.containsKey("role") ?: false && oneInterface.ipvc!!["role"] != null && oneInterface.ipvc!!["role"]!!.contains(
                        "inet")
                }
                .map { oneInterface ->
                    oneInterface.ipvc!!["bridge"]?.let {
                        if (it.isNotEmpty())
                            return it
                    }
                    return oneInterface.interfaceName
                }
        return ""
    }

    override fun addOnChangeListeners() {
        super.addOnChangeListeners()
        // Called after the parent's listeners so that a change of spVia also counts as changed
        // data.
        DataChangedListenerHelper.addListenerToChange(this, spVia)
    }

    fun setViaProfile(viaProfile: OneInterface?) {
        if (forShownInVia != null && forShownInVia!!.size > 0 && viaProfile != null) {
            // Example: with the "any" entry, a match at index 2 selects spinner position 3.
            for (i in 0..forShownInVia!!.size - 1) {
                if (forShownInVia!![i].interfaceName == viaProfile.interfaceName) {
                    if (spVia != null && spVia!!.count >= i) {
                        if (isSupportAnyVia)
                            spVia!!.setSelection(i + 1)
                        else
                            spVia!!.setSelection(i)
                        return
                    } else {
                        LogHelper.w("Can't set to position " + i)
                    }
                }
            }
            // Reached when no name matches; the current selection is left unchanged.
            LogHelper.w("Can't find element in list")
        }
    }

    fun getVia(): OneInterface? {
        // An empty list gives null even when "any" is shown and selected.
        if (forShownInVia != null && forShownInVia!!.size == 0) {
            return null
        } else {
            if (isSupportAnyVia) {
                if (spVia!!.selectedItemPosition == 0) {
                    // The "any" choice is returned as an interface whose names are both empty.
                    val result = OneInterface("")
                    result.innerInterfaceName = ""
                    return result
                }
            }
            // Example: with "any", spinner position 3 maps to forShownInVia index 2.
            val pos = if (isSupportAnyVia) spVia!!.selectedItemPosition - 1 else spVia!!.selectedItemPosition
            return forShownInVia!![pos]
        }
    }

    fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int) {
        // This changes the caller's list; because of the inserted default, selectedPosition -1
        // selects the default and 0 selects the first real schedule.
        schedules.add(0, getString(R.string.activity_manual_settings_schedule_default))
        val scheduleAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schedules)
        scheduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSchedule!!.adapter = scheduleAdapter
        spSchedule!!.setSelection(selectedPosition + 1)
    }

    fun isViaCorrect(): Boolean{
        return true
    }
}
