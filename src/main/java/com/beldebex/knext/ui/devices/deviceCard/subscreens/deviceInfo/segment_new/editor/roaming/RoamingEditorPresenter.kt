/*
 * Drives the roaming editor for one Wi-Fi segment of a device. On first attach it looks up the
 * segment by its inner name, reads its fast transition, RRM/BSS transition and band steering
 * settings into local fields, and pushes them to the view. The user callbacks then edit those
 * fields and flag the view only when a value really changes, and they check the mobility domain ID
 * and key as they are typed. saveSettings validates again, hands the collected values to the
 * segments interactor and closes the screen after the update succeeds or fails. The read and save
 * steps depend on currentSegment, which is set only in onFirstViewAttach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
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

@InjectViewState
class RoamingEditorPresenter @Inject constructor(
    private val segmentId : String,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager
) : NewBasePresenter<RoamingEditorView>() {

    /**
     * Set only in onFirstViewAttach, and showData and saveSettings read it, so both assume the
     * lookup succeeded.
     */
    private lateinit var currentSegment: OneSegment
    private var isBandSteeringAvailable = false
    private var isRrmBssEnabled = false
    private var ftPreference = OneSegment.FastTransitionMode.DISABLED
    /**
     * Holds the choices for the fast transition dialog: DISABLED first, then one entry for each
     * mode the segment supports. The dialog's selected index maps back into this list. For
     * example, a segment with only wifi2Interface and isIdenticallyWifi false gives [DISABLED,
     * ENABLED_ON_WIFI2], so index 1 means ENABLED_ON_WIFI2.
     */
    private var ftPreferenceOptions = mutableListOf(OneSegment.FastTransitionMode.DISABLED)
    private var ftMobilityId = ""
    private var ftMobilityDomainKey = ""
    private var bandSteeringPreference = BandSteeringPreference.DISABLED

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no interface list there is nothing to edit, so the screen closes before the segment
        // lookup.
        if(segmentsInteractor.getInterfacesList() == null){
            viewState.close()
            return
        }
        // If no segment has a matching innerName, the screen shows a general error and closes,
        // returning before showData so currentSegment is never read uninitialized.
        currentSegment = segmentsInteractor.getCurrentSegments().find { it.innerName == segmentId }
            ?: kotlin.run {
                viewState.showError(R.string.fragment_segments_general_error)
                viewState.close()
                return
            }

        showData()
    }

    private fun showData() {
        readFtSettings()
        readRrmBssSettings()
        readBandSteeringSettings()

        // An open network on either interface shows FT as DISABLED and locks the selector, while
        // ftPreference itself keeps the value read from the segment.
        if(currentSegment.wifi2Interface?.security == WifiNetworkInfo.WifiNetworkSecurity.OPEN
            || currentSegment.wifi5Interface?.security == WifiNetworkInfo.WifiNetworkSecurity.OPEN){
            viewState.showFastTransitionPreference(OneSegment.FastTransitionMode.DISABLED)
            viewState.setFastTransitionPreferencesChangeEnabled(false)
        }else{
            viewState.showFastTransitionPreference(ftPreference)
            viewState.setFastTransitionPreferencesChangeEnabled(true)
        }

        viewState.showFTDomainId(ftMobilityId)
        viewState.showFTDomainKey(ftMobilityDomainKey)
        viewState.showRRMEnabled(isRrmBssEnabled)
        viewState.showBSPreference(isBandSteeringAvailable)
        // Passes the segment's stored band steering value, which readBandSteeringSettings has just
        // copied into bandSteeringPreference.
        viewState.showBSSettings(currentSegment.bandSteeringPreference)

        // Satellite repeaters and extenders have their roaming settings controlled by the MWS
        device.mws?.let{ mws ->
            if(mws.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE){
                // Runs after readRrmBssSettings, so the disable sent here overrides the enable
                // that method sent for satellite repeaters and extenders.
                when(device.deviceType){
                    DeviceType.REPEATER,
                        DeviceType.EXTENDER -> {
                        viewState.setFTEnabled(false)
                        viewState.setRadioResAndBSSTransEnabled(false)
                        viewState.setControlledByMwsVisibility(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun readFtSettings(){
        if(currentSegment.wifi2Interface != null){
            ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_WIFI2)
        }

        if(currentSegment.wifi5Interface != null){
            ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_WIFI5)
        }

        if(currentSegment.isIdenticallyWifi) {
            ftPreferenceOptions.add(OneSegment.FastTransitionMode.ENABLED_ON_BOTH)
        }

        // A missing iappKey becomes an empty string, which validateDomainKey rejects as blank.
        ftMobilityDomainKey = currentSegment.iappKey ?: ""

        // Each interface yields a pair of (enabled, mdid), and a missing interface or FT block
        // counts as (false, null).
        val wifi2ft = currentSegment.wifi2Interface?.interfaceFastTransition?.let{
            it.enable to it.mdid
        } ?: kotlin.run{ false to null }

        val wifi5ft = currentSegment.wifi5Interface?.interfaceFastTransition?.let{
            it.enable to it.mdid
        } ?: kotlin.run{ false to null }

        // When FT is on for both interfaces, the mobility ID comes from wifi5. When it is on for
        // neither, the ID is cleared.
        ftPreference = when {
            wifi2ft.first && wifi5ft.first -> {
                ftMobilityId = wifi5ft.second ?: ""
                OneSegment.FastTransitionMode.ENABLED_ON_BOTH
            }
            wifi2ft.first && !wifi5ft.first -> {
                ftMobilityId = wifi2ft.second ?: ""
                OneSegment.FastTransitionMode.ENABLED_ON_WIFI2
            }
            wifi5ft.first && !wifi2ft.first ->{
                ftMobilityId = wifi5ft.second ?: ""
                OneSegment.FastTransitionMode.ENABLED_ON_WIFI5
            }
            else -> {
                ftMobilityId = ""
                OneSegment.FastTransitionMode.DISABLED
            }
        }
    }

    private fun readRrmBssSettings(){

        // The RRM/BSS switch is usable when the segment has at least one of the two interfaces.
        viewState.setRadioResAndBSSTransEnabled(
            currentSegment.haveWifi2Interface() ||
                    currentSegment.haveWifi5Interface()
        )

        // RRM counts as enabled if either interface reports rrm == true, and null or false on both
        // gives false.
        isRrmBssEnabled = if(currentSegment.wifi2Interface != null && currentSegment.wifi2Interface!!.rrm == true){
            true
        }else{
            currentSegment.wifi5Interface?.rrm == true
        }
    }

    private fun readBandSteeringSettings(){
        // Band steering is offered only when the device has wifi5ghz, lacks no_band_steering, and
        // the segment is the main one with isIdenticallyWifi set. Failing any one of these hides
        // it.
        isBandSteeringAvailable = (device.hasFeature("wifi5ghz")
            && !device.hasFeature("no_band_steering")
            && currentSegment.isMainSegment()
            && currentSegment.isIdenticallyWifi)

        bandSteeringPreference = currentSegment.bandSteeringPreference

    }

    //region ACTIONS CALLBACKS

    fun onDataChanged(){
        viewState.onDataChanged()
    }

    fun onFastTransitionModeChanged(selectedIndex: Int){
        // selectedIndex indexes ftPreferenceOptions, the same list
        // onChooseFastTransitionPreference built the dialog from.
        val newFt = ftPreferenceOptions[selectedIndex]

        // Picking the current mode again does nothing, so onDataChanged fires only on a real
        // change. The other change callbacks follow the same pattern.
        if(ftPreference == newFt){
            return
        }else{
            viewState.onDataChanged()
        }

        ftPreference = newFt

        viewState.showFastTransitionPreference(ftPreference)
    }

    fun onChooseFastTransitionPreference(){
        // Labels are picked from the string array by enum ordinal, so the array must follow the
        // FastTransitionMode declaration order. The preselected index is ftPreference's position
        // in ftPreferenceOptions.
        viewState.showChooseFastTransitionPreferenceDialog(
            ftPreferenceOptions.map { stringsProvider.getStringArray(R.array.fragment_segments_roaming_ft_mode)[it.ordinal] }.toTypedArray(),
            ftPreferenceOptions.indexOf(ftPreference)
        )
    }

    fun onBandSteeringModeChanged(selectedIndex: Int){
        // The band steering dialog lists every enum value, so selectedIndex is the ordinal,
        // matching the ordinal that onChooseBandSteeringPreference preselects.
        val newBs = BandSteeringPreference.values()[selectedIndex]
        if(bandSteeringPreference == newBs){
            return
        }else{
            viewState.onDataChanged()
        }

        bandSteeringPreference = newBs

        viewState.showBSSettings(bandSteeringPreference)
    }

    fun onChooseBandSteeringPreference(){
        viewState.showChooseBandSteeringPreferenceDialog(bandSteeringPreference.ordinal)
    }

    fun onMobilityDomainIdChanged(mobilityDomainId: String){
        if(ftMobilityId == mobilityDomainId){
            return
        }else{
            viewState.onDataChanged()
        }
        ftMobilityId = mobilityDomainId
        // The result is ignored here, and the call only shows or clears the field error.
        validateDomainId()
    }

    private fun validateDomainId(): Boolean{
        // Only the length is checked: exactly two characters. For example, "a1" passes, while "a"
        // or "abc" shows the error.
        if(ftMobilityId.length != 2){
            viewState.showFTDomainIdError(stringsProvider.getString(R.string.fragment_segments_roaming_ft_mobility_domain_error))
            return false
        }

        viewState.showFTDomainIdError(null)
        return true
    }

    fun onMobilityDomainKeyChanged(mobilityDomainKey: String){
        if(ftMobilityDomainKey == mobilityDomainKey){
            return
        }else{
            viewState.onDataChanged()
        }

        ftMobilityDomainKey = mobilityDomainKey
        validateDomainKey()
    }

    private fun validateDomainKey(): Boolean{
        // Empty or whitespace-only keys are rejected.
        if(ftMobilityDomainKey.isNullOrBlank()){
            viewState.showFTDomainKeyError(stringsProvider.getString(R.string.fragment_segments_roaming_ft_domainkey_error))
            return false
        }

        viewState.showFTDomainKeyError(null)
        return true
    }

    fun onRrmBssChanged(checked: Boolean) {
        if(isRrmBssEnabled == checked){
            return
        }else{
            viewState.onDataChanged()
        }

        isRrmBssEnabled = checked
    }

    fun saveSettings(){

        // Validation runs only when FT is not DISABLED. Because && short-circuits, a bad domain ID
        // returns before the key is checked, so the key's error is not refreshed.
        if(ftPreference != OneSegment.FastTransitionMode.DISABLED && !(validateDomainId() && validateDomainKey())){
            return
        }

        // Band steering is sent only for the main segment, and null is passed for any other
        // segment.
        val newBsPreference = if(currentSegment.isMainSegment()){
            bandSteeringPreference
        }else{
            null
        }

        // Progress shows on subscribe and is hidden in doFinally on either outcome. The screen
        // closes after success, and also after an error has been shown and passed to
        // handleThrowable.
        addDisposable(
            segmentsInteractor.updateSegmentRoamingSettings(
                currentSegment,
                ftPreference,
                ftMobilityId,
                ftMobilityDomainKey,
                isRrmBssEnabled,
                newBsPreference
            )
                .doOnSubscribe {
                    viewState.showProgress(true)
                }
                .doFinally {
                    viewState.showProgress(false)
                }
                .subscribe(
                    {
                        viewState.close()
                    },{
                        viewState.showError(it)
                        handleThrowable(it)
                        viewState.close()
                    }
                )
        )
    }

    //endregion

}
