/*
 * Screen for creating a network and picking devices to move into it. onCreate sets up the toolbar,
 * takes the presenter from the dependency graph, wires a list adapter whose save and checkbox
 * callbacks go to that presenter, and attaches itself as the view last. The presenter then sends
 * rows through showDevices and single-row refreshes through updateRecyclerItem. On success it
 * sends the user on to device search.
 */
package com.beldebex.knext.ui.networks.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.networks.add.recycler.AddNetworkAdapter;
import com.beldebex.knext.ui.networks.add.recycler.model.AddNetworkHolderScreen;
import com.beldebex.knext.ui.warnings.OldVersionMyKeeneticActivity;

import java.util.ArrayList;

public class AddNetworkActivity extends MvpActivity implements IAddNetworkScreen {
    /**
     * Intent extra read in setupToolBar: true shows only the back arrow, while a missing extra
     * counts as false and hides the action bar.
     */
    public static final String HAS_NETWORKS = "hasNetworks";
    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;

    private AddNetworkPresenter presenter;
    private AddNetworkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_network);
        setupToolBar();

        presenter = dependencyGraph().getAddNetworkPresenter();
        adapter = new AddNetworkAdapter(presenter::onSaveNetworkClick,
                (view, position, checked) -> onCheckChanged(view, position, checked));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Attaching after the adapter exists means view commands such as showDevices find the
        // adapter ready.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter as the activity is destroyed.
        presenter.detachView(this);
    }

    private void setupToolBar() {
        if (getIntent().getBooleanExtra(HAS_NETWORKS, false)) {
            actionBarShowOnlyArrow();
        } else {
            hideActionBar();
        }
    }

    /**
     * The checkbox view is dropped; only the row position and the new checked state reach the
     * presenter.
     */
    private void onCheckChanged(View view, int position, boolean b) {
        presenter.onCheckChanged(position, b);
    }

    @Override
    public void goToDeviceSearch() {
        LogHelper.d("goToDeviceSearch");
        startActivity(new Intent(this, OldVersionMyKeeneticActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // finish() removes this screen, so pressing back from device search does not return to it.
        finish();
    }

    @Override
    public void showDevices(ArrayList<AddNetworkHolderScreen> list) {
        adapter.updateDevicesList(list);
    }

    @Override
    public void updateRecyclerItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.networkAdd;
    }
}
