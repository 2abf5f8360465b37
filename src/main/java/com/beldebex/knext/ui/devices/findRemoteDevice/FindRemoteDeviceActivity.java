/*
 * Lets the user enter a CID and search for a remote device through FindRemoteDevicePresenter,
 * which then drives this activity through the IFindRemoteDeviceScreen callbacks. onCreate must
 * inflate the layout and inject the presenter before attachView, because the presenter field is
 * still null before injection. A failed search shows a not-found dialog, and a found device opens
 * LoginDeviceActivity and finishes this one.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.devices.loginDevice.LoginDeviceActivity;
import com.beldebex.knext.ui.widgets.DeviceNotFoundDialog;

import javax.inject.Inject;

public class FindRemoteDeviceActivity extends MvpActivity implements IFindRemoteDeviceScreen {

    @BindView(R.id.cid)
    protected TextView cid;

    @Inject
    protected FindRemoteDevicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_device);
        dependencyGraph().inject(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.find)
    protected void onFindClick() {
        // Passes the field text as typed, without trimming or checking for an empty value.
        presenter.onFindClick(cid.getText().toString());
    }

    @Override
    public void showDeviceNotFound() {
        DeviceNotFoundDialog deviceNotFoundDialog = new DeviceNotFoundDialog();
        deviceNotFoundDialog.show(getFragmentManager(), null);
    }

    @Override
    public void openConnectDeviceScreen(DeviceModel deviceModel) {
        // The new intent carries every extra of the intent that opened this activity, plus the
        // found model under the key "deviceNodel". Calling finish afterwards removes this screen,
        // so going back from the login screen skips the search.
        Intent intent = new Intent(this, LoginDeviceActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("deviceNodel", deviceModel);
        startActivity(intent);
        finish();
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.addKeeneticCid;
    }
}
