/*
 * Loads the device's DNS profiles and the system profile's intercept flag together, turns them
 * into ProfileModel rows, and pushes them to the screen. Create, edit and delete actions go
 * through DnsConfigurationManager. On success, the presenter patches its local profileList and
 * redraws rather than reloading. The fields configOnLoad, systemIntercept and profileList are
 * written by the initial load and read or changed by later actions. New ids and taken-name lists
 * come from profileList, so it must already hold the loaded profiles. Every subscription is
 * registered with addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getNextEmptyName
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DnsConfigurationManager
import com.beldebex.knext.models.router.DnsProxyFilterProfileModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.model.ProfileModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class DnsConfigurationPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val dnsConfigurationManager: DnsConfigurationManager
) : BasePresenter<IDnsConfigurationScreen>() {


    companion object {
        const val NDM_DNS_SERVICE_PREFIX = "Dns::"
        /**
         * Reserved id for the system profile. That profile is never stored in profileList, and
         * editProfile sends this id to editSystemProfile instead of createOrEditProfile.
         */
        const val SYSTEM_PROFILE_ID = "system"
    }

    /**
     * True when the system profile intercepts requests; the screen shows its negation as
     * transitRequest.
     */
    private var systemIntercept = false
    /**
     * Snapshot of the custom profiles from the first load, keyed by profile id; only
     * prepareProfileListFromLoadConfig reads it.
     */
    private var configOnLoad: Map<String, DnsProxyFilterProfileModel> = emptyMap()
    /**
     * Custom profiles as shown on screen, updated in place after each successful server call.
     */
    private var profileList: MutableList<ProfileModel> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both requests must succeed before anything is shown; if either fails, the error goes to
        // handleThrowable and no profiles are set.
        addOnDestroyDisposable(
            Single.zip<Map<String, DnsProxyFilterProfileModel>, Boolean, Pair<Map<String, DnsProxyFilterProfileModel>, Boolean>>(
                dnsConfigurationManager.getConfigListWithoutSystem(),
                dnsConfigurationManager.getSystemConfigIntercept(),
                BiFunction { k: Map<String, DnsProxyFilterProfileModel>,
                             interceptToSystem: Boolean ->
                    kotlin.Pair(
                        k,
                        interceptToSystem
                    ) }
            ).subscribe({
                configOnLoad = it.first
                systemIntercept = it.second
                prepareProfileListFromLoadConfig()
                showProfiles()
            }, {
                handleThrowable(it)
            })
        )
    }

    /**
     * The name falls back to the map key when description is null. transitRequest is the negation
     * of the intercept's enable flag, so enable=true gives false, and a missing interceptModel or
     * enable also gives false.
     */
    fun prepareProfileListFromLoadConfig() {
        val resultList = mutableListOf<ProfileModel>()
        configOnLoad.forEach {
            resultList.add(
                ProfileModel(
                    id = it.key,
                    name = it.value.description ?: it.key,
                    transitRequest = it.value.interceptModel?.enable?.not() ?: false
                )
            )
        }
        // Replaces the whole list, discarding any local edits made before.
        profileList = resultList
    }

    fun showProfiles() {
        // The system row is rebuilt from systemIntercept on every call, so it always reflects the
        // latest value.
        viewState.setSystemProfile(
            profile = ProfileModel(
                id = SYSTEM_PROFILE_ID,
                name = stringManager.getString(R.string.fragment_dnsConfiguration_systemProfileTitle),
                transitRequest = !systemIntercept
            )
        )
        viewState.setCustomProfiles(profiles = profileList)
        // The loading indicator from the first load is only cleared here.
        viewState.setLoadingVisibility(false)
    }

    fun close() {
        viewState.close()
    }

    fun showDescriptionInfo() {
        viewState.showInfoDialog(
            title = stringManager.getString(R.string.fragment_dnsConfiguration_subTitle),
            info = stringManager.getString(R.string.fragment_dnsConfiguration_subTitle_desc),
        )
    }

    fun onSystemProfileClicked() {
        viewState.startEditProfileServers(
            deviceModel = deviceModel,
            id = SYSTEM_PROFILE_ID
        )
    }

    fun onCustomProfileClicked(id: String) {
        viewState.startEditProfileServers(
            deviceModel = deviceModel,
            id = id
        )
    }

    /**
     * A new profile starts with transit on and an empty name, and every current custom name is
     * passed as taken.
     */
    fun onAddProfileClicked() {
        viewState.startCreateProfileScreen(
            title = stringManager.getString(R.string.fragment_dnsConfiguration_profileEditor_create_title),
            name = "",
            transitReq = true,
            busyNameList = profileList.map { it.name }
        )
    }

    /**
     * The system profile's name is fixed and cannot be edited; its transit value comes from
     * systemIntercept.
     */
    fun onEditSystemProfileClick() {
        viewState.editProfileScreen(
            id = SYSTEM_PROFILE_ID,
            title = stringManager.getString(R.string.fragment_dnsConfiguration_profileEditor_edit_title),
            name = "System",
            transitReq = !systemIntercept,
            nameIsEditable = false,
            busyNameList = profileList.map { it.name }
        )
    }

    /**
     * An unknown id does nothing. The edited profile's own name is left out of the taken list, so
     * keeping the same name is not counted as a clash.
     */
    fun onEditCustomProfileClick(id: String) {
        val profile = profileList.find { it.id == id }
        profile?.let {
            viewState.editProfileScreen(
                id = id,
                title = stringManager.getString(R.string.fragment_dnsConfiguration_profileEditor_edit_title),
                name = it.name,
                transitReq = it.transitRequest,
                nameIsEditable = true,
                busyNameList = profileList.filter { profile -> profile.id != id }.map { it.name }
            )
        }
    }


    fun createProfile(name: String, transitReq: Boolean) {
        // The id is built from the existing ids with the base "DnsProfile" and is separate from
        // the user-entered name.
        val id = profileList.map { it.id }.getNextEmptyName("DnsProfile")
        addOnDestroyDisposable(
            dnsConfigurationManager.createOrEditProfile(
                profileId = id,
                profileName = name,
                transitReq = transitReq
            )
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({
                    // The row is added locally only after the server call succeeds.
                    profileList.add(
                        ProfileModel(id, name, transitReq)
                    )
                    showProfiles()
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.hideLoading()
                })
        )
    }

    fun editProfile(id: String, name: String, transitReq: Boolean) {
        // The system profile only changes its transit setting; name is ignored on this branch.
        if (id == SYSTEM_PROFILE_ID) {
            addOnDestroyDisposable(
                dnsConfigurationManager.editSystemProfile(
                    transitReq = transitReq
                )
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { handleThrowable(it) }
                    .subscribe({
                        // Stored inverted to match how systemIntercept is read from the manager.
                        systemIntercept = !transitReq
                        showProfiles()
                        viewState.hideLoading()
                    }, {
                        // Errors were already passed to handleThrowable in doOnError, so only the
                        // loading state is cleared here.
                        viewState.hideLoading()
                    })
            )
            return
        }
        addOnDestroyDisposable(
            dnsConfigurationManager.createOrEditProfile(
                profileId = id,
                profileName = name,
                transitReq = transitReq
            )
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({
                    // If the id is not in the list, the server change still happened and the
                    // screen is simply redrawn.
                    profileList.find { profile -> profile.id == id }?.let {
                        it.name = name
                        it.transitRequest = transitReq
                    }
                    showProfiles()
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.hideLoading()
                })
        )
    }

    fun deleteProfile(id: String) {
        addOnDestroyDisposable(
            dnsConfigurationManager.deleteProfile(
                profileId = id
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { handleThrowable(it) }
                .subscribe({
                    // Removal happens only after the server confirms; an id that is not present
                    // leaves the list unchanged.
                    profileList.find { it.id == id }?.let {
                        profileList.remove(it)
                    }
                    showProfiles()
                    viewState.hideLoading()
                }, {
                    viewState.hideLoading()
                })
        )
    }
}
