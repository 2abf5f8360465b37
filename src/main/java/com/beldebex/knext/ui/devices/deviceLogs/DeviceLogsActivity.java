/*
 * Shows a device's log entries in a list with pull-to-refresh, an options menu for filtering and
 * clearing, and a single-choice filter dialog. onCreate reads the DeviceModel extra, injects the
 * presenter and attaches itself with that model. The presenter then drives the screen through
 * showLogs and showSortDialog, and each user action (swipe, menu item, dialog choice) is passed
 * back to it. Lifecycle calls onResume and onDestroy are forwarded so the presenter can reload
 * logs and stop its online-status subscription.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.LayoutHelper;
import com.beldebex.knext.helpers.MenuHelper;
import com.beldebex.knext.models.DeviceLogEntry;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.MvpActivity;

import java.util.List;

import javax.inject.Inject;

public class DeviceLogsActivity extends MvpActivity implements IDeviceLogsScreen, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    public DeviceLogsPresenter presenter;

    @BindView(R.id.lvLogs)
    protected ListView lvLogs;
    @BindView(R.id.srlRefresh)
    protected SwipeRefreshLayout srlRefresh;

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticLogs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_logs);

        // The extra is read under the key "deviceNodel". If it is absent, the cast yields null and
        // the toString call on the next line throws, so callers must put a DeviceModel under
        // exactly this key.
        DeviceModel deviceModel = (DeviceModel)getIntent().getSerializableExtra("deviceNodel");
        LogHelper.d("Extra device model: " + deviceModel.toString());

        // Injection must come before attachView, because presenter stays null until the injector
        // assigns it.
        dependencyGraph().inject(this);
        presenter.attachView(this, deviceModel);


        // onScroll fires on every scroll step, so the refresh gesture is switched on and off
        // continuously as the list moves.
        lvLogs.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                // Pull-to-refresh is allowed only while the list is scrolled to the top
                srlRefresh.setEnabled(LayoutHelper.listIsAtTop(lvLogs));

            }
        });

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes the presenter request the logs again.
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLogs(List<DeviceLogEntry> logs) {
        LogHelper.d("show logs: " + logs.size());

        // A new adapter is built on every call, so the previous rows are replaced rather than
        // updated in place.
        lvLogs.setAdapter(new DeviceLogsAdapter(logs, this));

        LayoutHelper.setListViewHeightBasedOnChildren(lvLogs);
    }

    @Override
    public void onRefresh() {
        presenter.refreshLogs();
        // The swipe spinner is cleared right after the request starts. Progress of the load itself
        // is shown separately through the presenter's showLoading and hideLoading calls on the
        // view state.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_device_logs_actions, menu);
        MenuHelper.changeMenuIconColor(menu, R.id.action_sort, getColorInt(R.color.base_icon_tint));
        MenuHelper.changeMenuIconColor(menu, R.id.action_clear_logs, getColorInt(R.color.base_icon_tint));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sort and clear are handled here and consume the event by returning true; every other
        // item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_sort:
                presenter.onSortRuleChangeClick();
                return true;
            case R.id.action_clear_logs:
                presenter.clearLogs();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showSortDialog(String[] sortNames, int ordinal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // ordinal preselects the current rule, and the clicked index i is sent back as the new
        // ordinal. For example, picking the second entry gives 1, which the presenter maps to
        // ERROR.
        builder.setSingleChoiceItems(sortNames, ordinal, (dialogInterface, i) -> {
            presenter.onSortRuleChange(i);
            dialogInterface.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
