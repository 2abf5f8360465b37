/*
 * Lets the user set a new password for the device passed in under the "deviceNodel" extra, then
 * opens whichever next screen the presenter chooses. onResume attaches this screen to the
 * presenter along with that device and wires the OK button to send both password fields. onPause
 * detaches it again, so presenter callbacks reach this screen only between those two calls. Each
 * screen method either shows an alert or starts one follow-up activity, and passes the device on
 * under the same extra key.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.authentication.CloudEnterActivity;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.devices.addFoundDevice.AddFoundDeviceActivity;
import com.beldebex.knext.ui.searchDevices.RouterWithoutInternetAlertActivity;
import com.beldebex.knext.ui.setupMaster.webView.SetupMasterWebViewActivity;
import com.beldebex.knext.ui.widgets.ConfirmDialog;

import javax.inject.Inject;

public class EmptyPasswordActivity
        extends MvpActivity
        implements
        IEmptyPasswordScreen {

    @BindView(R.id.newPassword) PasswordInput newPassword;
    @BindView(R.id.newPasswordConfirm) PasswordInput newPasswordConfirm;
    @BindView(R.id.btnOk) protected Button btnOk;

    @Inject
    protected EmptyPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_password_enter_new_password);

        // The presenter is taken from the application's dependency graph here, before onResume
        // first uses it.
        presenter = KNextApplication.getDependencyGraph().getEmptyPasswordPresenter();

        showTitle(getString(R.string.activity_empty_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is read from the intent again on every resume and handed to the presenter,
        // which keeps it as the model it changes. If the extra is missing, the presenter gets
        // null.
        presenter.attachView(this, (DeviceModel)getIntent().getSerializableExtra("deviceNodel"));
        // Both fields are read as strings when the button is clicked, not when the listener is
        // set. Checking for empty or unequal values is left to the presenter.
        btnOk.setOnClickListener(view -> presenter.onConfirm(newPassword.getText().toString(), newPasswordConfirm.getText().toString()));
    }

    @Override
    protected void onPause() {
        LogHelper.d("EmptyPasswordActivity onPause");
        super.onPause();
        // This pairs with the attach in onResume, so the presenter never holds this screen across
        // a pause.
        presenter.detachView(this);
    }

    @Override
    public void showPasswordsMismatch() {
        showAlertError(getString(R.string.activity_change_password_are_not_match));
    }

    @Override
    public void goAddDevice(DeviceModel deviceModel) {
        Intent goAddDeviceIntent = new Intent(this, AddFoundDeviceActivity.class);
        goAddDeviceIntent.putExtra("deviceNodel", deviceModel);
        startActivity(goAddDeviceIntent);
        // Finishing this screen means pressing back on the add-device screen does not return to
        // password entry.
        finish();
    }

    @Override
    public void showRouterWithoutInternetAlertActivity(DeviceModel deviceModel) {
        Intent intent = new Intent(new Intent(this, RouterWithoutInternetAlertActivity.class));
        intent.putExtra("deviceNodel", deviceModel);
        // Unlike goAddDevice, this screen is not finished, so it stays beneath the alert screen.
        startActivity(intent);
    }

    @Override
    public void showHaveInternetNoAccAlert() {
        // The positive button calls presenter.startLogIn, which comes back into startLogIn on this
        // screen.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                presenter::startLogIn,
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg)
        );
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void startLogIn() {
        Intent startLogin = new Intent(this, CloudEnterActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the current task, so the login screen becomes
        // the root and back cannot return here.
        startLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startLogin);
    }

    @Override
    public void startInternetSetupMaster(DeviceModel deviceModel) {
        Intent intent = new Intent(new Intent(this, SetupMasterWebViewActivity.class));
        intent.putExtra("deviceNodel", deviceModel);
        startActivity(intent);
    }
}
