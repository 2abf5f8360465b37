/*
 * Presents and saves a segment's roaming settings: fast transition (FT) mode with mobility domain
 * id and key, RRM/BSS transition, band steering preference and peer isolation. On the first
 * attach, the segment is looked up by innerName among the interactor's current segments, and the
 * screen closes if there is no interface list or no matching segment. Every later attach runs
 * showData. It reads stored values from the segment only once, guarded by isDataRead, and then
 * pushes the presenter's fields to the view. User callbacks change a field and mark the screen
 * dirty only when the value differs, and saveSettings validates the FT fields before sending
 * everything through the interactor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.hasSegmentSideBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getWifiMasterBandSteeringPreferenceOrNull
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class RoamingEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager
) : NewBasePresenter<RoamingEditorView>() {
    /**
     * Set only in onFirstViewAttach when the segment is found; reading it earlier throws, hence
     * the isInitialized guard in attachView.
     */
    private lateinit var currentSegment: OneSegment

    private var isBandSteeringAvailable = false
    private var isRrmBssEnabled = false

    private var peerIsolation = false

    private var ftPreference = OneSegment.FastTransitionMode.DISABLED
    /**
     * The FT modes offered in the chooser, in dialog order; a dialog index maps back to a mode
     * through this list, and DISABLED is always first.
     */
    private var ftPreferenceOptions = mutableListOf(OneSegment.FastTransitionMode.DISABLED)
    private var ftMobilityId = ""
    private var ftMobilityDomainKey = ""
    private var bandSteeringPreference = BandSteeringPreference.DISABLED
    /**
     * Becomes true at the end of the first showData, after which the segment's stored values are
     * no longer re-read.
     */
    private var isDataRead = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null interface list closes the screen without showing an error.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        val segment = segmentsInteractor.currentSegments
            .find { it.innerName == segmentId }

        if (segment == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }

        currentSegment = segment
    }

    override fun attachView(view: RoamingEditorView?) {
        super.attachView(view)
        // Skips showData when onFirstViewAttach closed the screen without resolving a segment.
        if (!::currentSegment.isInitialized) return

        // Runs on every attach; the segment's stored values are read only on the first one, so
        // unsaved edits in these fields are kept.
        showData()
    }

    private fun showData() {
        //FT
        if (!isDataRead) readFtSettings()
        // Runs on every attach because it also sets the toggle's enabled state; its own isDataRead
        // guard protects the edited value.
        readRrmBssSettings()
        if (!isDataRead) readBandSteeringSettings()

        //Частные случаи: сегмент открыт сеть
        if (currentSegment.mainWifi2Interface?.security == WifiNetworkInfo.WifiNetworkSecurity.OPEN
            || currentSegment.mainWifi5Interface?.security == WifiNetworkInfo.WifiNetworkSecurity.OPEN) {
            // Only the displayed mode is forced to DISABLED and the selector locked; ftPreference
            // itself is not changed here.
            viewState.showFastTransitionPreference(OneSegment.FastTransitionMode.DISABLED)
            viewState.setFastTransitionPreferencesChangeEnabled(false)
        } else {
            viewState.showFastTransitionPreference(ftPreference)
            viewState.setFastTransitionPreferencesChangeEnabled(true)
        }

        viewState.showFTDomainId(ftMobilityId)
        viewState.showFTDomainKey(ftMobilityDomainKey)
        viewState.showRRMEnabled(isRrmBssEnabled)
        viewState.showBSPreference(isBandSteeringAvailable)
        viewState.showBSSettings(bandSteeringPreference)

        /** Satellite **/
        if (device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE
            && (device.deviceType == DeviceType.REPEATER
                    || device.deviceType == DeviceType.EXTENDER)
        ) {
            // Runs after readRrmBssSettings, so for an MWS satellite repeater or extender it
            // overrides the enabled state set there.
            viewState.setFTEnabled(false)
            viewState.setRadioResAndBSSTransEnabled(false)
            viewState.setControlledByMwsVisibility(true)
        }

        // The control is active only for a non-main segment with at least one Wi-Fi band.
        viewState.isPeerIsolationActive(isPeerIsolationActive())

        if (!isDataRead) peerIsolation = currentSegment.peerIsolation
        isDataRead = true
        viewState.isPeerIsolationEnabled(peerIsolation)
    }

    private fun readFtSettings() {
        // The list is rebuilt from scratch so repeated reads do not duplicate entries.
        ftPreferenceOptions = mutableListOf(OneSegment.FastTransitionMode.DISABLED)

        if (currentSegment.mainWifi2Interface != null)
            if (currentSegment.mainWifi2Interface?.security?.isOkForRoaming() == true)
                ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_WIFI2)
        if (currentSegment.mainWifi5Interface != null)
            if (currentSegment.mainWifi5Interface?.security?.isOkForRoaming() == true)
                ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_WIFI5)

        // Example: both bands fit for roaming and identical Wi-Fi gives [DISABLED,
        // ENABLED_ON_WIFI2, ENABLED_ON_WIFI5, ENABLED_ON_BOTH]. Only 2.4 GHz fit and not identical
        // gives [DISABLED, ENABLED_ON_WIFI2, ENABLED_ON_BOTH_SEPARATELY].
        if (currentSegment.isIdenticallyWifi() && currentSegment.mainWifi2Interface?.security?.isOkForRoaming() == true) {
            ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_BOTH)
        } else {
            if (currentSegment.mainWifi2Interface?.security?.isOkForRoaming() == true
                || currentSegment.mainWifi5Interface?.security?.isOkForRoaming() == true
            )
                ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY)
        }

        ftMobilityDomainKey = currentSegment.iappKey ?: ""

        val wifi2e = currentSegment.mainWifi2Interface?.interfaceFastTransition?.enable ?: false
        val wifi2mdid = currentSegment.mainWifi2Interface?.interfaceFastTransition?.mdid

        val wifi5e = currentSegment.mainWifi5Interface?.interfaceFastTransition?.enable ?: false
        val wifi5mdid = currentSegment.mainWifi5Interface?.interfaceFastTransition?.mdid

        // The current mode comes from the per-band enable flags, and with both bands on the
        // mobility domain id is taken from the 5 GHz interface. Example: 2.4 GHz on and 5 GHz off
        // gives ENABLED_ON_WIFI2 with the 2.4 GHz mdid.
        if (wifi2e && wifi5e) {
            ftMobilityId = wifi5mdid ?: ""
            ftPreference = if (currentSegment.isIdenticallyWifi()) {
                OneSegment.FastTransitionMode.ENABLED_ON_BOTH
            } else {
                OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY
            }
        } else if (wifi2e && !wifi5e) {
            ftMobilityId = wifi2mdid ?: ""
            ftPreference = OneSegment.FastTransitionMode.ENABLED_ON_WIFI2
        } else if (!wifi2e && wifi5e) {
            ftMobilityId = wifi5mdid ?: ""
            ftPreference = OneSegment.FastTransitionMode.ENABLED_ON_WIFI5
        } else {
            ftMobilityId = ""
            ftPreference = OneSegment.FastTransitionMode.DISABLED
        }
    }

    private fun readRrmBssSettings() {
        // The RRM/BSS toggle is enabled when the segment has either band.
        viewState.setRadioResAndBSSTransEnabled(
            currentSegment.haveWifi2Interface() || currentSegment.haveWifi5Interface()
        )

        // The toggle starts on if either band reports rrm.
        if (!isDataRead) isRrmBssEnabled = currentSegment.mainWifi2Interface?.rrm == true
                || currentSegment.mainWifi5Interface?.rrm == true
    }

    private fun readBandSteeringSettings() {
        // Band steering needs device support on the main segment, or segment-side support on any
        // segment, and in both cases identical Wi-Fi on both bands.
        isBandSteeringAvailable = ((device.hasBandSteeringSupport() &&
                currentSegment.isMainSegment) || device.hasSegmentSideBandSteeringSupport())
                && currentSegment.isIdenticallyWifi()

        // The Wi-Fi master's preference from the interface list wins, falling back to the
        // segment's own value.
        bandSteeringPreference = segmentsInteractor
            .interfacesList
            ?.getWifiMasterBandSteeringPreferenceOrNull()
            ?: currentSegment.bandSteeringPreference
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun onFastTransitionModeChanged(selectedIndex: Int) {
        // selectedIndex indexes ftPreferenceOptions, the same list the chooser was built from; an
        // out-of-range index throws.
        val newMode = ftPreferenceOptions[selectedIndex]

        if (ftPreference == newMode) return

        viewState.onDataChanged()
        ftPreference = newMode
        viewState.showFastTransitionPreference(ftPreference)
    }

    fun onChooseFastTransitionPreference() {
        viewState.showChooseFastTransitionPreferenceDialog(
            availableFTOptions = ftPreferenceOptions.map { stringsProvider.getStringArray(R.array.fragment_segments_roaming_ft_mode)[it.ordinal] }.toTypedArray(),
            preselected = ftPreferenceOptions.indexOf(ftPreference)
        )
    }

    fun onBandSteeringModeChanged(selectedIndex: Int) {
        // The index is taken as an ordinal, matching the preselected value in
        // onChooseBandSteeringPreference, so the dialog must list every value in declaration
        // order.
        val newMode = BandSteeringPreference.values()[selectedIndex]

        if (bandSteeringPreference == newMode) return

        viewState.onDataChanged()
        bandSteeringPreference = newMode
        viewState.showBSSettings(bandSteeringPreference)
    }

    fun onChooseBandSteeringPreference() {
        viewState.showChooseBandSteeringPreferenceDialog(
            preselected = bandSteeringPreference.ordinal
        )
    }

    fun onMobilityDomainIdChanged(mobilityDomainId: String) {
        if (ftMobilityId == mobilityDomainId) return

        viewState.onDataChanged()
        ftMobilityId = mobilityDomainId
        validateDomainId()
    }

    private fun validateDomainId(): Boolean {
        // Only length is checked: "a1" passes, while "a" and "abc" fail.
        if (ftMobilityId.length != 2) {
            viewState.showFTDomainIdError(stringsProvider.getString(R.string.fragment_segments_roaming_ft_mobility_domain_error))
            return false
        } else {
            viewState.showFTDomainIdError(null)
        }

        return true
    }

    fun onMobilityDomainKeyChanged(mobilityDomainKey: String) {
        if (ftMobilityDomainKey == mobilityDomainKey) return

        viewState.onDataChanged()
        ftMobilityDomainKey = mobilityDomainKey
        validateDomainKey()
    }

    private fun validateDomainKey(): Boolean {
        // An empty or whitespace-only key is rejected.
        if (ftMobilityDomainKey.isBlank()) {
            viewState.showFTDomainKeyError(stringsProvider.getString(R.string.fragment_segments_roaming_ft_domainkey_error))
            return false
        } else {
            viewState.showFTDomainKeyError(null)
        }

        return true
    }

    fun onRrmBssChanged(checked: Boolean) {
        if (isRrmBssEnabled == checked) return

        viewState.onDataChanged()
        isRrmBssEnabled = checked
    }

    fun saveSettings() {
        if (ftPreference != OneSegment.FastTransitionMode.DISABLED) {
            // Short-circuits: when the id is invalid the key is not validated, so only the id
            // error is shown.
            if (!validateDomainId() || !validateDomainKey())
                return
        }

        // Band steering is sent as null without device support, and peer isolation is sent as
        // false when its control is inactive.
        addDisposable(
            segmentsInteractor.updateSegmentRoamingSettings(
                segment = currentSegment,
                fastTransitionMode = ftPreference,
                mobilityDomainId = ftMobilityId,
                mobilityDomainKey = ftMobilityDomainKey,
                isRrmBssEnabled = isRrmBssEnabled,
                bandSteeringPreference = if (device.hasBandSteeringSupport())
                    bandSteeringPreference else null,
                isPeerIsolation = if(isPeerIsolationActive()) peerIsolation else false
            )
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe(
                    {
                        // The progress indicator is hidden in doFinally on both success and
                        // failure, while errors go to handleThrowable.
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.resetDataChangedAfterSave()
                    },
                    { handleThrowable(it) }
                )
        )
    }

    fun onPeerIsolation(checked: Boolean) {
        if (peerIsolation == checked) return

        viewState.onDataChanged()
        peerIsolation = checked
    }

    /**
     * A main segment never offers peer isolation.
     */
    private fun isPeerIsolationActive() = !currentSegment.isMainSegment &&
            (currentSegment.haveWifi2Interface() || currentSegment.haveWifi5Interface())
}
