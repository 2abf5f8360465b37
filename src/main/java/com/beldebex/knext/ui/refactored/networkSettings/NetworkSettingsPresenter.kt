/*
 * Drives the settings screen for the one network whose uid is injected. It loads the network list,
 * keeps the matching NetworkModel in networkForChange and turns that model into manager rows for
 * the view. Name and note edits pass through two debounced PublishSubjects before they reach
 * NetworksManager. Adding or deleting a manager and deleting the network call NetworksManager
 * directly, then refresh the screen or leave it. networkForChange is assigned only after the first
 * load succeeds, and the action methods read it.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.userAccount.ManagerType
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.networkSettings.adapter.ManagerItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class NetworkSettingsPresenter @Inject constructor(
        private val authorizedFlowRouter: AuthorizedFlowRouter,
        private val networkManager: NetworksManager,
        private val devicesManager: DevicesManager,
        private val userManager: UserManager,
        private val familyProfilesManager: FamilyProfilesManager,
        private val androidStringManager: AndroidStringManager,
        private val networkUid : String
):NewBasePresenter<INetworkSettingsView>() {

    /**
     * Holds pairs of the new name and the note current at that moment, because renameNetwork takes
     * both.
     */
    private val networkNameChangedSubject = PublishSubject.create<Pair<String, String>>()
    private val networkNoteChangedSubject = PublishSubject.create<String>()
    /**
     * Assigned from the retrieveNetworks result and edited in place when a manager is removed, so
     * redraws use this local copy.
     */
    private lateinit var networkForChange : NetworkModel

    /**
     * Each pipeline waits for 500 ms of quiet before it emits. Typing "Home" and then "Home 2"
     * within that window sends only "Home 2". Empty names, and values equal to the stored ones,
     * are dropped.
     */
    init {
        //Network name
        addDisposable(networkNameChangedSubject
                .debounce(500, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread()) // Scheduler on which the processing will be performed
                .filter { it.first.isNotEmpty() && it.first != networkForChange.networkName }
                .subscribe({
                    // The request is subscribed separately and not registered with addDisposable.
                    // Failures are only logged, and the empty error handler keeps them out of the
                    // outer pipeline.
                    networkManager.renameNetwork(networkForChange, it.first, it.second)
                            .doOnError { LogHelper.e("Can't change network name: $it") }
                            .subscribe({}, {})
                }, {
                    LogHelper.e("Unexpected error in networkNameChangedSubject: $it")
                }))

        //Network note
        addDisposable(networkNoteChangedSubject
                .debounce(500, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread()) // Scheduler on which the processing will be performed
                .filter { it != networkForChange.note }
                .subscribe({
                    // Unlike the name, an empty note passes the filter, so clearing the note is
                    // sent.
                    networkManager.setNetworkNote(networkForChange, it)
                            .doOnError { LogHelper.e("Can't change network note: $it") }
                            .subscribe({}, {})
                }, {
                    LogHelper.e("Unexpected error in networkNoteChangedSubject: $it")
                }))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loader stays until updateData finds the network or reports an error.
        viewState.showLoading()
        updateData()
    }

    /**
     * Fetches every network and picks the one with the injected uid. If none matches, neither the
     * view nor networkForChange is touched.
     */
    private fun updateData(){
        addDisposable(networkManager.retrieveNetworks()
                .subscribe({
                    val networkModel = it.firstOrNull { it.uid == networkUid }
                    networkModel?.let {
                        networkForChange = it
                        setDataToView(networkForChange)
                        viewState.hideLoading()
                    }
                }, {error ->
                    LogHelper.e("Unexpected error in retrieveNetworks: $error")
                    viewState.showError(error)
                }))

    }

    private fun setDataToView(networkModel: NetworkModel){
        val user = userManager.getStoredUser()
        val userUid = user?.uid
        val adapterItems = mutableListOf<ManagerItem>()

        val isCurrentUserAnywhereInNetworkManagers = networkModel.networkManagers.any { it.email == user?.email }
        // If the stored user owns the network but is missing from networkManagers, a row for them
        // comes first. It is marked as owner, labelled as you and has no delete icon.
        if (!isCurrentUserAnywhereInNetworkManagers && user?.uid == networkModel.owner && user != null) {
            adapterItems.add(
                    ManagerItem(
                            user.email,
                            true,
                            androidStringManager.getString(R.string.network_settings_manager_you),
                            showDeleteImage = false))
        }

        // If the stored user is null, this is true only when the network owner is also null.
        val iAmOwner = user?.uid == networkModel.owner

        networkModel.networkManagers.forEach {networkManager->
            val isOwner = networkManager.uid == networkModel.owner

            // The delete icon appears only on non-owner rows, and only when the current user owns
            // the network or the row is the current user. For example, non-owner u1 sees it on
            // their own row but not on row u2.
            adapterItems.add(ManagerItem(
                    networkManager.email,
                    isOwner,
                    androidStringManager.getString(
                            when {
                                // Branches are checked in order, so the current user's row reads
                                // as you even if unaccepted. A null accepted counts as waiting.
                                user?.email == networkManager.email -> R.string.network_settings_manager_you
                                networkManager.accepted ?: false -> R.string.network_settings_manager_accepted
                                else -> R.string.network_settings_manager_waiting
                            }),
                    !isOwner &&
                            (iAmOwner || getManagerType(networkManager.uid, networkModel.owner, userUid) == ManagerType.YOU
                            )))
        }

        viewState.setData(networkModel, adapterItems, iAmOwner, isNeedShowMws(networkModel))

    }

    /**
     * Owner is checked before you, so an owner who is also the user yields OWNER. Two null uids
     * also match as OWNER.
     */
    private fun getManagerType(managerUid: String?, ownerUid: String?, userUid: String?): ManagerType {
        return when {
            managerUid == ownerUid -> ManagerType.OWNER
            managerUid == userUid -> ManagerType.YOU
            else -> ManagerType.MANAGER
        }
    }

    /**
     * MWS is shown only when the router, its mws and a status all exist and the status is not
     * NOT_INSTALLED.
     */
    private fun isNeedShowMws(networkModel: NetworkModel): Boolean {
        return (networkModel.router?.mws?.mwsStatus != null)
                && (networkModel.router?.mws?.mwsStatus != ShortDeviceModel.MWS.MwsStatus.NOT_INSTALLED)
    }

    public fun onBackPress(){
        authorizedFlowRouter.goBack()
    }

    public fun onNetworkNameChanged(newNetworkName: String, currentNetworkNote: String){
        networkNameChangedSubject.onNext(Pair(newNetworkName, currentNetworkNote))
    }

    public fun onNetworkNoteChanged(newNetworkNote: String){
        networkNoteChangedSubject.onNext(newNetworkNote)
    }

    public fun onManagerAddSelected(email: String?) {
        // A null email is ignored without showing the loader.
        if (email == null) return
        viewState.showLoading()

        addDisposable(networkManager.addManagerToNetwork(networkForChange, email)
                .subscribe({
                    // A full reload replaces networkForChange and hides the loader once the
                    // network is found.
                    updateData()
                }, {
                    viewState.hideLoading()
                    // A CoAPException with code value 128 becomes a wrong-email alert naming the
                    // address. Any other failure is logged and shown as a general error.
                    if (it is CoAPException && it.code.value == 128) {
                        viewState.showWrongManagerEmailAlert(
                                androidStringManager
                                        .getString(R.string.network_settings_add_manager_wrong_email_error, email))
                    } else {
                        LogHelper.e("Error then try to add manager $email in network ${networkForChange
                                .uid} $it")
                        viewState.showError(it)
                    }
                }))

    }

    public fun onDeleteSelected(email: String) {
        viewState.showLoading()
        addDisposable(networkManager.deleteManagerFromNetwork(networkForChange, email)
                .subscribe({
                    // The manager is matched by identificator, and its type is computed before it
                    // is removed from the local list.
                    val networkManager = networkForChange.networkManagers.firstOrNull {it.identificator == email}
                    networkManager?.let {
                        val managerType = getManagerType(it.uid, networkForChange.owner, userManager.getStoredUser()?.uid)
                        networkForChange.networkManagers.remove(networkManager)

                        // Removing yourself leaves the screen. Removing a plain manager redraws
                        // from the local copy without refetching.
                        when(managerType){
                            ManagerType.YOU -> {
                                onBackPress()
                            }
                            // If the removed owner is the current user, the screen is left and the
                            // handler returns early. Otherwise the list is redrawn.
                            ManagerType.OWNER -> if (userManager.getStoredUser()?.uid == networkManager.uid){
                                onBackPress()
                                viewState.hideLoading()
                                return@subscribe
                            } else {
                                setDataToView(networkForChange)
                            }
                            else -> setDataToView(networkForChange)
                        }

                    }
                    // Also reached when no manager matched, in which case nothing is redrawn.
                    viewState.hideLoading()
                }, {
                    LogHelper.e("Error then try to remove manager $email in network ${networkForChange
                            .uid} $it")
                    viewState.hideLoading()
                    viewState.showError(it)
                }))
    }

    public fun onDeleteNetworkSelected() {
        viewState.showLoading()
        addDisposable(networkManager.deleteNetwork(networkForChange)
                .subscribe({
                    onBackPress()
                    viewState.hideLoading()
                }, {
                    LogHelper.e("Error then try to delete network: ${networkForChange.uid}: $it")
                    viewState.hideLoading()
                    viewState.showError(it)
                }))
    }

    public fun onNotificationsSelected() {
        networkManager.currentNetwork = networkForChange
        authorizedFlowRouter.openNotificationSettings()
    }

    public fun onMwsSelected() {
        networkManager.currentNetwork = networkForChange

        // Without stored login data for the network, devices are fetched first. The settings
        // screen opens only after that fetch succeeds, and a failure shows the error instead.
        if (devicesManager.isHaveLoginDataInNetwork(networkForChange.uid)) {
            authorizedFlowRouter.openWifiSystemSettings()
        } else {
            viewState.showLoading()
            addOnDestroyDisposable(devicesManager.getDevices(networkForChange.uid).subscribe({
                viewState.hideLoading()
                authorizedFlowRouter.openWifiSystemSettings()
            }, {
                LogHelper.e("Can't get devices of network ${networkForChange.uid}: $it")
                viewState.hideLoading()
                viewState.showError(it)
            }))
        }

    }
}
