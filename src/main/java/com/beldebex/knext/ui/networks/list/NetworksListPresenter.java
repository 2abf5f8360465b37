/*
 * Loads the user's networks from NetworksManager, builds the row models the list screen shows, and
 * answers row actions by calling the manager and then a screen method through getViewState.
 * attachView starts observing networks. With a start network id it only waits for that network,
 * makes it current and opens the dashboard. Otherwise each emission rebuilds networkList, shows
 * it, and starts a second stream that fills in device active flags and shows the list again.
 * Subscriptions are held in compositeDisposable and statusDisposable and released in detachView.
 * Row positions from the screen index networkList directly, so they refer to the list most
 * recently built.
 */
package com.beldebex.knext.ui.networks.list;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.ZendeskManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.NetworkModel;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.networks.list.recycler.model.AddKeeneticNetworkModel;
import com.beldebex.knext.ui.networks.list.recycler.model.BaseModel;
import com.beldebex.knext.ui.networks.list.recycler.model.GlobalModel;
import com.beldebex.knext.ui.networks.list.recycler.model.LocalModel;
import com.beldebex.knext.ui.networks.list.recycler.model.NetworksHolderScreen;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class NetworksListPresenter extends BasePresenter<INetworksListScreen> {

    /**
     * Rows in display order: one GlobalModel or LocalModel per network, followed by a single
     * AddKeeneticNetworkModel.
     */
    private final ArrayList<NetworksHolderScreen> networkList = new ArrayList<>();
    private NetworksManager manager;
    private ZendeskManager zendeskManager;
    /**
     * Starts true, so the automatic discovery prompt for an empty account and the hideLoading call
     * happen on the first shown list only, once per presenter instance.
     */
    private boolean isFirstTryOfGetNetworks;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from compositeDisposable so that each new networks emission can cancel the status
     * lookup still running for the previous one.
     */
    private Disposable statusDisposable;

    public NetworksListPresenter(NetworksManager manager, ZendeskManager zendeskManager) {
        this.manager = manager;
        this.zendeskManager = zendeskManager;
        this.isFirstTryOfGetNetworks = true;
    }

    public void attachView(INetworksListScreen view, String networkIdToStartIfNeeded) {
        super.attachView(view);

        if (networkIdToStartIfNeeded != null) {
            getViewState().hideContent();
            getViewState().showLoading();
            LogHelper.d("emptyList: start observeNetworks with networkIdToStartIfNeeded:" + networkIdToStartIfNeeded);
            // Every emission is scanned for the id. An emission without it changes nothing, and
            // the subscription keeps waiting for a later one.
            compositeDisposable.add(manager.observeNetworks()
                    .subscribe(
                            networks -> {
                                for (NetworkModel net : networks) {
                                    if (net.getUid().equals(networkIdToStartIfNeeded)) {
                                        manager.setCurrentNetwork(net);
                                        getViewState().hideLoading();
                                        getViewState().showDashboard();
                                        break;
                                    }
                                }
                            }, this::updateUnsuccess));
        } else {
            LogHelper.d("emptyList: start observeNetworks");
            compositeDisposable.add(manager.observeNetworks()
                    .subscribe(networks -> {
                                setNetworks(networks);
                                // The list is shown at once by onNetworksReceived, then shown a
                                // second time when the device statuses have been filled in.
                                updateDeviceStatus(networks);
                                onNetworksReceived();
                            }
                            , this::updateUnsuccess));
        }
    }

    @Override
    public void detachView(INetworksListScreen view) {
        super.detachView(view);
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // attachView can add to it again.
        compositeDisposable.clear();
        if (statusDisposable != null) statusDisposable.dispose();
    }

    private void onNetworksReceived() {
        getViewState().showNetworks(networkList);
        if (isFirstTryOfGetNetworks) {
            // A size of 1 means only the trailing add-device row exists, so on the first load an
            // empty account goes straight to discovery.
            if (networkList == null || networkList.size() == 1)
                onAddKeenetic(true);
            getViewState().hideLoading();
            isFirstTryOfGetNetworks = false;
        }
    }

    private void updateDeviceStatus(List<NetworkModel> networks) {
        if (statusDisposable!=null) statusDisposable.dispose();
        // Sends one status request per network and merges the results with flatMap. toList waits
        // for all of them before a single refresh. If any request fails, the error is only logged
        // and no refresh happens.
        statusDisposable = Observable.fromIterable(networks)
                .flatMap(network -> manager.retriveDeviceActiveStatus(network.getShortDevicesModel())
                        .flatMap(statuses -> {
                            for (ShortDeviceModel shortDeviceModel : network.getShortDevicesModel()) {
                                // A device whose cid is missing from the returned map is marked
                                // inactive. For example, with statuses {A: true} and devices A and
                                // B, A becomes active and B inactive.
                                shortDeviceModel.setActive(statuses.containsKey(shortDeviceModel.getCid()) ? statuses.get(shortDeviceModel.getCid()) : false);
                            }
                            return Observable.just(network);
                        }))
                .toList()
                .subscribe(
                        updatedNetworks -> onNetworksReceived()
                        , error -> LogHelper.i(error.getMessage()));
    }

    private void setNetworks(List<NetworkModel> networks) {
        LogHelper.d("emptyList: setNetworks, networks.size:" + networks.size());

        // The current network is read once, and each row is flagged as selected when its model
        // equals that network.
        NetworkModel currentNetwork = manager.getCurrentNetwork();

        networkList.clear();
        for (NetworkModel model : networks) {
            if (model.isGlobal()) {
                networkList.add(new GlobalModel(model, model.equals(currentNetwork)));
            } else {
                networkList.add(new LocalModel(model, model.equals(currentNetwork)));
            }
        }

        // Appended after the networks and carrying the stored remember flag, so the row's switch
        // shows the saved state.
        networkList.add(new AddKeeneticNetworkModel(manager.getRememberNetworkFlag()));

    }

    private void updateUnsuccess(Throwable error) {
        getViewState().showError(error);
        error.printStackTrace();
        handleThrowable(error);
        // showContent runs after the error so a screen hidden by the start-network path does not
        // stay blank.
        getViewState().showContent();
    }

    /**
     * Returns null when the row at the position is not a BaseModel, such as the trailing
     * add-device row. A position outside the list makes ArrayList.get throw.
     */
    private NetworkModel getNetworkModelByPosition(int position) {
        NetworkModel model = null;

        if (networkList.get(position) instanceof BaseModel) {
            model = (BaseModel) networkList.get(position);
        }

        return model;
    }

    void onAddGlobalNetwork() {
        getViewState().showSetupNetworkScreen(manager.hasNetworks());
    }

    /**
     * Used for the user's own taps, so discovery is opened with false. The automatic empty-list
     * prompt passes true.
     */
    void onAddKeenetic() {
        onAddKeenetic(false);
    }

    private void onAddKeenetic(boolean addFromNetworksList) {
        getViewState().showDiscovery(addFromNetworksList);
    }

    void onDelete(int position) {
        getViewState().showDeleteAlert(position);
    }

    void onRename(int position) {
        NetworkModel model = getNetworkModelByPosition(position);
        getViewState().showChangeNamePopup(model.getNetworkName(), position);
    }

    void onRename(int position, String networkNewName) {
        final NetworkModel model = getNetworkModelByPosition(position);
        // A position that is not a network row, such as the add-device row, gives no model and
        // nothing is renamed.
        if (model == null) return;
        // Success needs no handling here. A failure is logged, handled by the base class, and
        // shown on the screen.
        addDisposable(
                manager.renameNetwork(model, networkNewName)
                        .subscribe(
                                () -> {
                                },
                                error -> {
                                    error.printStackTrace();
                                    handleThrowable(error);
                                    getViewState().showError(error);
                                }));
    }

    void onDeleteConfirmed(int position) {
        getViewState().logEvent(AnalyticsHelper.EVENT.network_delete);

        final NetworkModel model = getNetworkModelByPosition(position);

        if (model == null) return;

        // Loading stays shown until the delete call emits or fails, and both paths hide it.
        getViewState().showLoading();

        addDisposable(
                manager.deleteNetwork(model)
                        .subscribe(
                                integer -> getViewState().hideLoading(),
                                error -> {
                                    getViewState().showError(error);
                                    getViewState().hideLoading();
                                    handleThrowable(error);
                                }));
    }

    void onRememberSelectedNetworkSwitcthed(boolean isChecked) {
        // Only stores the flag. The next setNetworks reads it back into the add-device row.
        manager.setRememberNetworkFlag(isChecked);
    }

    void onSelectNetwork(int position) {
        NetworkModel model = getNetworkModelByPosition(position);
        if (model == null) return;
        // The chosen network is stored as current before the dashboard opens.
        manager.setCurrentNetwork(model);
        getViewState().showDashboard();
    }

    public void onAccountSelected() {
        getViewState().goToAccount();
    }

    void onHelpClick() {
        addDisposable(
                Observable.zip(
                        zendeskManager.openZendesk().toObservable(),
                        zendeskManager.provideRequestActivityConfig(),
                        (hc, uc) -> {
                            getViewState().showZendesk(hc, uc);
                            return 0;
                        }
                ).subscribe(
                        result -> {
                        },
                        error -> {
                            error.printStackTrace();
                            handleThrowable(error);
                            getViewState().showError(error);
                        }
                )
        );
    }
}
