/*
 * Shows the connection types a user can create and opens the editor for the one tapped. On every
 * resume the presenter is attached with the launching intent, which makes it load firmware info
 * and call back showConnections. A tap goes through onItemClick to the presenter, which calls back
 * startConnectionEditor with the chosen intent. When that editor returns RESULT_OK, this screen
 * closes as well.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateConnectionSelectorActivity extends MvpActivity implements CreateConnectionSelectorScreen, OnRecyclerItemClickListener {

    @Inject
    CreateConnectionSelectorPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code used only to recognise the editor's result in onActivityResult.
     */
    private final int RQ_START_EDITOR = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_connection_selector);
        showTitle(getString(R.string.activity_create_connection_selector));
        dependencyGraph().inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each attach starts a new firmware load, so coming back from an editor rebuilds the list.
        presenter.attachView(this, getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the attach in onResume, so the presenter is attached only while the screen is
        // in the foreground.
        presenter.detachView(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other result goes to the superclass, so a cancelled editor leaves this list open.
        if (requestCode == RQ_START_EDITOR && resultCode == RESULT_OK) {
            finish();
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showConnections(ArrayList<ConnectionItem> values) {
        // A new adapter replaces any earlier one each time results arrive.
        recyclerView.setAdapter(new Adapter(this, values));
    }

    @Override
    public void startConnectionEditor(Intent intent) {
        startActivityForResult(intent, RQ_START_EDITOR);
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.startConnectionAtPosition(position);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticConnectionSelect;
    }
}
