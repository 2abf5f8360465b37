/*
 * Drives the settings screen for the one network named by networkUid. It loads that network,
 * builds the manager rows and sorted tags for the view, and sends edits back through
 * NetworksManager. Name and note edits go through two subjects debounced by 500 ms, so only the
 * last value in a burst calls updateNetwork. networkForChange is the in-memory copy that every
 * handler reads. It is assigned only when retrieveOneNetwork succeeds, so handlers that touch it
 * throw if they run before that first load completes. Tag and manager changes update that copy
 * only after the server call succeeds, then refresh the view.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.userAccount.ManagerType
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter.ManagerItem
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.networksTagsHolder.NetworkTagsItems
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

/**
 * The annotation makes Moxy supply viewState through the generated provider class declared in the
 * next file.
 */
@InjectViewState
class NetworkSettingsPresenter @Inject constructor(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val networkManager: NetworksManager,
    private val devicesManager: DevicesManager,
    private val userManager: UserManager,
    private val familyProfilesManager: FamilyProfilesManager,
    private val androidStringManager: AndroidStringManager,
    private val networkUid: String

) : NewBasePresenter<INetworkSettingsView>() {

    /**
     * Each value is (new name, current note), because updateNetwork needs both and the note must
     * be resent unchanged.
     */
    private val networkNameChangedSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    private val networkNoteChangedSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Assigned in updateData's success callback and also mutated in place by tag and manager
     * handlers, so it is the single source for later update requests.
     */
    private lateinit var networkForChange: NetworkModel

    companion object {
        /**
         * Passed to the add-tag dialog as its maxLength; this presenter does not enforce it
         * itself.
         */
        const val MAX_LENGTH_NETWORK_TAG = 20
    }

    init {

        // On network name changed
        networkNameChangedSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .composeBase()
            .filter {
                // Empty names and a name equal to the one held in networkForChange are dropped.
                // For example, clearing the field sends nothing.
                it.first.isNotEmpty() && (it.first != networkForChange.networkName)
            }
            .subscribe(
                { (first: String, second: String) ->
                    networkManager
                        .updateNetwork(
                            network = networkForChange,
                            networkName = first,
                            networkNote = second,
                            networkTags = networkForChange.tags.orEmpty()
                        )
                        .doOnError {
                            // The inner request's disposable is not tracked, and its own error
                            // handler is empty, so failures reach the user only through this
                            // doOnError.
                            onNameChangeError(it)
                        }
                        .subscribe({}, {})
                },
                {
                    // Reached only if the subject chain itself errors, which also ends the
                    // subscription, so later edits would be ignored.
                    LogHelper.e("Unexpected error in networkNameChangedSubject: $it")
                }
            ).let {
                // Tying the subscription to the presenter stops debounced updates after it is
                // destroyed.
                addDisposable(it)
            }

        // On network note changed
        networkNoteChangedSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .composeBase()
            .filter {
                // Unlike the name, an empty note passes; only a note identical to the loaded one
                // is skipped.
                it != networkForChange.note
            }
            .subscribe(
                {
                    // When the network has no name, its uid is sent as the name so the update
                    // request always carries one.
                    networkManager
                        .updateNetwork(
                            networkForChange,
                            networkForChange.networkName
                                ?: networkForChange.uid,
                            it,
                            networkForChange.tags.orEmpty()
                        )
                        .doOnError {
                            onNoteChangeError(it)
                        }
                        .subscribe({}, {})
                },
                {
                    LogHelper.e("Unexpected error in networkNoteChangedSubject: $it")
                }
            ).let {
                addDisposable(it)
            }

        // The tags button needs at least two saved networks, because the tags dialog lists only
        // the other networks; setDataToView re-applies this after each load.
        viewState.setNetworksTagsButtonVisibility(networkManager.getSavedNetworks().size > 1)
    }

    private fun onNameChangeError(throwable: Throwable) {
        viewState.showError()
        LogHelper.e("Can't change network name: $throwable")
    }

    private fun onNoteChangeError(throwable: Throwable) {
        viewState.showError()
        LogHelper.e("Can't change network note: $throwable")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only updateData's success path calls hideLoading.
        viewState.showLoading()
        updateData()
    }

    private fun updateData() {
        // The fetch runs on the io scheduler and its result is observed on the main thread,
        // because the callbacks write to the view.
        networkManager
            .retrieveOneNetwork(networkUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This is where the lateinit field first becomes usable; a manager add runs
                    // updateData again and replaces the object wholesale.
                    networkForChange = it
                    setDataToView(networkForChange)
                    viewState.hideLoading()
                },
                {
                    LogHelper.e("Unexpected error in retrieveNetworks: $it")
                    handleThrowable((it))
                }
            ).let { addDisposable(it) }
    }

    /**
     * Builds the manager rows, the owner-only delete flag, the MWS flag and the cleaned tag list
     * from one network snapshot.
     */
    private fun setDataToView(network: NetworkModel) {
        val currentUser = userManager.getStoredUser()

        val cuurentUserUid = currentUser?.uid

        val managersElements = ArrayList<ManagerItem>().apply {

            // add YOU (owner)
            if (!network.networkManagers.any { it.email == currentUser?.email } && currentUser?.uid == network.owner) {
                currentUser?.run {
                    add(
                        ManagerItem(
                            email = email.orEmpty(),
                            isOwner = true,
                            managerStatus = androidStringManager.getString(R.string.network_settings_manager_you),
                            isCanBeDeleted = false
                        )
                    )
                }
            }

            // add managers and invited
            network.networkManagers.forEach {

                // Owner is decided by uid, and the owner's row is the only one marked as not
                // deletable.
                val isOwner = it.uid == network.owner

                add(
                    ManagerItem(
                        email = it.email,
                        isOwner = isOwner,
                        managerStatus = when {
                            // The precedence is the current user's email first, then accepted,
                            // otherwise waiting; accepted == null counts as waiting.
                            currentUser?.email == it.email -> androidStringManager.getString(R.string.network_settings_manager_you)

                            it.accepted == true -> androidStringManager.getString(R.string.network_settings_manager_accepted)

                            else -> androidStringManager.getString(R.string.network_settings_manager_waiting)
                        },
                        isCanBeDeleted = !isOwner
                    )
                )
            }
        }

        // The delete-network option is offered only when the stored user's uid equals the network
        // owner's uid.
        viewState.setData(
            network,
            managersElements,
            isNeedShowDeleteNetwork = cuurentUserUid == network.owner,
            isNeedShowMws = isNeedShowMws(network)
        )

        // Tags are trimmed, blanks are dropped, and the rest are sorted case-insensitively, e.g.
        // [" b", "A", ""] becomes ["A", "b"].
        val tags = (network.tags ?: emptyList())
            .map(String::trim)
            .filter(String::isNotEmpty)
            .sortedBy { it.lowercase() }

        viewState.setTags(tags)
        viewState.setNetworksTagsButtonVisibility(networkManager.getSavedNetworks().size > 1)
    }

    //   ============= DEBUG DATA =========
    private fun showDebugData(
        network: NetworkModel,
        key: String?,
        profiles: List<FamilyProfile>
    ) {
        val networkId: String = network.uid
        val profileIds: List<String> =
            profiles.map { it.uid }

        viewState.showDebugData(networkId, key.orEmpty(), profileIds)
    }

    private fun getManagerType(
        managerId: String?,
        ownerId: String?,
        currentId: String?
    ): ManagerType {
        // The owner check runs first, so a current user who owns the network is classified OWNER,
        // not YOU.
        return when {
            managerId == ownerId -> ManagerType.OWNER
            managerId == currentId -> ManagerType.YOU
            else -> ManagerType.MANAGER
        }
    }


    private fun isNeedShowMws(networkModel: NetworkModel): Boolean {

        // A missing router counts as not active.
        val isMwsInstalledAndActive = networkModel.router
            ?.isMwsInstalledAndActive() ?: false

        return if (isMwsInstalledAndActive)
            // Even when active, the router's MWS status must also differ from NOT_INSTALLED to
            // show the entry.
            networkModel.router?.mws?.mwsStatus != ShortDeviceModel.MWS.MwsStatus.NOT_INSTALLED
        else false
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun onNetworkNameChanged(newNetworkName: String, currentNetworkNote: String) {
        // The current note travels with the name so the debounced update keeps it unchanged.
        networkNameChangedSubject.onNext(newNetworkName to currentNetworkNote)
    }

    fun onNetworkNoteChanged(newNetworkNote: String) {
        networkNoteChangedSubject.onNext(newNetworkNote)
    }

    fun onManagerAddSelected(email: String?) {
        // A null email is ignored without showing the spinner.
        if (email != null) {
            viewState.showLoading()
            networkManager
                .addManagerToNetwork(
                    network = networkForChange,
                    email = email
                )
                .subscribe(
                    {
                        // Success reloads the whole network instead of patching the copy, so the
                        // new manager appears with server-side status; updateData then hides the
                        // spinner.
                        updateData()
                    },
                    {
                        viewState.hideLoading()
                        // 128 is the code returned when the e-mail can't be added as a manager
                        if (it is CoAPException && it.code.value == 128) {
                            viewState.showWrongManagerEmailAlert(
                                androidStringManager.getString(
                                    R.string.network_settings_add_manager_wrong_email_error,
                                    email
                                )
                            )
                        } else {
                            // Any other failure is logged and passed to the shared handler.
                            LogHelper.e("Error then try to add manager $email in network ${networkForChange.uid} $it")
                            handleThrowable(it)
                        }
                    }
                )
                .let { addDisposable(it) }
        }
    }

    fun onDeleteSelected(email: String) {
        viewState.showLoading()
        networkManager
            .deleteManagerFromNetwork(
                network = networkForChange,
                identification = email
            )
            .subscribe(
                {

                    // The deleted manager is found in the local copy by getIdentificator()
                    // matching the same string that was sent for deletion.
                    val managerInModel =
                        networkForChange.networkManagers.firstOrNull {
                            it.getIdentificator() == email
                        }

                    // With no match, the local copy and the list stay as they were and only the
                    // spinner is hidden.
                    if (managerInModel != null) {
                        val docType = getManagerType(
                            managerId = managerInModel?.uid,
                            ownerId = networkForChange.owner,
                            currentId = userManager.getStoredUser()?.uid
                        )

                        networkForChange.networkManagers.remove(managerInModel)
                        // Removing yourself leaves the screen; otherwise the view is rebuilt from
                        // the mutated copy without a reload.
                        if (docType == ManagerType.YOU)
                            onBackPress()
                        else if (docType == ManagerType.OWNER && userManager.getStoredUser()?.uid == managerInModel.uid) {
                            onBackPress()
                        } else
                            setDataToView(networkForChange)
                    }

                    // Runs even after onBackPress has navigated away.
                    viewState.hideLoading()
                },
                {
                    onDeleteError(email, it)
                }
            )
            .let { addDisposable(it) }
    }

    private fun onDeleteError(email: String, throwable: Throwable) {
        LogHelper.e("Error then try to remove manager $email in network ${networkForChange.uid} $throwable")
        viewState.hideLoading()
        handleThrowable(throwable)
    }

    fun onDeleteNetworkSelected() {
        viewState.showLoading()
        networkManager
            .deleteNetwork(networkForChange)
            .subscribe(
                {
                    // Navigation happens before the spinner is hidden, once the server confirms
                    // the deletion.
                    onBackPress()
                    viewState.hideLoading()
                },
                {
                    // A failure here is logged and shown to the user.
                    LogHelper.e("Error then try to delete network: ${networkForChange.uid}: $it")
                    viewState.hideLoading()
                    handleThrowable(it)
                }
            ).let { addDisposable(it) }
    }

    fun onNotificationsSelected() {
        // The shared currentNetwork must be set before navigation so the next screen works on this
        // network.
        networkManager.currentNetwork = networkForChange
        authorizedFlowRouter.openNotificationSettings()
    }

    fun onMwsSelected() {
        networkManager.currentNetwork = networkForChange

        // If login data for this network is already held, it navigates at once; otherwise it
        // fetches devices first and navigates only on success.
        if (devicesManager.isHaveLoginDataInNetwork(networkForChange.uid))
            authorizedFlowRouter.openWifiSystemSettings()
        else {
            viewState.showLoading()
            // This disposable is registered with addOnDestroyDisposable, not addDisposable, unlike
            // the calls above.
            devicesManager
                .getDevices(networkForChange.uid)
                .subscribe({
                    viewState.hideLoading()
                    authorizedFlowRouter.openWifiSystemSettings()
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                })
                .let { addOnDestroyDisposable(it) }
        }
    }

    fun onTagRemoveSelected(tag: String) {
        // minus removes only the first exact match of tag; the remaining tags are trimmed and
        // blanks dropped before saving.
        updateNetworkTags(
            newTagList = networkForChange.tags.orEmpty()
                .minus(tag)
                .map(String::trim)
                .filter(String::isNotEmpty),
            afterSave = {
                viewState.deleteTag(tag)
            }
        )
    }

    fun onTagAdd(tag: String) {
        val newTag = tag.trim()
        val oldTags = networkForChange.tags.orEmpty()
            .map(String::trim)
            .filter(String::isNotEmpty)
            .sortedBy { it.lowercase() }

        // The duplicate check is exact and case-sensitive, so "Home" and "home" can coexist. The
        // new tag is appended unsorted, e.g. ["a", "c"] plus "b" gives ["a", "c", "b"].
        if (newTag.isNotEmpty() && !oldTags.contains(newTag)) {
            val newTags = oldTags.plus(newTag)

            updateNetworkTags(
                newTagList = newTags,
                afterSave = { viewState.setTags(newTags) }
            )
        }
    }

    /**
     * The name falls back to the uid and the note to an empty string. The cached tags change only
     * on success, so a failed save leaves the local list unchanged.
     */
    private fun updateNetworkTags(
        newTagList: List<String>,
        afterSave: (() -> Unit)? = null
    ) {
        networkManager
            .updateNetwork(
                network = networkForChange,
                networkName = networkForChange
                    .networkName
                    ?: networkForChange.uid,
                networkNote = networkForChange.note.orEmpty(),
                networkTags = newTagList
            )
            .subscribe(
                {
                    networkForChange.tags = newTagList
                    afterSave?.invoke()
                },
                {
                    handleThrowable(it)
                }
            )
            .let { addOnDestroyDisposable(it) }
    }

    fun onNetworksTagsDialogDismissed() {
        viewState.hideNetworksTags()
    }

    /**
     * For each saved network except this one, it adds a title row followed by that network's
     * cleaned, sorted tags, or a single NoTags row when none remain.
     */
    fun onShowNetworksTagsClicked() {
        val networksTags = ArrayList<NetworkTagsItems>()

        networkManager
            .getSavedNetworks()
            .filter { it.uid != networkUid }
            .forEach {
                // An unnamed network gets an empty title.
                networksTags.add(NetworkTagsItems.Title(it.networkName.orEmpty()))

                val newTagsList = (it.tags ?: emptyList())
                    .map(String::trim)
                    .filter(String::isNotEmpty)
                    .sortedBy { it.lowercase() }

                if (newTagsList.isEmpty())
                    networksTags.add(NetworkTagsItems.NoTags)
                else
                    networksTags
                        .addAll(
                            elements = newTagsList
                                .map { NetworkTagsItems.Tag(tag = it) }
                        )
            }

        viewState.showNetworksTags(
            items = networksTags
        )
    }

    fun onAddTagClick() {

        // The cleaned existing tags are passed to the dialog so it can flag duplicates; a comma is
        // rejected as input.
        val oldTags = networkForChange.tags.orEmpty()
            .map(String::trim)
            .filter(String::isNotEmpty)
            .sortedBy { it.lowercase() }

        viewState.showAddTagDialog(
            existsTagsList = oldTags,
            existsTagErrorResId = R.string.network_settings_tags_tagAlreadyExists,
            maxLength = MAX_LENGTH_NETWORK_TAG,
            unacceptableSymbols = ","
        )
    }
}
