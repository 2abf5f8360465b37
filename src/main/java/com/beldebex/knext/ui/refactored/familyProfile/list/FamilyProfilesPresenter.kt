/*
 * Loads family profiles each time a view attaches, maps them into list items and pushes them to
 * the view state, adding a stub or a banner item as the result and remote config require. The
 * loaded profiles are cached in familyProfiles, which the pause toggle and click handlers search
 * by uid. Toggling a pause or creating a profile calls the manager and, on success, reloads the
 * whole list rather than patching it. Every subscription is registered to be disposed when the
 * presenter is destroyed.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfileWrapper
import javax.inject.Inject
import javax.inject.Singleton
import moxy.InjectViewState

@Singleton
@InjectViewState
class FamilyProfilesPresenter @Inject constructor(
        private val manager: FamilyProfilesManager,
        private val stringManager: AndroidStringManager,
        private val remoteConfigManager: AppRemoteConfig
) : BasePresenter<FamilyProfilesScreen>() {

    /**
     * Assigned only by a non-empty load, so a load must finish before onTogglePause or
     * whenFPClicked runs. An empty result leaves the earlier list in place.
     */
    private lateinit var familyProfiles: List<FamilyProfile>

    /**
     * Every attach, including a re-attach, starts a fresh load.
     */
    override fun attachView(view: FamilyProfilesScreen) {
        super.attachView(view)
        updateFamilyProfiles()
    }

    private fun updateFamilyProfiles() {
        viewState.showLoading()

        manager
                .getFamilyProfiles()
                .subscribe({ it ->
                    if (it.isNotEmpty()) {
                        familyProfiles = it
                        when {
                            // The banner always goes after the profiles: two profiles give three
                            // items, with the banner last.
                            remoteConfigManager.isShowKeeneticFamilyAppBanner -> {
                                viewState.showFamilyProfiles(it.map {
                                    FamilyProfileWrapper.FamilyProfileItem(it.uid, it.getName(), it.avatar, it.isBlocked)
                                } + listOf<FamilyProfileWrapper>(FamilyProfileWrapper.KeeneticFamilyBanner))
                            }
                            else -> {
                                viewState.showFamilyProfiles(it.map {
                                    FamilyProfileWrapper.FamilyProfileItem(it.uid, it.getName(), it.avatar, it.isBlocked)
                                })
                            }
                        }
                    } else {
                        // With no profiles, the view still gets a stub item, followed by the
                        // banner when the flag is on.
                        when {
                            remoteConfigManager.isShowKeeneticFamilyAppBanner -> {
                                viewState.showFamilyProfiles(listOf(FamilyProfileWrapper.StubItem, FamilyProfileWrapper.KeeneticFamilyBanner))
                            }
                            else -> {
                                viewState.showFamilyProfiles(listOf(FamilyProfileWrapper.StubItem))
                            }
                        }
                    }

                    // Both calls run only after showFamilyProfiles has handed over the new items.
                    viewState.hideLoading()
                    viewState.updateList()
                }, {
                    // A throwable with no message is logged as an empty string.
                    LogHelper.e(it.message ?: "")
                    viewState.hideLoading()
                    handleThrowable(it)
                })
                .let { addOnDestroyDisposable(it) }
    }

    fun onTogglePause(familyProfileUid: String) {
        // An unknown uid returns before anything is logged or any loading is shown.
        val familyProfile = familyProfiles.firstOrNull { it.uid == familyProfileUid } ?: return

        viewState.logEvent(AppAnalytics.EVENT.familyProfileList_changeActivity)
        viewState.showLoading()

        // The new state inverts the cached one: a profile with isBlocked false is sent blocked =
        // true.
        val isPaused = !familyProfile.isBlocked
        addOnDestroyDisposable(
                manager
                        .setBlocked(familyProfile, blocked = isPaused)
                        .subscribe({
                            viewState.hideLoading()
                            // The list is reloaded so that the cache and the view pick up the
                            // server state.
                            updateFamilyProfiles()
                        }, {
                            handleThrowable(it)
                            viewState.hideLoading()
                        })
        )
    }

    /**
     * familyProfileName must not be null, because the !! below throws before any request is made.
     */
    fun onCreateFamilyProfile(familyProfileName: String?) {
        viewState.logEvent(AppAnalytics.EVENT.familyProfileList_add)
        viewState.showLoading()

        addOnDestroyDisposable(
                manager
                        .addFamilyProfile(familyProfileName!!)
                        .subscribe({
                            updateFamilyProfiles()
                            viewState.hideLoading()
                        }, {
                            handleThrowable(it)
                            viewState.hideLoading()
                        })
        )
    }

    fun whenFPClicked(familyProfileUid: String) {
        // Sends null to the view when no cached profile has this uid.
        viewState.openFamilyProfile(familyProfiles.firstOrNull { it.uid == familyProfileUid })
    }

    fun onGooglePlayClickListener() {
        // Both store links come from string resources, not from remote config.
        viewState.openUrl(stringManager.getString(R.string.layout_fp_banner_kf_link_googlePlay))
    }

    fun onAppStoreClickListener() {
        viewState.openUrl(stringManager.getString(R.string.layout_fp_banner_kf_link_appStore))
    }
}
