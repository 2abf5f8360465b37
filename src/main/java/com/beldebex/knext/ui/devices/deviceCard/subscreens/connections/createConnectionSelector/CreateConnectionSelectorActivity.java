/*
 * Shows the connection types a router can be given and opens the editor for the one tapped. The
 * presenter is injected in onCreate, attached in onResume with the launching intent and detached
 * in onPause, so the list is rebuilt on each resume. The presenter calls back showConnections,
 * which installs a fresh Adapter, and startConnectionEditor. Row clicks go back to the presenter
 * by position, and a successful editor result closes this screen as well.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

/***
 * Add new connection select screen
 */
public class CreateConnectionSelectorActivity extends MvpActivity implements CreateConnectionSelectorScreen, OnRecyclerItemClickListener {
    /**
     * Request code that ties onActivityResult back to an editor started from this screen.
     */
    private final int RQ_START_EDITOR = 0;

    @Inject
    CreateConnectionSelectorPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_connection_selector);
        showTitle(getString(R.string.activity_create_connection_selector));

        // Injection has to finish here, before onResume uses the presenter.
        dependencyGraph().inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An editor that returns RESULT_OK ends the selection too. Any other result or request
        // code goes to the base class and leaves the list open.
        if(requestCode == RQ_START_EDITOR && resultCode == RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showConnections(ArrayList<ConnectionItem> connectionItems) {
        recyclerView.setAdapter(new Adapter(this, connectionItems));
    }

    @Override
    public void startConnectionEditor(Intent connectionIntent) {
        startActivityForResult(connectionIntent, RQ_START_EDITOR);
    }

    @Override
    public void onItemClick(View v, int position) {
        presenter.startConnectionAtPosition(position);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticConnectionSelect;
    }
}
