/*
 * Feeds the network dialog from NetworksManager and stores the user's choice there. The
 * subscription starts in the constructor, so the list goes into the view state even before any
 * view attaches. It is disposed when the presenter is destroyed.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.userAccount.NetworkModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class NetworksSelectorPresenter @Inject constructor(private val networksManager: NetworksManager) : MvpPresenter<NetworkSelectorView>() {

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(networksManager.observeNetworks().subscribe { viewState.setNetworks(it) })
    }

    fun onNetworkSelected(networkModel: NetworkModel) {
        // Setting currentNetwork on the manager is the only effect of a selection here.
        networksManager.currentNetwork = networkModel
    }

    fun onManageClick() {
        viewState.openNetworksList()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
