/*
 * Runs an air scan on one modem interface of a device and shows its progress and the operators it
 * found. A confirm step must pass before onScanClick or onStopClick do anything. Each of them
 * toggles the scan through usbModemManager and then starts a polling chain that zips the scan
 * result with the device clock and repeats through repeatDelayed(5). Every poll rebuilds the list
 * from scratch: one InfoItem, then one OperatorItem per operator, but only when scanning is
 * "complete". The flags confirm and scanStarted outlive view re-attachment and choose what
 * attachView shows.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.UsbModemManager
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.iface.ShowIFaceOperatorsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper.InfoItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper.OperatorItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanScope
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@InjectViewState
@AirScanScope
class AirScanPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val ifaceName: String,
    private val usbModemManager: UsbModemManager,
    private val deviceControlManager: DeviceControlManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IAirScanScreen>() {
    /**
     * Set only in onScanClick after the confirm check, so whenever it is true, confirm is true as
     * well. It is cleared by onStopClick and onBackPress.
     */
    private var scanStarted = false
    /**
     * Set by scanConfirm and cleared only by onBackPress.
     */
    private var confirm = false
    private var listItems: MutableList<AirScanListItemWrapper> = mutableListOf()
    private var loadDisposable: Disposable? = null

    override fun attachView(view: IAirScanScreen) {
        super.attachView(view)
        // If the user confirmed but stopped, attaching starts a new scan. If a scan is running,
        // attaching only resumes polling. Otherwise the list holds just the confirm item.
        if (confirm && !scanStarted) {
            onScanClick()
        } else if (scanStarted) {
            startLoad()
        } else {
            listItems = mutableListOf()
            listItems.add(AirScanListItemWrapper.ConfirmItem)
            viewState.showData(listItems)
        }
    }

    /**
     * Sets the flag first, because onScanClick returns early while confirm is false.
     */
    fun scanConfirm() {
        confirm = true
        onScanClick()
    }

    private fun startLoad() {
        // Disposing the previous chain keeps a single polling loop alive across repeated scan and
        // stop toggles.
        loadDisposable?.dispose()
        // updateData runs inside the zipper as a side effect. Its Unit result is what gets
        // emitted.
        loadDisposable = Single.zip(
            usbModemManager.getScanResult(deviceModel, ifaceName),
            deviceControlManager.getClock(deviceModel),
            { p1, p2 -> updateData(p1, p2) }
        )
            .repeatDelayed(5)
            .subscribe()
            .also(::addDisposable)
    }

    fun updateData(showIFaceOperatorsModel: ShowIFaceOperatorsModel, clock: ShowClockModel) {
        listItems = mutableListOf()

        // True for every state where scanning has ended, including "complete". It and its negation
        // are passed as InfoItem's second and third arguments.
        val isFailed = showIFaceOperatorsModel.scanning == "failed" ||
                showIFaceOperatorsModel.scanning == "aborted" ||
                showIFaceOperatorsModel.scanning == "complete"

        listItems.add(
            InfoItem(
                when (showIFaceOperatorsModel.scanning) {
                    "failed" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_failed)
                    "aborted" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_aborted)
                    "progress" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_progress)
                    "complete" -> androidStringManager.getString(
                        R.string.fragment_air_scan_info_resultObtain,
                        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                            .format(Date().apply {
                                // The result time is the device clock minus age in seconds. For
                                // example, a clock of 12:00:30 with age 30 gives 12:00:00, and a
                                // null age gives the clock time itself.
                                time = clock.calendar.timeInMillis - 1000L * (showIFaceOperatorsModel.age ?: 0)
                            })
                    )
                    "inactive" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_inactive)
                    "disabled" -> androidStringManager.getString(R.string.fragment_air_scan_info_text_disabled)
                    else -> ""
                },
                isFailed,
                isFailed.not(),
                showIFaceOperatorsModel.scanning == "inactive" ||
                        showIFaceOperatorsModel.scanning == "disabled"
            )
        )

        showIFaceOperatorsModel
            .operator
            ?.filter {
                // The predicate ignores the item, so it keeps all operators when scanning is
                // "complete" and none otherwise. A null operator list adds no items.
                showIFaceOperatorsModel.scanning == "complete"
            }
            ?.forEach {
                listItems.add(
                    OperatorItem(
                        it.name ?: "",
                        it.plmn ?: "",
                        it.mobile ?: "",
                        it.status?.map {
                            // Known statuses map to string resources. Any other status is shown
                            // capitalised, so "current" becomes "Current". A null status list
                            // becomes empty.
                            when (it) {
                                "preferred" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_preferred)
                                "available" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_available)
                                "roaming" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_roaming)
                                "forbidden" -> androidStringManager.getString(R.string.fragment_air_scan_operator_status_forbidden)
                                else -> it.capitalize(Locale.getDefault())
                            }
                        }?.toMutableList() ?: emptyList()
                    )
                )
            }

        // The whole list is replaced on every poll.
        viewState.showData(listItems)
    }

    fun onBackPress() {
        scanStarted = false
        confirm = false
        // Stops polling and resets both flags, so a later attach shows the confirm item again.
        loadDisposable?.dispose()
        viewState.close()
    }

    fun onScanClick() {
        // Does nothing until the user has confirmed.
        if (confirm.not()) return

        scanStarted = true
        // Passes false here and true in onStopClick. Polling restarts whether the toggle completes
        // or fails, and the empty handlers keep the error from propagating.
        usbModemManager
            .toggleScan(deviceModel, ifaceName, false)
            .doOnComplete { startLoad() }
            .doOnError { startLoad() }
            .subscribe({}, {})
            .also { addDisposable(it) }
    }

    fun onStopClick() {
        if (confirm.not()) return

        // confirm stays true, so a later attachView starts the scan again.
        scanStarted = false
        usbModemManager
            .toggleScan(deviceModel, ifaceName, true)
            .doOnComplete { startLoad() }
            .doOnError { startLoad() }
            .subscribe({}, {})
            .also { addDisposable(it) }
    }
}
