/*
 * Shows the list of connected devices in a RecyclerView and lets the user choose how that list is
 * sorted and grouped. The injected presenter is attached in onResume and detached in onPause, and
 * while attached it drives the screen through showDevices, setHideUnregDevices and
 * setPresentationType. The adapter sends two things back: a device tap opens the device card, and
 * a hide-flag change goes to the presenter. The options menu opens a single-choice dialog of
 * presentation types from the injected factory, and the chosen type and its index go back to the
 * presenter.
 */
package com.beldebex.knext.ui.connectedDevices.list.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.MenuHelper;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.base.ActivityWithLeftMenu;
import com.beldebex.knext.ui.connectedDevices.card.ConnectedDeviceCardActivity;
import com.beldebex.knext.ui.connectedDevices.list.ConnectedDevicesPresenter;
import com.beldebex.knext.ui.connectedDevices.list.ConnectedDevicesScreen;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationType;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationTypesFactory;
import com.beldebex.knext.ui.connectedDevices.list.view.recycler.ConnectedDevicesAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConnectedDevicesActivity
        extends ActivityWithLeftMenu
        implements ConnectedDevicesScreen {

    @BindView(R.id.devices) protected RecyclerView recyclerView;
    @Inject protected ConnectedDevicesPresenter presenter;
    @Inject protected PresentationTypesFactory presentationTypesFactory;

    /**
     * Created once in onCreate and kept for the life of the activity; every change pushed by the
     * presenter goes through it.
     */
    private ConnectedDevicesAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_devices);
        // Injection must run before the adapter is built, because the bound reference
        // presenter::onHideUnregDevicesChange reads the presenter at that moment and would throw a
        // NullPointerException if it were still null.
        dependencyGraph().inject(this);

        adapter = new ConnectedDevicesAdapter(
                this::startDeviceCard,
                presenter::onHideUnregDevicesChange
        );
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showTitle(getString(R.string.activity_connected_devices_title));
    }

    @Nullable
    @Override
    public ConnectedDevicesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with attachView in onResume, so the presenter holds this screen only while it is
        // in the foreground.
        presenter.detachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the rows once the screen is no longer visible; onResume hides the list and the
        // presenter refills it.
        adapter.setDevices(new ArrayList<>());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the list hidden until the presenter delivers data, because only showDevices makes
        // it visible again.
        recyclerView.setVisibility(View.GONE);
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_connected_devices_actions, menu);
        MenuHelper.changeMenuIconColor(menu, R.id.action_select_presentation_type, getColorInt(R.color.base_icon_tint));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_select_presentation_type:
                showPresentationTypeDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Reached only for the presentation-type item; returning true marks the menu event as
        // handled.
        return true;
    }

    @Override
    public void showDevices(List<ConnectedDevice> devices, boolean isHideUnregDevices) {
        adapter.setDevices(devices, isHideUnregDevices);
        // Visibility is restored only after the adapter has the new data, so stale or empty rows
        // are not shown in between.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHideUnregDevices(boolean isHideUnregDevices) {
        adapter.setHideUnregDevices(isHideUnregDevices);
    }

    @Override
    public void startDeviceCard(ConnectedDevice device) {
        LogHelper.d("startDeviceCard");
        Intent intent = new Intent(this, ConnectedDeviceCardActivity.class);
        // The card activity has to read the device back with this same extra key.
        intent.putExtra("connectedDevice", device);
        startActivity(intent);
    }

    public void showPresentationTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        PresentationType[] presentationTypes = presentationTypesFactory.getPresentationTypes();

        // The names array is built in the same order as presentationTypes, so the tapped index
        // selects both the label and the type; the checked row is the presenter's stored position.
        builder.setSingleChoiceItems(
                presentationTypesToNames(presentationTypes),
                presenter.getSelectedPresentationTypePosition(), (dialog, selected) -> {
                    presenter.onPresentationTypeSelected(presentationTypes[selected], selected);
                    dialog.dismiss();
                });
        builder.create().show();
    }

    private String[] presentationTypesToNames(PresentationType[] presentationTypes) {
        String[] names = new String[presentationTypes.length];
        for (int i = 0; i < presentationTypes.length; i++) {
            names[i] = presentationTypes[i].getName();
        }
        return names;
    }

    @Override
    public void setPresentationType(PresentationType type) {
        adapter.setSortRule(type.getSortRule());
        adapter.setGroupMaker(type.getGroupMaker());

        // Scrolls to the top only when there are rows, since the re-sorted list would otherwise
        // stay at the old scroll offset.
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.connectedDevicesList;
    }
}
