/*
 * Lets the user name a discovered device and add it to the account. The screen reads the device
 * from its launching intent and hands it, with the intent, to the injected presenter. After that
 * it only renders what the presenter sends back: the device model, and a jump to the network list
 * when adding placed the device in another network.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.networks.list.NetworksListActivity;

import javax.inject.Inject;

public class AddFoundDeviceActivity extends MvpActivity implements IAddFoundDeviceScreen {

    @Inject
    protected AddFoundDevicePresenter presenter;

    @BindView(R.id.tvFoundedDeviceModel)
    protected TextView tvFoundedDeviceModel;

    @BindView(R.id.etDeviceName)
    protected EditText etDeviceName;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_found_device);
        // Injection must come before attachView, which uses the presenter field.
        dependencyGraph().inject(this);
        // The device arrives as a serializable extra under this exact key; if the extra is
        // missing, the value is null.
        DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceNodel");
        // The whole intent goes along so the presenter can check it for the networks-list extra.
        presenter.attachView(this,deviceModel, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.addKeeneticWithName;
    }

    @OnClick(com.keenetic.kn.R.id.btnAdd)
    protected void onAddClick() {
        // Sends whatever text is typed, empty text included; showDevice prefills the field with
        // the model name.
        presenter.onAdd(etDeviceName.getText().toString());
    }

    @Override
    public void showDevice(DeviceModel deviceModel) {
        tvFoundedDeviceModel.setText(deviceModel.getModel());
        etDeviceName.setText(deviceModel.getModel());
    }


    @Override
    public void openDeviceNetwork(final String networkName) {
        // CLEAR_TOP means that if a network list is already in the task, the screens above it,
        // this one included, are closed, and the list receives the network name to start on.
        startActivity(new Intent(this, NetworksListActivity.class)
                .putExtra("EXTRA_START_NETWORK", networkName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
