/*
 * Edits three restrictions of one network segment: a speed limit, peer isolation and access to
 * home apps. onFirstViewAttach finds the segment by inner name and then calls showData. showData
 * tells the view which controls apply to this device and segment, and shows their current values.
 * The three input callbacks update local fields and notify the view only on real changes.
 * saveSettings validates the speed limit, sends all values through the interactor, and closes the
 * view whether the save succeeds or fails.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import kotlin.ranges.IntRange

@InjectViewState
class SegmentRestrictionEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager
) : NewBasePresenter<SegmentRestrictionEditorView>() {

    /**
     * Assigned only when the lookup in onFirstViewAttach succeeds; showData, saveSettings and
     * isPeerIsolationActive read it, so they need that assignment first.
     */
    private lateinit var currentSegment: OneSegment
    /**
     * Speed limit as entered text; an empty string stands for no limit.
     */
    private var trafficLimit = ""
    private var peerIsolation = false
    private var accessToHomeApps = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // When interfacesList is null, the view closes without showing an error.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        val s = segmentsInteractor.currentSegments.find { it.innerName == segmentId }

        if (s == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }
        currentSegment = s

        showData()
    }

    private fun showData() {
        viewState.isShowSpeedLimitActive(isSpeedLimitActive())
        // A stored limit of 0 is shown as an empty field, while 512 is shown as "512".
        trafficLimit = if (currentSegment.segmentTrafficShapeLimit == 0)
            "" else
            currentSegment.segmentTrafficShapeLimit.toString()
        viewState.showSpeedLimitValue(trafficLimit)

        viewState.isPeerIsolationActive(isPeerIsolationActive())
        peerIsolation = currentSegment.peerIsolation
        viewState.isPeerIsolationEnabled(peerIsolation)

        viewState.isAccessToHomeAppsActive(isAccessToHomeAppsActive())
        // Access counts as enabled only when securityLevel is exactly "private".
        accessToHomeApps = currentSegment.securityLevel == "private"
        viewState.isAccessToHomeAppsEnabled(accessToHomeApps)
    }

    fun saveSettings() {
        // An invalid limit leaves the field error visible and stops before any request is made.
        if (!validateTrafficLimit()) return

        addDisposable(
            segmentsInteractor.saveSegmentRestrictions(
                currentSegment,
                if (isSpeedLimitActive()) trafficLimit.toIntOrNull() ?: 0 else null,
                if (isPeerIsolationActive()) peerIsolation else false,
                if (isAccessToHomeAppsActive()) accessToHomeApps else null
            ).doOnSubscribe {
                viewState.showProgress(true)
            }.doFinally {
                viewState.showProgress(false)
            }.subscribe({
                viewState.close()
            }, {
                // On failure the error is shown and the view still closes, so the edits are not
                // kept.
                viewState.showError(it)
                handleThrowable(it)
                viewState.close()
            })
        )
    }

    fun onTrafficShape(trafficLimitValue: String) {
        // Returning early on identical text means onDataChanged fires only on real edits.
        // Validating each change keeps the field error current while typing.
        if (this.trafficLimit == trafficLimitValue) return
        viewState.onDataChanged()
        this.trafficLimit = trafficLimitValue
        validateTrafficLimit()
    }

    fun onPeerIsolation(checked: Boolean) {
        if (peerIsolation == checked) return
        viewState.onDataChanged()
        peerIsolation = checked
    }

    fun onNetworkAppAccess(checked: Boolean) {
        if (accessToHomeApps == checked) return
        viewState.onDataChanged()
        accessToHomeApps = checked
    }

    private fun validateTrafficLimit(): Boolean {
        if (trafficLimit.isEmpty()) {
            viewState.showSpeedLimitValueError(null)
            return true
        }

        // The bounds are inclusive: "63" fails, "64" passes and "abc" fails because toIntOrNull
        // gives null.
        val range = IntRange(64, 1000000)
        val l = trafficLimit.toIntOrNull()
        return if (l == null || !range.contains(l)) {
            viewState.showSpeedLimitValueError(
                stringsProvider.getString(
                    R.string.fragment_segments_restrictions_speedlimit_error
                )
            )
            false
        } else {
            viewState.showSpeedLimitValueError(null)
            true
        }
    }

    private fun isSpeedLimitActive(): Boolean {
        // Requires a router with the "trafficcontrol" component installed.
        return device.deviceType == DeviceType.ROUTER &&
            device.isComponentInstalled("trafficcontrol")
    }

    private fun isPeerIsolationActive(): Boolean {
        // Available when either haveWifi2Interface or haveWifi5Interface returns true.
        return currentSegment.haveWifi2Interface() || currentSegment.haveWifi5Interface()
    }

    private fun isAccessToHomeAppsActive(): Boolean {
        return device.deviceType == DeviceType.ROUTER
    }
}
