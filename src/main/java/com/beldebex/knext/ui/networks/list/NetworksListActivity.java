/*
 * Shows the user's networks in a vertical list and forwards each tap, long press, switch toggle
 * and menu choice to a presenter taken from the application's dependency graph. The presenter
 * answers through the INetworksListScreen methods below, which refresh the list, open dialogs or
 * start other activities. The presenter is attached in onResume, with an optional network id read
 * once from the launching intent, and detached in onPause. The presenter always appends an
 * add-device row after the networks, so a list of size one means there are no networks: the
 * recycler is hidden and the empty placeholder is shown instead.
 */
package com.beldebex.knext.ui.networks.list;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.ActivityWithLeftMenu;
import com.beldebex.knext.ui.dashboard.DashboardActivity;
import com.beldebex.knext.ui.networks.add.AddNetworkActivity;
import com.beldebex.knext.ui.networks.list.recycler.NetworksAdapter;
import com.beldebex.knext.ui.networks.list.recycler.model.NetworksHolderScreen;
import com.beldebex.knext.ui.profile.ProfileActivity;
import com.beldebex.knext.ui.warnings.OldVersionMyKeeneticActivity;
import com.beldebex.knext.ui.widgets.GetTextDialog;

import java.util.ArrayList;

import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterUiConfig;

public class NetworksListActivity extends ActivityWithLeftMenu implements INetworksListScreen {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.clNoDevices)
    protected ConstraintLayout clNoDevices;

    private NetworksListPresenter presenter;

    private NetworksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogHelper.d("NetworksListActivity onCreate");

        setContentView(R.layout.activity_networks_list);

        showTitle(getString(R.string.activity_networks_list_title));
        // Each of the three adapter callbacks is routed to a private handler below, so all row
        // input goes through the view-type dispatch in onClick, onLongClick and onCheckedChanged.
        adapter = new NetworksAdapter((view, position) -> onClick(view, position), (view, position) -> onLongClick(view, position), (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // The presenter must be set here because onResume attaches it right after onCreate.
        presenter = KNextApplication.getDependencyGraph().getNetworksListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the start-network extra is present, the presenter waits for that network and opens
        // the dashboard instead of showing the list.
        presenter.attachView(this, getIntent().hasExtra("EXTRA_START_NETWORK") ? getIntent().getStringExtra("EXTRA_START_NETWORK") : null);
        // The extra is removed after the first use, so a later resume, such as returning from
        // another screen, shows the list instead of jumping to the dashboard again.
        getIntent().removeExtra("EXTRA_START_NETWORK");
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.screen_networks);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching also clears the presenter's network and status subscriptions.
        presenter.detachView(this);
    }

    @OnClick(R.id.btnAddKeenetic)
    void addKeenetic() {
        presenter.onAddKeenetic();
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_networks_adddevice);
    }

    @OnClick(R.id.ibHelp)
    void onHelpClick() {
        presenter.onHelpClick();
    }

    /**
     * A row that is being removed or is not yet laid out reports NO_POSITION, so the guard stops
     * that value from reaching getItemViewType. View types 0 and 1 both select the network at the
     * position, type 2 adds a global network, and type 3 is the add-device row.
     */
    private void onClick(View view, int position) {
        if (position==RecyclerView.NO_POSITION) return;
        switch (adapter.getItemViewType(position)) {
            case 0:
                presenter.onSelectNetwork(position);
                break;
            case 1:
                presenter.onSelectNetwork(position);
                break;
            case 2:
                presenter.onAddGlobalNetwork();
                break;
            case 3:
                // The help button and the rest of the type 3 row share this listener, so the
                // clicked view's id decides whether help opens or device discovery starts.
                if (view.getId() == R.id.ibHelp) {
                    onHelpClick();
                } else {
                    presenter.onAddKeenetic();
                    AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_networks_adddevice);
                }
                break;
        }
    }

    /**
     * Only the remember-network switch is handled, and the presenter just stores its state. Other
     * buttons are ignored.
     */
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_remember_network:
                presenter.onRememberSelectedNetworkSwitcthed(isChecked);
        }
    }

    /**
     * Only network rows (types 0 and 1) open the rename/delete popup and report the long press as
     * handled with true. All other types return false.
     */
    private boolean onLongClick(View view, int position) {
        switch (adapter.getItemViewType(position)) {
            case 0:
                showPopupActions(view, position);
                return true;
            case 1:
                showPopupActions(view, position);
                return true;
            case 2:
                return false;
            case 3:
                return false;
        }
        return false;
    }

    /**
     * The popup is anchored to the pressed row, and the captured position is passed to the
     * presenter when an action is picked.
     */
    private void showPopupActions(View view, int position) {
        final PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()){
                case R.id.action_rename:
                    presenter.onRename(position);
                    return true;

                case R.id.action_delete:
                    presenter.onDelete(position);
                    return true;

            }
            return false;
        });
        popup.getMenuInflater().inflate(R.menu.network_devices_one_device_actions, popup.getMenu());
        popup.show();
    }

    @Override
    public void showChangeNamePopup(String currentValue, int position) {
        // The dialog is prefilled with the current name. The entered text goes to the two-argument
        // onRename with the same row position.
        GetTextDialog
                .newInstance(getString(R.string.activity_device_card_dialog_nameEdit_title),
                        currentValue,
                        input -> presenter.onRename(position, input),
                        null)
                .show(getFragmentManager(), "GetTextDialog");
    }

    @Override
    public void showNetworks(ArrayList<NetworksHolderScreen> networks) {
        adapter.updateNetworkList(networks);
        // With two networks the list holds three entries and stays visible. With none it holds
        // only the add-device row (size 1), so it is hidden.
        recyclerView.setVisibility(networks.size()==1? View.GONE : View.VISIBLE);
        // The side drawer is enabled only while at least one network exists.
        setDrawerState(networks.size() != 1);
        clNoDevices.setVisibility(networks.size() == 1 ? View.VISIBLE : View.GONE);
        showContent();
    }

    @Override
    public void showSetupNetworkScreen(boolean hasNetworks) {
        Intent intent = new Intent(this, AddNetworkActivity.class);
        // Tells the add-network screen whether the account already has networks, as reported by
        // the presenter from the manager.
        intent.putExtra("hasNetworks", hasNetworks);
        startActivity(intent);
    }

    @Override
    public void showDashboard() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard does not
        // return to this list.
        startActivity(new Intent(this, DashboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showDiscovery(boolean fromNetworksList) {
        Intent intent = new Intent(this, OldVersionMyKeeneticActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_ADD_FROM_NETWORKS_LIST", true);
        startActivity(intent);
    }

    @Override
    public void showDeleteAlert(int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_networks_list_delete_alert_title)
                .setMessage(R.string.activity_networks_list_delete_alert_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.onDeleteConfirmed(position))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void goToAccount() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_networks_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_account:
                presenter.onAccountSelected();
                return true;
        }

        // Items other than the account action are passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.network;
    }

    @Override
    public void showZendesk(HelpCenterUiConfig.Builder builder, UiConfig requestUiConfig) {
        // The builder and request config come from the presenter's onHelpClick, which waits for
        // both before calling this method.
        builder.show(this, requestUiConfig);
    }
}
