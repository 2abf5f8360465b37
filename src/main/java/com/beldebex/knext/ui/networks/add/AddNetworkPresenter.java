/*
 * Builds the device picker for a new network and creates that network. From construction it
 * listens to the networks stream and, on each emission, rebuilds a header-plus-devices list from
 * every non-global network and pushes it to the view. Checking a device unchecks devices of other
 * networks, so checked devices share one network. Saving adds the network by name, moves any
 * checked devices into it, then goes to device search if it was the first network or closes the
 * screen otherwise. The three subscriptions are kept in fields and disposed in onDestroy.
 */
package com.beldebex.knext.ui.networks.add;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.NetworkModel;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.networks.add.recycler.model.AddNetworkHolderScreen;
import com.beldebex.knext.ui.networks.add.recycler.model.DeviceItemModel;
import com.beldebex.knext.ui.networks.add.recycler.model.HeaderItemModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class AddNetworkPresenter extends BasePresenter<IAddNetworkScreen> {
    private NetworksManager manager;
    private ArrayList<AddNetworkHolderScreen> devicesList = new ArrayList<>();
    private Disposable migrateDevicesDisposable;
    private Disposable createNetworkDisposable;
    private Disposable networksDisposable;

    public AddNetworkPresenter(NetworksManager networksManager) {
        manager = networksManager;
        // Subscribing in the constructor builds the list before any view attaches.
        subscribeForNetworks();
    }

    @Override
    public void attachView(IAddNetworkScreen view) {
        super.attachView(view);
        // Each attach asks the manager to fetch networks again; the result is discarded and errors
        // go to handleThrowable.
        manager.retreiveNetworks().subscribe(this::ignoreResult, this::handleThrowable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending create, migrate or networks callbacks from reaching a
        // destroyed presenter.
        if (createNetworkDisposable != null && !createNetworkDisposable.isDisposed()) {
            createNetworkDisposable.dispose();
        }

        if (migrateDevicesDisposable != null && !migrateDevicesDisposable.isDisposed()) {
            migrateDevicesDisposable.dispose();
        }

        if (networksDisposable != null && !networksDisposable.isDisposed()) {
            networksDisposable.dispose();
        }

    }

    void onCheckChanged(int position, boolean isChecked) {
        DeviceItemModel deviceSelected = (DeviceItemModel) devicesList.get(position);
        deviceSelected.setChecked(isChecked);
        //sync other items
        for (int i = 0; i < devicesList.size(); i++) {
            AddNetworkHolderScreen model = devicesList.get(i);

            // view type 1 is a device item
            if (model.getViewType() == 1) {
                DeviceItemModel deviceItemModel = (DeviceItemModel) model;
                // Uids are compared ignoring case. For example, checking a device of network A
                // unchecks and redraws every device row of network B, while rows of A keep their
                // state.
                if (!deviceItemModel.getNetworkUid().equalsIgnoreCase(deviceSelected.getNetworkUid())) {
                    deviceItemModel.setChecked(false);
                    getViewState().updateRecyclerItem(i);
                }
            }
        }
    }

    void onSaveNetworkClick(String name) {
        LogHelper.d("onSave " + name);
        getViewState().showLoading();
        ArrayList<String> selectedDevices = new ArrayList<>();
        // Every checked device belongs to one network because of onCheckChanged, so the uid of the
        // last checked one serves for all of them.
        String selectedNetworkUid = "";

        //Создаем список устройств
        for (AddNetworkHolderScreen model : devicesList) {
            if (model.getViewType() == 1) {
                DeviceItemModel deviceItemModel = (DeviceItemModel) model;
                if (deviceItemModel.isChecked()) {
                    selectedDevices.add(deviceItemModel.getCid());
                    selectedNetworkUid = deviceItemModel.getNetworkUid();
                }
            }
        }

        // Read before the network is added, so it tells whether any network existed beforehand.
        final boolean isFirstNetwork = !manager.hasNetworks();
        final String finalSelectedNetworkUid = selectedNetworkUid;

        createNetworkDisposable = manager
                .addNetwork(name)
                .subscribe(
                        networkModel -> {
                            //Если выбраны устройства, переносим их в созданную сеть
                            if (selectedDevices.size() > 0) {
                                // Migration starts only after the network exists, because it needs
                                // the returned networkModel; success is reported only once the
                                // migration also completes.
                                migrateDevicesDisposable = manager
                                        .deviceMultiset(networkModel,
                                                finalSelectedNetworkUid,
                                                selectedDevices)
                                        .subscribe(
                                                integer -> createSuccess(isFirstNetwork),
                                                this::createUnsuccess);
                            } else {
                                // With no devices checked, the new network is created empty and
                                // the flow ends here.
                                createSuccess(isFirstNetwork);
                            }
                        },
                        this::createUnsuccess);
    }

    /**
     * Hides the spinner first; true leads to device search and false closes this screen.
     */
    private void createSuccess(boolean isFirstNetwork) {
        getViewState().hideLoading();
        if (isFirstNetwork) {
            getViewState().goToDeviceSearch();
        } else {
            getViewState().close();
        }
    }

    private void createUnsuccess(Throwable throwable) {
        throwable.printStackTrace();
        getViewState().hideLoading();
        handleThrowable(throwable);
    }

    private void ignoreResult() {
    }

    private void ignoreResult(Object result) {
    }

    private void subscribeForNetworks() {
        networksDisposable = manager.observeNetworks()
                .subscribe(
                        this::updateNetworks,
                        this::handleThrowable);
    }

    private void updateNetworks(List<NetworkModel> networks) {
        // The list is rebuilt from scratch on each emission: one header at index 0, then one
        // device row for each device of each non-global network, each row tagged with its network
        // uid.
        devicesList.clear();
        devicesList.add(new HeaderItemModel());
        for (NetworkModel model : networks) {
            if (!model.isGlobal()) {
                for (ShortDeviceModel device : model.getShortDevicesModel()) {
                    devicesList.add(new DeviceItemModel(device, model.getUid()));
                }
            }
        }

        getViewState().showDevices(devicesList);
    }
}
