/*
 * Shows the firmware screen for one device: a pull-to-refresh list of firmware components, plus
 * dialogs for component details, the changelog, update confirmation and install progress. The
 * activity only renders, and its injected presenter does the work. The presenter is attached on
 * each resume and loads data then. List rows call back into the presenter for checkbox changes and
 * clicks. A refresh gesture asks the presenter to reload, and the presenter answers through
 * updateAdapterData. Pausing detaches the presenter and drops the progress dialog, and stopping
 * disposes the presenter's running subscriptions.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.ComponentsAdapter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.FirmwareRecyclerItem;
import com.beldebex.knext.ui.widgets.FirmwareComponentInfoDialog;
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class FirmwareActivity extends MvpActivity implements IFirmwareScreen {
    /**
     * Intent extra key; the presenter reads the device model from it with getSerializableExtra
     * when the view attaches.
     */
    public static final String EXTRA_DEVICE_MODEL = "EXTRA_DEVICE_MODEL";

    /*views*/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    FirmwarePresenter presenter;
    /**
     * Kept so successive progress ticks reuse one dialog; it is null again after a pause.
     */
    private HorizontalProgressDialogFragment progressDialogFragment;

    private ComponentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware);

        // The presenter field stays null until this runs, and onResume dereferences it.
        dependencyGraph().inject(this);

        showTitle(getString(R.string.activity_firmware));

        swipeRefreshLayout.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red);
        // Pull-to-refresh reloads with the currently selected sandbox and without the full-screen
        // loading overlay; updateAdapterData clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::updateNetworkInfo);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attaching here rather than in onCreate means a fresh load with no sandbox selected every
        // time the screen returns to the foreground.
        presenter.attachView(this, getIntent());

    }

    @Override
    protected void onPause() {

        // The dialog is dismissed on pause. If progress ticks arrive again, showInstallingProgress
        // builds a new one because the field is null.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
            progressDialogFragment = null;
        }

        super.onPause();

        presenter.detachView(this);

    }

    @Override
    protected void onStop() {

        super.onStop();

        // Disposes the subscriptions the presenter holds, including the one-second progress
        // polling, so updates stop once the screen is no longer visible.
        presenter.onDestroy();

    }

    @Override
    public void setAdapter(ArrayList<FirmwareRecyclerItem> arrayList) {

        // Rows report checkbox changes and clicks with their adapter position. The presenter uses
        // that position as an index into the list passed in here, where position 0 is the header
        // row.
        adapter = new ComponentsAdapter(
                arrayList,
                presenter::onCheckChanged,
                presenter::onItemClick
        );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void updateAdapterData() {

        adapter.notifyDataSetChanged();

        // Called after a full reload, so a pull-to-refresh spinner is stopped here; single-row
        // updates leave the spinner alone.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void updateAdapterData(int position) {

        adapter.notifyItemChanged(position);

    }

    @Override
    public void showComponentInfo(ComponentItem componentItem) {

        FirmwareComponentInfoDialog.newInstance(componentItem.getComponentInfo()).show(getFragmentManager(), "component");

    }

    @Override
    public void showChangeLog(String version, String changelog) {

        new AlertDialog.Builder(this)
                .setTitle(version)
                .setMessage(changelog)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                })
                .show();

    }

    @Override
    public void showUpdateAlert() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_firmware_version_update_alert_title)
                .setMessage(R.string.activity_firmware_version_update_alert_body)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.updateConfirmed())
                .setNegativeButton(R.string.no, null)
                .show();

    }

    @Override
    public void showInstallingProgress(int progress) {

        // Created when absent or no longer added, then reused for each one-second progress tick;
        // later ticks only move the bar.
        if (progressDialogFragment == null || !progressDialogFragment.isAdded()) {
            progressDialogFragment = HorizontalProgressDialogFragment.newInstance(R.string.activity_firmware_installing_title);
            progressDialogFragment.setCancelable(true);
            progressDialogFragment.setInfoText(getString(R.string.activity_firmware_installing_info));
            progressDialogFragment.show(getFragmentManager(), "firmwareLoading");
        }

        progressDialogFragment.setProgress(progress);

    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticFirmware;
    }

    private void updateNetworkInfo() {

        presenter.updateData();

    }

}
