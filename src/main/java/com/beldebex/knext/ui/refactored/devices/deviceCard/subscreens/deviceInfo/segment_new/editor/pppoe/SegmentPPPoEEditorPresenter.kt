/*
 * Drives the PPPoE pass-through editor for one segment. On first attach it loads the device's
 * PPPoE config, builds a sorted list of eligible internet interfaces, and pushes the enabled
 * switch and the selected interface to the view. The chosen position lives in
 * selectedIfacePosition; onIfaceChanged updates it, and saveSettings reads it to pick the WAN
 * interface name, or null when pass-through is off. wanInterface and lanInterface are set only
 * when the config arrives, so onPPPoEEnableChanged shows a please-wait toast until that load has
 * finished. Loading and saving both show progress while they run and register their subscriptions
 * through addDisposable.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SegmentPPPoEEditorPresenter @Inject constructor(
        private val segmentId: String,
        private val device: DeviceModel,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val segmentsInteractor: SegmentsInteractor,
        private val displayStringHelper: DisplayStringHelper,
        private val androidStringManager: AndroidStringManager
): NewBasePresenter<SegmentPPPoEEditorView>() {

    /**
     * Both come from the config's pass section and are assigned only in displayData.
     */
    private lateinit var wanInterface: String
    private lateinit var lanInterface: String
    private val interfacesList = mutableListOf<OneInterface>()
    /**
     * This is an index into interfacesList, not a name, and it stays 0 when the list is empty.
     */
    private var selectedIfacePosition = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no interface list available there is nothing to choose from, so the screen closes
        // before any request is sent.
        if (segmentsInteractor.interfacesList==null) {
            viewState.close()
            return
        }

        deviceInterfacesControlManager.getPPPoEConfig(device)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe(
                        { displayData(it) },
                        {
                            // When the load fails, the error is handled and the editor closes.
                            handleThrowable(it)
                            viewState.close()
                        }
                )
                .let { addDisposable(it) }
    }

    private fun displayData(pppoeObject: JsonObject) {
        //выбираем публичные интернет-интерфейсы с MAC-адресом, кроме точек доступа и captive portal
        interfacesList.addAll(
                segmentsInteractor.interfacesList?.interfacesList?.filter {
                    (it.role == null || it.role == "inet")
                            && it.isGlobal != null
                            && !InterfaceHelper.isAccessPoint(it.id)
                            && !InterfaceHelper.isAccessPoint5G(it.id)
                            && (!(it.isWifiStationInterface)
                            ||  (!it.ssid.isNullOrEmpty())
                            )
                            && (it.securityLevel!=null && it.securityLevel=="public" && !it.isCaptivePortalInterface)
                            && (!(it.mac.isNullOrEmpty()))
                } ?: listOf())

        // Dialog entries and stored positions both follow this sorted order, so an index means the
        // same interface everywhere.
        if (interfacesList.size>1) {
            interfacesList.sortBy { displayStringHelper.getInterfaceNameForShow(it) }
        }


        // If the pass section or the key is missing, or the value is not a string, the exception
        // is caught and an empty string is used instead.
        wanInterface = try { pppoeObject.getAsJsonObject("pass").getAsJsonPrimitive("wan-iface").asString } catch (e: Exception) { "" }
        lanInterface = try { pppoeObject.getAsJsonObject("pass").getAsJsonPrimitive("lan-iface").asString } catch (e: Exception) { "" }

        //чекед культя, есть секци пасс + вани интерфейс выбран + лан интерфейс выбран + лан интерфейс принадлежит сегменту
        var isChecked = pppoeObject.has("pass")
                && wanInterface.isNotBlank()
                && lanInterface.isNotBlank() && displayStringHelper.isSegmentsIdentifiersIsSame(segmentId, lanInterface)

        //определяем какой из списка интерфейсов показывать как выбранный один из зоны
        selectedIfacePosition = interfacesList.firstOrNull{ it.interfaceName==wanInterface }?.run { interfacesList.indexOf(this) }?:-1
        // When the saved WAN interface is not in the list (for example, wanInterface is ""),
        // firstOrNull finds nothing and the first entry is shown.
        if (selectedIfacePosition==-1) selectedIfacePosition = 0

        viewState.setPppoeChecked(isChecked)
        viewState.setIfaceVisibility(isChecked)
        setSelectedIfaceIntoUi(selectedIfacePosition)
    }

    /**
     * A name is sent only when the switch is on and the position is in range. For example, with
     * two interfaces and position 1 it sends interfacesList[1].interfaceName, and with an empty
     * list it sends null.
     */
    fun saveSettings(isPPPoEEnabled: Boolean) {
        deviceInterfacesControlManager.savePPPoEConfig(device,
                if (isPPPoEEnabled && selectedIfacePosition<interfacesList.size) interfacesList[selectedIfacePosition].interfaceName else null,
                segmentId)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    // The changed flag is cleared only after a successful save, so a failed save
                    // leaves the edits marked as unsaved.
                    viewState.resetDataChangedAfterSave()
                }, {
                    handleThrowable(it)
                })
                .let { addDisposable(it) }
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun onPPPoEEnableChanged(isChecked: Boolean) {
        // lanInterface is still unset until the config has loaded, so the toggle is ignored apart
        // from the toast.
        if (!::lanInterface.isInitialized) {
            viewState.showToast(R.string.global_please_wait)
            return
        }

        //попадаем в ситуацию когда мы выключаем пасстру для лан интерфейса вани в другом сегменте
        if (!displayStringHelper.isSegmentsIdentifiersIsSame(segmentId, lanInterface!!) && lanInterface!!.isNotBlank()) {
            val resId = R.string.fragment_segments_pppoe_settings_warning_passThroughWillBeDisabled
            val interfaceObject = segmentsInteractor.interfacesList?.getInterfaceByName(lanInterface!!)!!

            viewState.showPassThroughWillBeDisabledWarningText(
                    androidStringManager.getString(resId, displayStringHelper.getInterfaceNameForShow(interfaceObject))
            )
            viewState.showPassThroughWillBeDisabledWarningVisibility(isChecked)
        } else {
            viewState.showPassThroughWillBeDisabledWarningVisibility(false)
        }
        viewState.setIfaceVisibility(isChecked)
        onDataChanged()
    }

    private fun setSelectedIfaceIntoUi(pos: Int) {
        //список может оказаться пустым, если подходящих интерфейсов нет
        if (pos !in interfacesList.indices) return
        viewState.setSelectedIface(
                displayStringHelper.getInterfaceNameForShow(interfacesList[pos])
        )
    }

    fun onIfaceClick() {
        val ifaces = interfacesList.map { displayStringHelper.getInterfaceNameForShow(it) }
        // The current position is passed so the dialog can mark it. It is 0 when no entry matched
        // the saved WAN interface.
        viewState.showIfaceListDialog(ifaces, selectedIfacePosition)
    }

    fun onIfaceChanged(pos: Int) {
        // The position is stored without a range check. setSelectedIfaceIntoUi and saveSettings
        // both check it before indexing.
        selectedIfacePosition = pos
        setSelectedIfaceIntoUi(pos)

        onDataChanged()
    }
}
