/*
 * Drives the region legals screen. On first attach it sends the region's legal list and text to
 * the view; on next it starts the service, activates the stored temporary token and waits for the
 * user and network list before navigating to networks. When DeviceHelper.isApplicationNc holds and
 * the arguments request it, a migration notice is shown for ten seconds first. Subscriptions are
 * registered for disposal on destroy.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import android.os.Bundle
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.GumStartManager
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.models.userAccount.UserModel
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class RegionLegalsPresenter @Inject constructor(
    private val regionsManager: RegionsManager,
    private val userManager: UserManager,
    private val networksManager: NetworksManager,
    private val tokenStorage: TokenStorage,
    private val gumStartManager: GumStartManager,
) : NewBasePresenter<RegionLegalsView>() {

    companion object {
        const val ARG_SHOW_MIGRATION = "ARG_SHOW_MIGRATION"
    }

    fun close() { viewState.close() }

    /**
     * Moxy calls this only on the first view attach, so the legals are loaded once per presenter
     * instance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLegals(
            legalsList = regionsManager.getRegionLegalsList(),
            legalsText = RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel(regionsManager.getRegionLegalsText())
        )
    }

    fun onNextSelected(argData: Bundle) {
        gumStartManager.startGumService()
        viewState.showLoading()

        // Moves the temporary token into the active slot, removing it from temporary storage,
        // before the user and network requests start.
        tokenStorage.set(tokenStorage.getTempTokenAndRemove())
        // zip emits once both sources have produced an item, pairing them in order; the values are
        // discarded, and only their arrival matters.
        Observable.zip(
            userManager.getUser(),
            networksManager.observeNetworks(),
            BiFunction { _: UserModel, _: List<*> -> Unit }
        )
            .composeBase()
            .doOnNext {
                viewState.hideLoading()

                val migration =
                    argData.containsKey(ARG_SHOW_MIGRATION) &&
                    argData.getBoolean(ARG_SHOW_MIGRATION, false)

                // Show the migration notice for a while before moving on
                if (DeviceHelper.isApplicationNc() && migration) {
                    // Example: with migration true, the notice appears on subscribe and navigation
                    // follows ten seconds later; disposal on destroy cancels the pending
                    // navigation.
                    Completable.timer(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.setMigrationVisibility(true) }
                        .doOnComplete { viewState.navigateToNetworks() }
                        .doOnError {
                            viewState.setMigrationVisibility(false)
                            handleThrowable(it)
                        }
                        .subscribe()
                        .run { addOnDestroyDisposable(this) }
                } else {
                    viewState.navigateToNetworks()
                }
            }
            .doOnError {
                viewState.hideLoading()
                handleThrowable(it)
            }
            .subscribe({}, {})
            .run { addOnDestroyDisposable(this) }
    }

}
