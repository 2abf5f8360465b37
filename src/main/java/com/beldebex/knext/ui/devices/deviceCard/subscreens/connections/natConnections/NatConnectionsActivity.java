/*
 * Screen listing a device's NAT connections: it injects its presenter, sets up a vertical list
 * with dividers, and hands each update the presenter pushes to the adapter or to a dialog. The
 * presenter is attached in onResume with the launching intent, which carries the device under
 * EXTRA_DEVICE_MODEL, and detached in onPause, so its polling runs only while the screen is in the
 * foreground. The sort menu item asks the presenter for the field labels, and the index the user
 * taps goes back to the presenter, which re-sorts and pushes the list again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.NatConnection;
import com.beldebex.knext.ui.base.MvpActivity;

import java.util.List;

import javax.inject.Inject;

public class NatConnectionsActivity extends MvpActivity implements NatConnectionsScreen {

    public static final String EXTRA_DEVICE_MODEL = "EXTRA_DEVICE_MODEL";

    @BindView(R.id.connections)
    RecyclerView connections;

    @Inject
    NatConnectionsPresenter presenter;

    private NatConnectionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nat_connections);
        showTitle(getString(R.string.activity_nat_connections));


        // Injection has to finish in onCreate because onResume and the menu handler both call the
        // presenter field.
        dependencyGraph().inject(this);

        // The adapter starts with an empty list, so the screen shows no rows until the first poll
        // result arrives.
        adapter = new NatConnectionsAdapter();
        connections.setAdapter(adapter);
        connections.setLayoutManager(new LinearLayoutManager(NatConnectionsActivity.this));
        connections.addItemDecoration(new DividerItemDecoration(NatConnectionsActivity.this,
                DividerItemDecoration.VERTICAL));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_nat_connections, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_sort:
                presenter.onSortClicked();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // Only the sort item is consumed here; every other id falls through to the superclass in
        // the default branch.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this, getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    //region NatConnectionsScreen
    @Override
    public void showConnections(List<NatConnection> connections) {
        adapter.setConnections(connections);
    }

    @Override
    public void showSelectSortDialog(List<String> sortFields) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NatConnectionsActivity.this);
        builder.setTitle(R.string.activity_nat_connections_select_sort_type)
                .setItems(sortFields.toArray(new String[sortFields.size()]), (dialog, which) -> presenter.onSortFieldSelected(which));
        builder.create().show();
    }
    //endregion

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        // Identifies this screen to the analytics helper.
        return AnalyticsHelper.SCREEN.keeneticNat;
    }
}
