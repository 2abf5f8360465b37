/*
 * Drives the NAT connections screen for one device. On attach it polls four router queries every
 * five seconds. The parser merges their responses into one connection list, which is sorted by the
 * current field and direction and pushed to the view. A sort dialog lets the user pick a field:
 * picking the active field flips the direction, and picking another resets it to ascending. A
 * separate subscription closes the screen when the device goes offline. Both subscriptions start
 * in attachView and are disposed in detachView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.content.Context
import android.content.Intent
import android.util.Log

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class NatConnectionsPresenter(
    private val deviceControlManager: DeviceControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val parser: DeviceControlManagerParser,
    private val ctx: Context,
    private val deviceManager: DeviceManager
) : BasePresenter<NatConnectionsScreen>() {

    /**
     * Read from the intent in attachView. Every request in the polling chain dereferences it with
     * !!, so it must be set before polling starts.
     */
    private var deviceModel: DeviceModel? = null

    /**
     * Held so detachView can stop the polling loop and the online-status watch.
     */
    private var loadDataDisposable: Disposable? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null

    /**
     * Default order is by source, ascending. Only onSortFieldSelected changes it.
     */
    private var sortField: SortField = SortField.SOURCE
    private var sortDirection: SortDirection = SortDirection.INC

    /**
     * Latest parsed list. Each poll replaces it whole, and sortConnections sorts it in place. It
     * starts empty, so a sort before the first result has nothing to reorder.
     */
    private var connections: List<NatConnection> = java.util.ArrayList()

    fun attachView(view: NatConnectionsScreen, intent: Intent) {
        super.attachView(view)
        // The intent must carry the device under the DEVICE_MODEL key, because the cast throws
        // when the extra is absent.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        // Loading is shown once here. Each poll result or error hides it.
        viewState.showLoading()

        // Reload the NAT connections every 5 seconds
        loadDataDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .concatMap {
                // concatMap runs one zip at a time, so a tick that arrives while four requests are
                // still in flight waits instead of overlapping. zip emits only when all four
                // responses are in, and the parser combines them into one list. An error in any
                // request ends the whole chain, so polling stops after the first failure.
                Observable.zip(
                    deviceSystemControlManager.getSystemDeviceInfo(deviceModel!!),
                    deviceControlManager.showIpDhcpBindings(deviceModel!!),
                    deviceInterfacesControlManager.showInterface(deviceModel!!),
                    deviceControlManager.showIpNat(deviceModel!!),
                    { deviceInfo, ipDhcpBindingsResponse, interfacesResponse, ipNatResponse ->
                        parser.parseNatConnections(
                            deviceInfo,
                            ipDhcpBindingsResponse,
                            interfacesResponse,
                            ipNatResponse
                        )
                    }
                )
            }
            .subscribe({
                // Sorting is reapplied to every fresh result so the chosen order persists across
                // refreshes.
                connections = it
                sortConnections()
                viewState.showConnections(connections)
                viewState.hideLoading()
            }, { throwable ->
                LogHelper.d("Error: " + Log.getStackTraceString(throwable))
                handleThrowable(throwable)
                viewState.hideLoading()
            })

        updateDeviceOnlineStatus()
    }

    override fun detachView(view: NatConnectionsScreen) {
        super.detachView(view)

        // Disposing stops the interval, so no more requests run after the view leaves.
        loadDataDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        deviceOnlineStatusIntervalDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The dialog lists the four fields in enum order. onSortFieldSelected relies on this when it
     * maps the chosen index back through SortField.values().
     */
    fun onSortClicked() {
        val fieldNames = ArrayList<String>()
        fieldNames.add(getSortFieldNameAndArrayIfSelected(SortField.SOURCE))
        fieldNames.add(getSortFieldNameAndArrayIfSelected(SortField.DESTINATION))
        fieldNames.add(getSortFieldNameAndArrayIfSelected(SortField.SERVICE))
        fieldNames.add(getSortFieldNameAndArrayIfSelected(SortField.TRANSFERED))

        // The preselected index is found by rebuilding the active field's label, arrow included,
        // and matching it in the list.
        viewState.showSelectSortDialog(fieldNames, fieldNames.indexOf(getSortFieldNameAndArrayIfSelected(sortField)))
    }

    /**
     * Returns the localized label for a field. A space and the direction arrow are appended only
     * for the active field; for example, source ascending gives the source label plus the INC
     * arrow.
     */
    private fun getSortFieldNameAndArrayIfSelected(sortField: SortField): String {
        val testFieldName = when (sortField) {
            SortField.SOURCE -> ctx.getString(R.string.activity_nat_connections_dialog_source)
            SortField.DESTINATION -> ctx.getString(R.string.activity_nat_connections_dialog_destination)
            SortField.SERVICE -> ctx.getString(R.string.activity_nat_connections_dialog_service)
            SortField.TRANSFERED -> ctx.getString(R.string.activity_nat_connections_dialog_transferred)
        }

        return if (this.sortField == sortField) {
            testFieldName + " " + getCurrentArrow()
        } else {
            testFieldName
        }
    }

    /**
     * INC and DEC each map to one fixed arrow character.
     */
    private fun getCurrentArrow(): String = if (sortDirection == SortDirection.INC) "\u2193" else "\u2191"

    /**
     * which must be a dialog index in 0..3, because a larger value throws when indexing values().
     */
    fun onSortFieldSelected(which: Int) {
        val newSortField = SortField.values()[which]

        when (newSortField) {
            SortField.SOURCE -> viewState.logEvent(AppAnalytics.EVENT.keeneticNat_sort_source)
            SortField.DESTINATION -> viewState.logEvent(AppAnalytics.EVENT.keeneticNat_sort_dest)
            SortField.SERVICE -> viewState.logEvent(AppAnalytics.EVENT.keeneticNat_sort_service)
            SortField.TRANSFERED -> viewState.logEvent(AppAnalytics.EVENT.keeneticNat_sort_sended)
        }

        // Example: SOURCE INC, then picking SOURCE gives SOURCE DEC, then picking SERVICE gives
        // SERVICE INC.
        if (sortField != newSortField) {
            sortField = newSortField
            sortDirection = SortDirection.INC
        } else {
            sortDirection = if (sortDirection == SortDirection.INC) SortDirection.DEC else SortDirection.INC
        }

        sortConnections()
        viewState.showConnections(connections)
    }

    /**
     * Builds a comparator for the active field and direction, then sorts connections in place.
     * Callers pass that same list to the view.
     */
    private fun sortConnections() {
        val natConnectionsComparator = when (sortField) {
            SortField.SOURCE -> {
                if (sortDirection == SortDirection.INC) {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            return o1.source.compareTo(o2.source)
                        }

                    }
                } else {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            return o2.source.compareTo(o1.source)
                        }
                    }
                }
            }
            SortField.DESTINATION -> {
                if (sortDirection == SortDirection.INC) {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            // Ascending puts connections with a null destination first, and two
                            // nulls compare equal.
                            if (o1.destination == null) return if (o2.destination == null) 0 else -1
                            if (o2.destination == null) return 1

                            return o1.destination!!.compareTo(o2.destination!!)
                        }
                    }
                } else {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            // Descending is the exact reverse: non-null destinations come first
                            // and nulls go last.
                            if (o2.destination == null) return if (o1.destination == null) 0 else -1
                            if (o1.destination == null) return 1

                            return o2.destination!!.compareTo(o1.destination!!)
                        }
                    }
                }
            }
            SortField.SERVICE -> {
                if (sortDirection == SortDirection.INC) {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            // Service uses the same null ordering as destination, with nulls first
                            // when ascending.
                            if (o1.service == null) return if (o2.service == null) 0 else -1
                            if (o2.service == null) return 1

                            return o1.service!!.compareTo(o2.service!!)
                        }
                    }
                } else {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            if (o2.service == null) return if (o1.service == null) 0 else -1
                            if (o1.service == null) return 1

                            return o2.service!!.compareTo(o1.service!!)
                        }
                    }
                }
            }
            SortField.TRANSFERED -> {
                if (sortDirection == SortDirection.INC) {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            // Transferred amounts are compared as Long values.
                            return o1.getTransfered().toLong().compareTo(o2.getTransfered().toLong())
                        }
                    }
                } else {
                    object : Comparator<NatConnection> {
                        override fun compare(o1: NatConnection, o2: NatConnection): Int {
                            return o2.getTransfered().toLong().compareTo(o1.getTransfered().toLong())
                        }
                    }
                }
            }
        }

        // The sort is in place, so connections itself is reordered.
        Collections.sort(connections, natConnectionsComparator)
    }

    private fun updateDeviceOnlineStatus() {
        deviceModel?.let {
            // Any earlier watch is disposed first so repeated calls do not leave two subscriptions
            // running.
            deviceOnlineStatusIntervalDisposable?.dispose()
            deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, it)
                .subscribe({ onlineStatus -> deviceOnlineStatusChange(onlineStatus) })
        }
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        // Only an offline status acts, by closing the screen. Online emissions are ignored.
        if (!isOnline) {
            viewState.close()
        }
    }

    /**
     * Declaration order is both the dialog order and the index order used by onSortFieldSelected.
     */
    enum class SortField {
        SOURCE, DESTINATION, SERVICE, TRANSFERED
    }

    enum class SortDirection {
        INC, DEC
    }
}
