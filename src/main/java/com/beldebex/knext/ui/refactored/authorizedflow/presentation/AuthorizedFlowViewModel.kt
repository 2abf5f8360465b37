/*
 * Drives the authorized flow's start-up navigation from the MainActivity start action and handles
 * back presses. On the first activation that is not a recreation, defaultStart may clear the
 * current network and then picks screens through the flow router. openDashboardOrNetworksIfNeeded
 * checks NetworksManager to choose between the dashboard, with an optional card on top, and the
 * networks list. The reducer, mapper and change stream carry no data, so here the MVI pipeline
 * only routes actions.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.presentation

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.core.arch.mvi.SavedStateHandler
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.DeviceConnectionStatus
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import io.reactivex.Observable

class AuthorizedFlowViewModel(
    private val networksManager: NetworksManager,
    private val router: AuthorizedFlowRouter,
    private val startAction: MainActivity.Companion.StartAction,
    private val deviceManager: DeviceManager,
    schedulers: RxSchedulers,
    reducer: AuthorizedFlowReducer,
    modelMapper: AuthorizedFlowStateToModelMapper,
    savedStateHandler: SavedStateHandler<AuthorizedFlowState>
) : MVIViewModel<
        AuthorizedFlowAction,
        AuthorizedFlowChange,
        AuthorizedFlowState,
        AuthorizedFlowPresentationModel>(
    schedulers = schedulers,
    reducer = reducer,
    stateToModelMapper = modelMapper,
    savedStateHandler = savedStateHandler,
) {

    override var state = AuthorizedFlowState()

    /**
     * Never emits, so this stream never feeds the reducer.
     */
    override fun provideChangesObservable(): Observable<AuthorizedFlowChange> =
        Observable.never()

    override fun handleAction(action: AuthorizedFlowAction) = when (action) {
        AuthorizedFlowAction.BackPress -> router.exit()
    }

    /**
     * Runs start-up routing only on the first activation, so later activations do not repeat the
     * navigation.
     */
    override fun onObserverActive(firstTime: Boolean, isRecreated: Boolean) {
        if (firstTime) {
            defaultStart(isRecreated)
        }
    }

    private fun defaultStart(isRecreated: Boolean) {
        LogHelper.d("Intent defaultStart: $startAction")
        // Skips routing when recreated, so a start action is applied at most once.
        if (isRecreated) return

        // Clears the current network only when the remember flag is off and the start action is
        // not Dashboard, ConnectedDeviceCard, OpenKeenetic or ConnectedDevicesArchive. The Boolean
        // result of the clear becomes the flag. Example: Default with the flag off calls
        // clearCurrentNetwork, and if that returns true, the dashboard check below fails and the
        // networks list opens.
        val isCurrentNetworkCleared = if (
            startAction !is MainActivity.Companion.StartAction.Dashboard &&
            startAction !is MainActivity.Companion.StartAction.ConnectedDeviceCard &&
            startAction !is MainActivity.Companion.StartAction.OpenKeenetic &&
            startAction !is MainActivity.Companion.StartAction.ConnectedDevicesArchive &&
            !networksManager.getRememberNetworkFlag()
        ) {
            networksManager.clearCurrentNetwork()
        } else false

        when (startAction) {
            is MainActivity.Companion.StartAction.Default,
            is MainActivity.Companion.StartAction.Dashboard,
            is MainActivity.Companion.StartAction.ConnectedDeviceCard,
            is MainActivity.Companion.StartAction.OpenKeenetic -> openDashboardOrNetworksIfNeeded(startAction, isCurrentNetworkCleared)

            is MainActivity.Companion.StartAction.Networks -> {
                router.openNetworksList()
            }

            is MainActivity.Companion.StartAction.Profile -> {
                router.openNetworksListAndShowProfile()
            }

            is MainActivity.Companion.StartAction.SelectDeviceForTorrent -> {
                // Falls back to the dashboard-or-networks choice when no torrent data is stored.
                if (TorrentManager.storedTorrentData != null)
                    router.openSelectDeviceForTorrentScreen(TorrentManager.storedTorrentData!!)
                else
                    openDashboardOrNetworksIfNeeded(startAction, isCurrentNetworkCleared)
            }

            is MainActivity.Companion.StartAction.ConnectedDevicesArchive -> {
                // Opens the dashboard and then the archive list, without the network checks the
                // other dashboard paths use.
                router.openDashboard()
                router.openConnectedDevicesArchiveList()
            }
        }
    }

    /**
     * Opens the dashboard only when a current network exists, is among the saved networks and was
     * not just cleared; otherwise it opens the networks list. The startAction parameter shadows
     * the field and is smart-cast to read the card's device or the device cid.
     */
    private fun openDashboardOrNetworksIfNeeded(
        startAction: MainActivity.Companion.StartAction,
        isCurrentNetworkCleared: Boolean
    ) {
        if (networksManager.hasNetworks() &&
            networksManager.currentNetwork != null &&
            networksManager.getSavedNetworks().contains(networksManager.currentNetwork) &&
            !isCurrentNetworkCleared
        ) {
            if (startAction is MainActivity.Companion.StartAction.ConnectedDeviceCard) {
                router.openDashboard()
                router.openConnectedDeviceCard(startAction.connectedDevice)
            } else if (startAction is MainActivity.Companion.StartAction.OpenKeenetic) {
                router.openDashboard()
                val keeneticRouter = deviceManager.getDeviceModelByCid(startAction.deviceCid)
                // Picks the screen from the device's last known status, and null or any unlisted
                // status leaves only the dashboard open.
                when (keeneticRouter.lastAvailableDeviceStatus) {
                    DeviceConnectionStatus.DIRECT_REMOTE,
                    DeviceConnectionStatus.DIRECT_LOCAL,
                    DeviceConnectionStatus.PROXY,
                    DeviceConnectionStatus.AVAILABLE,
                    DeviceConnectionStatus.OFFLINE ->
                        router.openRouterCard(keeneticRouter)
                    DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD ->
                        router.openWrongLoginOrPassword(keeneticRouter)
                    DeviceConnectionStatus.PEER_KEY_MISMATCH -> {
                        // Resets the stored status before showing the peer key screen, so a later
                        // OpenKeenetic for the same device with no new status opens only the
                        // dashboard.
                        keeneticRouter.lastAvailableDeviceStatus = null
                        router.openWrongPeerKey(keeneticRouter)
                    }
                    else -> Unit
                }
            } else {
                // Default, Dashboard and the torrent fallback all end here.
                router.openDashboard()
            }
        } else {
            router.openNetworksList()
        }
    }
}
