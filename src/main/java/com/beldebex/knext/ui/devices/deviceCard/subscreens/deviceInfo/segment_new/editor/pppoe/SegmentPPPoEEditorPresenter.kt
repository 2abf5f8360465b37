/*
 * Drives the screen that switches PPPoE pass-through on or off for one segment and picks the
 * external interface it comes from. On first attach it loads the device's PPPoE config. It then
 * builds a filtered, name-sorted list of candidate interfaces and derives the switch state and the
 * current choice from the config's pass section. User actions update the selected position and
 * tell the view the data changed. saveSettings sends the chosen interface name, or null when
 * disabled, and closes the view on success and on error. displayData must run before the change
 * handlers, because they read the lateinit lanInterface.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject

@InjectViewState
class SegmentPPPoEEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val device: DeviceModel,
    private val deviceControlManager: DeviceControlManager,
    private val segmentsInteractor: SegmentsInteractor,
    private val displayStringHelper: DisplayStringHelper,
    private val androidStringManager: AndroidStringManager,
): NewBasePresenter<SegmentPPPoEEditorView>() {

    /**
     * Candidate external interfaces for the picker, filled once in displayData and sorted by
     * display name, so every position refers to this sorted order.
     */
    private val interfacesList: MutableList<OneInterface> = mutableListOf()

    private var selectedIfacePosition: Int = 0 // Позиция выбранного внешнего интерфейса в interfacesList

    private lateinit var wanInterface: String // Внешний интерфейс, откуда берется PPPoE
    private lateinit var lanInterface: String // Внутренний интерфейс, который раздает PPPoE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without the interactor's interface list there is nothing to choose from, so the screen
        // closes without loading the config.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
        } else {
            // Progress is shown on subscribe and hidden in doFinally, so it clears after both
            // success and error.
            addDisposable(
                deviceControlManager.getPPPoEConfig(device)
                    .doOnSubscribe {
                        viewState.showProgress(true)
                    }
                    .doFinally {
                        viewState.showProgress(false)
                    }
                    .subscribe(
                        {
                            displayData(it)
                        },
                        {
                            // On a load failure the error is shown and passed to the base handler,
                            // then the editor closes because no state can be displayed.
                            viewState.showError(it)
                            handleThrowable(it)
                            viewState.close()
                        }
                    )
            )
        }

    }

    private fun displayData(pppoeObject: JsonObject) {
        // An interface qualifies only if it has no role or the role inet, has isGlobal set, fails
        // both InterfaceHelper access point checks, is not a Wi-Fi station without an SSID, is
        // public and not a captive portal, and has a MAC.
        interfacesList.addAll(
            segmentsInteractor.interfacesList?.interfacesList?.filter {
                (it.role == null || it.role == "inet")
                        && it.isGlobal != null
                        && !InterfaceHelper.isAccessPoint(it.id)
                        && !InterfaceHelper.isAccessPoint5G(it.id)
                        && (!it.isWifiStationInterface || !it.ssid.isNullOrEmpty())
                        && (it.securityLevel != null && it.securityLevel == "public" && !it.isCaptivePortalInterface)
                        && (!it.mac.isNullOrEmpty())
            } ?: emptyList()
        )
        if (interfacesList.size > 1) {
            interfacesList.sortBy {
                displayStringHelper.getInterfaceNameForShow(it)
            }
        }

        // A missing pass object or field makes this chain throw, and the catch turns it into an
        // empty string.
        wanInterface = try {
            pppoeObject.getAsJsonObject("pass").getAsJsonPrimitive("wan-iface").asString
        } catch (e: Exception) {
            ""
        }
        lanInterface = try {
            pppoeObject.getAsJsonObject("pass").getAsJsonPrimitive("lan-iface").asString
        } catch (e: Exception) {
            ""
        }
        // The switch is on only when pass-through serves this very segment; for example, a
        // lan-iface naming another segment leaves it off even with pass configured.
        val enabled = pppoeObject.has("pass")
                && wanInterface.isNotBlank()
                && lanInterface.isNotBlank()
                && segmentId == lanInterface
        // find gives null when no candidate matches wan-iface, including when wanInterface is
        // empty, and indexOf(null) then returns -1, so the choice falls back to the first
        // candidate.
        selectedIfacePosition = interfacesList.indexOf(interfacesList.find { oneInterface -> oneInterface.interfaceName == wanInterface })
        if (selectedIfacePosition == -1) {
            selectedIfacePosition = 0
        }

        viewState.setPppoeEnabled(enabled)
        setSelectedIfaceIntoUi(selectedIfacePosition)
    }

    fun saveSettings(isPPPoEEnabled: Boolean) {
        // When disabled, null is sent as the interface name; the segment id is passed in both
        // cases.
        val ifaceName = if (isPPPoEEnabled) interfacesList[selectedIfacePosition].interfaceName else null
        addDisposable(deviceControlManager.savePPPoEConfig(device, ifaceName, segmentId).doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe({viewState.close();}, {
                viewState.showError(it)
                handleThrowable(it)
                viewState.close()
            }))
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun onPPPoEEnableChanged(isChecked: Boolean) {
        // The warning appears only while the switch is checked and pass-through is set on another
        // segment, whose display name goes into the text; if it is unset or already on this
        // segment, the warning stays hidden.
        if (segmentId != lanInterface) {
            if (lanInterface.isNotBlank()) {
                viewState.showPassThroughWillBeDisabledWarningText(
                    androidStringManager.getString(R.string.fragment_segments_pppoe_settings_warning_passThroughWillBeDisabled, displayStringHelper.getInterfaceNameForShow(segmentsInteractor.interfacesList?.getInterfaceByName(lanInterface)!!))
                )
                viewState.showPassThroughWillBeDisabledWarningVisibility(isChecked)
            } else {
                viewState.showPassThroughWillBeDisabledWarningVisibility(false)
            }
        } else {
            viewState.showPassThroughWillBeDisabledWarningVisibility(false)
        }
        onDataChanged()
    }

    private fun setSelectedIfaceIntoUi(pos: Int) {
        // Out-of-range positions, including any position when the list is empty, leave the view
        // unchanged.
        val iface = interfacesList.getOrNull(pos) ?: return
        viewState.setSelectedIface(
            displayStringHelper.getInterfaceNameForShow(iface)
        )
    }

    fun onIfaceClick() {
        viewState.showIfaceListDialog(
            interfacesList.map { displayStringHelper.getInterfaceNameForShow(it) },
            selectedIfacePosition
        )
    }

    /**
     * pos indexes the sorted interfacesList, matching the order of names that onIfaceClick passes
     * to the dialog.
     */
    fun onIfaceChanged(pos: Int) {
        selectedIfacePosition = pos
        setSelectedIfaceIntoUi(pos)
        onDataChanged()
    }

}
