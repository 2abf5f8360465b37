/*
 * Shows the NAT connections of one device and keeps the list fresh. On attach, the presenter reads
 * the device model from the intent. It then polls four device queries every five seconds, merges
 * their results through the parser, and pushes a sorted list to the view. Sorting is chosen in a
 * dialog, where picking the same field again flips the direction. A separate online-status
 * subscription closes the screen when the device goes offline. Both subscriptions live from
 * attachView until detachView disposes them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.content.Context
import android.content.Intent
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Presenter for the NAT connections screen; its sort state and last loaded list outlive a single
 * refresh so the user's sort is kept.
 */
@InjectViewState
class NatConnectionsPresenter(private val deviceControlManager: DeviceControlManager,
                              private val parser: DeviceControlManagerParser,
                              private val ctx: Context,
                              private val deviceManager: DeviceManager) : BasePresenter<NatConnectionsScreen>() {
    enum class SortField {
        SOURCE,
        DESTINATION,
        SERVICE,
        TRANSFERED
    }

    enum class SortDirection {
        INC,
        DEC
    }

    /**
     * Polling subscription created in attachView and disposed in detachView.
     */
    private var loadDataDisposable: Disposable? = null

    /**
     * Current sort; the default is SOURCE in INC direction.
     */
    private var sortField = SortField.SOURCE
    private var sortDirection = SortDirection.INC

    /**
     * Last list received from the parser; it is replaced on each refresh and sorted in place.
     */
    private var connections = mutableListOf<NatConnection>()
    private var deviceModel: DeviceModel? = null

    private var deviceOnlineStatusIntervalDisposable : Disposable? = null

    fun attachView(view: NatConnectionsScreen, intent: Intent) {
        super.attachView(view)

        // The model must be attached to the intent under this key before attachView is called.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        viewState.showLoading()
        // The first tick fires at once and later ticks follow every 5000 ms; concatMap waits for
        // each zip to finish before starting the next, so requests never overlap.
        loadDataDisposable = Observable.interval(0, 5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .concatMap {
                    // zip emits only when all four queries have produced a value and pairs them
                    // one-to-one; any single failure fails the whole round.
                    Observable.zip(
                            deviceControlManager.getSystemDeviceInfo(deviceModel),
                            deviceControlManager.showIpDhcpBindings(deviceModel),
                            deviceControlManager.showInterface(deviceModel),
                            deviceControlManager.showIpNat(deviceModel),
                            Function4 { deviceInfo: SystemDeviceInfo,
                                        dhcpBindings: JsonObject,
                                        interfaces: JsonObject,
                                        connections: JsonArray ->
                                parser.parseNatConnections(deviceInfo, dhcpBindings, interfaces, connections)
                            }
                    )
                }
                .subscribe({
                    // Re-sorting with the stored field and direction keeps the user's choice
                    // across each five-second refresh.
                    this.connections = it
                    sortConnections()
                    viewState.showConnections(connections)
                    viewState.hideLoading()
                }, {
                    // An error terminates the interval stream, so polling stops after the first
                    // failure until the view is attached again.
                    LogHelper.d("Error: ${Log.getStackTraceString(it)}")
                    handleThrowable(it)
                    viewState.hideLoading()
                    viewState.showError(it)
                })

        updateDeviceOnlineStatus()
    }

    override fun detachView(view: NatConnectionsScreen) {
        super.detachView(view)
        // Both subscriptions are disposed here so that polling and status checks stop once the
        // view is gone.
        loadDataDisposable?.apply{ if (!isDisposed) dispose() }
        deviceOnlineStatusIntervalDisposable?.apply{ if (!isDisposed) dispose() }
    }

    fun onSortClicked() {
        // Labels are added in enum order, so a dialog position equals SortField ordinal, which
        // onSortFieldSelected relies on.
        with (mutableListOf<String>()) {
            add(getSortFieldNameAndArrayIfSelected(SortField.SOURCE))
            add(getSortFieldNameAndArrayIfSelected(SortField.DESTINATION))
            add(getSortFieldNameAndArrayIfSelected(SortField.SERVICE))
            add(getSortFieldNameAndArrayIfSelected(SortField.TRANSFERED))
            // Only the selected field's label carries the arrow, so looking up that same decorated
            // label gives the index to preselect.
            viewState.showSelectSortDialog(this, this.indexOf(getSortFieldNameAndArrayIfSelected(sortField)))
        }
    }

    /**
     * Returns the field's localized label, with the direction arrow appended when the field is the
     * active one, for example "Source ↓" for SOURCE in INC direction.
     */
    private fun getSortFieldNameAndArrayIfSelected(sortField: SortField): String {
        val fieldName = when (sortField) {
            SortField.SOURCE -> ctx.getString(R.string.activity_nat_connections_dialog_source)
            SortField.DESTINATION -> ctx.getString(R.string.activity_nat_connections_dialog_destination)
            SortField.SERVICE -> ctx.getString(R.string.activity_nat_connections_dialog_service)
            SortField.TRANSFERED -> ctx.getString(R.string.activity_nat_connections_dialog_transferred)
            else -> ""
        }

        return if (this.sortField == sortField) {
            "$fieldName ${getCurrentArrow()}"
        } else fieldName
    }

    /**
     * INC shows a down arrow and DEC shows an up arrow.
     */
    private fun  getCurrentArrow() = if (sortDirection == SortDirection.INC) "\u2193" else "\u2191"

    fun onSortFieldSelected(which: Int) {
        // which is a dialog position; it maps to an enum constant because the labels were built in
        // ordinal order.
        val field = SortField.values()[which]

        when (field) {
            SortField.SOURCE -> viewState.logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_source)
            SortField.DESTINATION -> viewState.logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_dest)
            SortField.SERVICE -> viewState.logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_service)
            SortField.TRANSFERED -> viewState.logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_sended)
        }

        // Picking a new field starts at INC, while picking the current one toggles the direction.
        // For example, SOURCE/INC followed by tapping SOURCE gives SOURCE/DEC, and tapping SERVICE
        // then gives SERVICE/INC.
        if (this.sortField != field) {
            this.sortField = field
            this.sortDirection = SortDirection.INC;
        } else {
            this.sortDirection = if (sortDirection == SortDirection.INC) SortDirection.DEC else SortDirection.INC
        }

        sortConnections()
        viewState.showConnections(connections)
    }

    /**
     * Sorts connections in place with a comparator picked from the current field and direction;
     * DESC comparators swap o1 and o2.
     */
    private fun sortConnections() {
        Collections.sort(connections, when (sortField) {
            SortField.SOURCE -> {
                if (sortDirection == SortDirection.INC) { o1: NatConnection, o2: NatConnection -> o1.source.compareTo(o2.source) }
                else { o1: NatConnection, o2: NatConnection -> o2.source.compareTo(o1.source) }
            }
            SortField.DESTINATION -> {
                if (sortDirection == SortDirection.INC) { o1: NatConnection, o2: NatConnection ->
                    when {
                        // In INC order a null destination sorts before any value; the DEC branch
                        // below puts nulls last.
                        o1.destination == null && o2.destination == null -> 0
                        o1.destination == null -> -1
                        o2.destination == null -> 1
                        else -> o1.destination.compareTo(o2.destination)
                    }

                }
                else { o1: NatConnection, o2: NatConnection ->
                    when {
                        o1.destination == null && o2.destination == null -> 0
                        o2.destination == null -> -1
                        o1.destination == null -> 1
                        else -> o2.destination.compareTo(o1.destination)
                    }
                }
            }
            SortField.SERVICE -> {
                if (sortDirection == SortDirection.INC) { o1: NatConnection, o2: NatConnection ->
                    when {
                        // Service nulls follow the same rule as destination: first in INC order,
                        // last in DEC order.
                        o1.service == null && o2.service == null -> 0
                        o1.service == null -> -1
                        o2.service == null -> 1
                        else -> o1.service.compareTo(o2.service)
                    }
                }
                else { o1: NatConnection, o2: NatConnection ->
                    when {
                        o1.service == null && o2.service == null -> 0
                        o2.service == null -> -1
                        o1.service == null -> 1
                        else -> o2.service.compareTo(o1.service)
                    }
                }
            }
            SortField.TRANSFERED -> {
                // Transferred amounts are compared as Long values, so the order is numeric rather
                // than textual.
                if (sortDirection == SortDirection.INC) { o1: NatConnection, o2: NatConnection ->  o1.transfered.toLong().compareTo(o2.transfered.toLong()) }
                else {   o1: NatConnection, o2: NatConnection -> o2.transfered.toLong().compareTo(o1.transfered.toLong()) }
            }
            else -> {   o1: NatConnection, o2: NatConnection -> 0 }
        })
    }

    /** UPDATE DEVICE ONLINE STATE */

    private fun updateDeviceOnlineStatus() {
        // Nothing is subscribed when no model is set; any earlier subscription is disposed first
        // so repeated calls do not stack.
        deviceModel?.let {
            deviceOnlineStatusIntervalDisposable?.dispose()
            deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, it).subscribe {
                deviceOnlineStatusChange(it)
            }
        }
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        // Only an offline report acts, by closing the screen; online reports are ignored.
        if (!isOnline) {
            viewState.close()
        }
    }
}
