/*
 * Runs an air scan on one modem interface of a device and shows its progress and results as a
 * list. Until scanConfirm is called, attaching a view shows only a confirm item. After that, a
 * scan toggle is sent, and once it finishes or fails a repeating load zips the scan result with
 * the device clock and rebuilds the list. The flags confirm and scanStarted decide what a
 * reattached view gets, and onBackPress clears both. Every subscription is also registered with
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.UsbModemManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.iface.ShowIFaceOperatorsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanScope
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState

@AirScanScope
@InjectViewState
class AirScanPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val ifaceName: String,
    private val usbModemManager: UsbModemManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IAirScanScreen>() {

    /**
     * Gates onScanClick and onStopClick. Only scanConfirm sets it, and only onBackPress clears it.
     */
    private var confirm = false
    private var loadDisposable: Disposable? = null
    private var listItems: MutableList<AirScanListItemWrapper> = mutableListOf()
    /**
     * Set by onScanClick and cleared by onStopClick or onBackPress. On reattach, true resumes
     * polling rather than sending another toggle.
     */
    private var scanStarted = false

    override fun attachView(view: IAirScanScreen) {
        super.attachView(view)

        // After onStopClick, confirm is still true and scanStarted is false, so this branch sends
        // the start toggle again on the next attach.
        if (confirm && !scanStarted) {
            onScanClick()
        } else if (scanStarted) {
            startLoad()
        } else {
            // Not confirmed yet, so the list holds only the confirm item.
            listItems = mutableListOf()
            listItems.add(AirScanListItemWrapper.ConfirmItem)

            viewState.showData(listItems)
        }
    }

    fun scanConfirm() {
        confirm = true
        onScanClick()
    }

    // Repeatedly loads the scan result together with the device clock
    private fun startLoad() {
        // Disposing first keeps a single polling loop, since both toggle paths and reattach call
        // startLoad again.
        loadDisposable?.dispose()
        // updateData runs inside the zip function, so the zipped value is unused. subscribe needs
        // no handler.
        loadDisposable = Single.zip(
            usbModemManager.getScanResult(deviceModel, ifaceName),
            deviceSystemControlManager.getClock(deviceModel)
        ) { showIFace: ShowIFaceOperatorsModel, clock: ShowClockModel ->
            updateData(showIFace, clock)
        }
            .repeatDelayed(5L)
            .subscribe()
            .apply(::addOnDestroyDisposable)
    }

    fun updateData(model: ShowIFaceOperatorsModel, clock: ShowClockModel) {
        listItems = mutableListOf()
        // These are the finished states, where the start button shows. In any other state,
        // including unknown ones, the stop button shows instead.
        val isLocked = model.scanning in setOf("failed", "aborted", "complete")

        val resultInfo = when (model.scanning) {
            "failed" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_failed)
            "aborted" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_aborted)
            "progress" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_progress)
            "complete" -> androidStringManager.getString(R.string.fragment_air_scan_info_resultObtain,
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(Date().apply {
                    // Result time is device clock minus age in seconds, with a null age counting
                    // as 0. For example, a clock of 12:00:30 with age 30 gives 12:00:00.
                    time = clock.getCalendar().timeInMillis - (model.age ?: 0) * 1000L })
            )
            "inactive" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_inactive)
            "disabled" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_disabled)
            else -> ""
        }

        val showResultBtn = !isLocked
        // The stop button stays visible but disabled when the scan is inactive or disabled.
        val disableConfirm = model.scanning == "inactive" || model.scanning == "disabled"

        listItems.add(AirScanListItemWrapper.InfoItem(
            text = resultInfo,
            showStartScanButton = isLocked,
            showStopScanButton = showResultBtn,
            stopScanButtonDisabled = disableConfirm
        ))

        // The filter keeps every operator when scanning is "complete" and none otherwise.
        model.operator
            ?.filter { model.scanning == "complete" }
            ?.forEach {
                listItems.add(AirScanListItemWrapper.OperatorItem(
                    name = it.name ?: "",
                    plmn = it.plmn ?: "",
                    mobile = it.mobile ?: "",
                    status = it.status?.map { status ->
                        when (status) {
                            "preferred" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_preferred)
                            "available" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_available)
                            "roaming" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_roaming)
                            "forbidden" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_forbidden)
                            else -> status
                                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                        }
                    }?.toMutableList() ?: listOf()
                ))
            }

        // The whole list is replaced on each load.
        viewState.showData(listItems)
    }

    fun onBackPress() {
        // Clearing both flags makes the next attach show the confirm item again.
        scanStarted = false
        confirm = false
        loadDisposable?.dispose()
        viewState.close()
    }

    fun onScanClick() {
        if(!confirm) return
        scanStarted = true
        // Sends false here and true in onStopClick. Polling restarts whether the toggle completes
        // or errors, and the empty error handler swallows the failure.
        usbModemManager.toggleScan(deviceModel, ifaceName, false)
            .doOnComplete(::startLoad)
            .doOnError{startLoad()}
            .subscribe({}, {})
            .apply(::addOnDestroyDisposable)
    }

    fun onStopClick() {
        // Does nothing until scanConfirm has been called.
        if(!confirm) return
        scanStarted = false
        usbModemManager.toggleScan(deviceModel, ifaceName, true)
            .doOnComplete(::startLoad)
            .doOnError{startLoad()}
            .subscribe({}, {})
            .apply(::addOnDestroyDisposable)
    }



}
