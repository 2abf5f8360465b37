/*
 * Loads family profiles from FamilyProfilesManager and drives the list screen through its view
 * state. Each profile becomes a list item, or a single placeholder item is shown when none exist.
 * Pausing a profile and adding a new one each call the manager and, on success, reload the whole
 * list so the screen shows the manager's current data. Loading is shown before each request and
 * hidden on both success and failure, with errors passed to handleThrowable.
 */
package com.beldebex.knext.ui.familyProfile.list

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.familyProfile.list.adapter.FamilyProfileWrapper

import io.reactivex.disposables.Disposable

@InjectViewState
class FamilyProfilesPresenter(
        private val manager: FamilyProfilesManager,
        private val avatarHelper: FamilyProfileAvatarHelper)
    : BasePresenter<FamilyProfilesScreen>() {

    /**
     * Assigned only after a successful non-empty load. The uid lookups in onTogglePause and
     * whenFPClicked read it and throw if it was never set.
     */
    private lateinit var familyProfiles: List<FamilyProfile>

    private var loadAvatarsDisposable: Disposable? = null

    override fun attachView(view: FamilyProfilesScreen) {
        super.attachView(view)
        // Every attach, which the activity does in onResume, starts a new load.
        updateFamilyProfiles()
    }

    private fun updateFamilyProfiles() {
        viewState.showLoading()
        manager.getFamilyProfiles()
                .subscribe(
                        { familyProfiles ->
                            if (familyProfiles.isNotEmpty()) {
                                this.familyProfiles = familyProfiles
                                viewState.showFamilyProfiles(familyProfiles.map {
                                    FamilyProfileWrapper.FamilyProfileItem(
                                            it.uid,
                                            it.name,
                                            it.avatar,
                                            it.isBlocked
                                    )
                                })
                            } else {
                                // No profiles yet: show a placeholder item
                                viewState.showFamilyProfiles(listOf(FamilyProfileWrapper.StubItem))
                            }
                            // hideLoading and updateList run for both the real list and the
                            // placeholder; updateList makes the adapter redraw the data just set.
                            viewState.hideLoading()
                            viewState.updateList()
                        },
                        {
                            LogHelper.e(it.message)
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                )
    }

    fun onTogglePause(familyProfileUid: String) {
        // An unknown uid returns before any event is logged or loading is shown.
        val fp = familyProfiles.firstOrNull {it.uid == familyProfileUid} ?: return

        viewState.logEvent(AnalyticsHelper.EVENT.familyProfileList_changeActivity)
        viewState.showLoading()
        // Requests the opposite of the current state: a blocked profile is unblocked and an
        // unblocked one is blocked, then the reload shows the new flag.
        manager.setBlocked(fp, !(fp.isBlocked))
                .subscribe(
                        {
                            viewState.hideLoading()
                            updateFamilyProfiles()
                        },
                        {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                )
    }

    fun onCreateFamilyProfile(familyProfileName: String?) {
        viewState.logEvent(AnalyticsHelper.EVENT.familyProfileList_add)
        viewState.showLoading()
        // A null name throws here before any request is made; the dialog always supplies a
        // non-null string.
        manager.addFamilyProfile(familyProfileName!!)
                .subscribe(
                        {
                            updateFamilyProfiles()
                            viewState.hideLoading()
                        },
                        {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                )
    }

    fun whenFPClicked(familyProfileUid: String) {
        // An unknown uid returns silently, without opening a profile.
        viewState.openFamilyProfile(familyProfiles.firstOrNull { it.uid == familyProfileUid} ?: return)
    }

}
