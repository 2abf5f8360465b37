/*
 * Activity that edits an L2TP connection profile. onCreate injects the presenter and wires two
 * switches that show or hide the manual IP and DNS sections. On resume the presenter is attached
 * and fills the form through setL2tpData. saveData validates every field, marks bad ones with
 * error icons and hands the values to presenter.save. After a successful save the presenter calls
 * onDataSaved. The delete and increase-priority buttons ask for confirmation before calling the
 * presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.LayoutHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart;

import javax.inject.Inject;

public class L2tpEditorActivity extends ActivityWithViaPart implements L2tpEditorScreen {

    @Inject
    L2tpEditorPresenter presenter;

    @BindView(R.id.swIsAutoDns)
    Switch swIsAutoDns;
    @BindView(R.id.etDns1)
    EditText etDns1;
    @BindView(R.id.etDns2)
    EditText etDns2;
    @BindView(R.id.etDns3)
    EditText etDns3;
    @BindView(R.id.llDNSPart)
    LinearLayout llDNSPart;
    @BindView(R.id.swIpIsAutoSettings)
    Switch swIpIsAutoSettings;
    @BindView(R.id.etIpAddress)
    EditText etIpaddress;
    @BindView(R.id.etRemoteIpaddress)
    EditText etRemoteIpaddress;
    @BindView(R.id.llManualPart)
    LinearLayout llManualPart;
    @BindView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etServiceAddress)
    EditText etServiceAddress;
    @BindView(R.id.cbAutoTCPMSS)
    CheckBox cbAutoTCPMSS;
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l2tp_editor);
        showTitle(getString(R.string.activity_l2tp_editor));
        // The presenter must be injected before onResume attaches it.
        dependencyGraph().inject(this);

        // A switch on means automatic settings and hides the manual fields. Because setChecked
        // also fires these listeners, setL2tpData turning a switch off reveals the matching
        // section.
        swIpIsAutoSettings.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                llManualPart.setVisibility(View.VISIBLE);
            } else {
                llManualPart.setVisibility(View.GONE);
            }
        });
        swIsAutoDns.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                llDNSPart.setVisibility(View.VISIBLE);
            } else {
                llDNSPart.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the positive button calls the presenter; the negative button has no listener, so it
     * just dismisses the dialog.
     */
    @OnClick(R.id.vDelete)
    public void delete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.deleteInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.vIncreasePriority)
    public void increasePriority() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.increasePriorityInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on every resume, and detached in onPause. Only the first resume passes the
        // intent to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released here rather than in onPause, since it is reattached on every
        // resume.
        presenter.onDestroy();
    }

    /**
     * Starts from the via part's validity, then runs every check without stopping early, so all
     * bad fields get error icons at once. Values left null mean automatic: IP when auto settings
     * are on, DNS when auto DNS is on.
     */
    @Override
    public void saveData() {
        boolean isCorrect = super.isViaCorrect();
        String dns1 = null, dns2 = null, dns3 = null, ip = null, remoteIp = null,
                username, password, authenticationMethod = null, serviceAddress;

        OneInterface via = getVia();

        String description = etInterfaceDescription.getText().toString();
        boolean isActive = swIsActive.isChecked();
        boolean isUsedByInternet = swIsUsedForInternet.isChecked();
        boolean isTcpmss = cbAutoTCPMSS.isChecked();

        username = etUsername.getText().toString();
        password = etPassword.getText().toString();
        serviceAddress = etServiceAddress.getText().toString();

        // The service address is required; any non-empty text passes here.
        if (serviceAddress.length() == 0) {
            LayoutHelper.showErrorIcon(etServiceAddress);
            isCorrect = false;
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        // In manual mode the local IP must be valid, while the remote IP may be empty.
        if (!swIpIsAutoSettings.isChecked()) {
            ip = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(ip)) {
                LayoutHelper.showErrorIcon(etIpaddress);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }

            remoteIp = etRemoteIpaddress.getText().toString();
            if (remoteIp.length() != 0 && !ValidationHelper.isIpAddressValid(remoteIp)) {
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress);
            }
        }

        // Maps the spinner position to the value sent. Example: position 2 gives "chap". Position
        // 0, and any position past 4, leaves null.
        switch (spAuthenticationMethod.getSelectedItemPosition()) {
            case 0:
                authenticationMethod = null;
                break;
            case 1:
                authenticationMethod = "pap";
                break;
            case 2:
                authenticationMethod = "chap";
                break;
            case 3:
                authenticationMethod = "mschap";
                break;
            case 4:
                authenticationMethod = "mschap-v2";
                break;
        }

        // Username and password are checked whatever authentication method is selected.
        if (!ValidationHelper.isLoginValid(username)) {
            isCorrect = false;
            LayoutHelper.showErrorIcon(etUsername);
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        if (!ValidationHelper.isPasswordValid(password)) {
            isCorrect = false;
            LayoutHelper.showErrorIcon(etPassword);
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        if (!swIpIsAutoSettings.isChecked()) {
            ip = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(ip)) {
                LayoutHelper.showErrorIcon(etIpaddress);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }

            remoteIp = etRemoteIpaddress.getText().toString();
            if (remoteIp.length() != 0 && !ValidationHelper.isIpAddressValid(remoteIp)) {
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress);
            }
        }

        // Each DNS field is optional, and an empty field is passed on as an empty string rather
        // than null.
        if (!swIsAutoDns.isChecked()) {
            dns1 = etDns1.getText().toString();
            dns2 = etDns2.getText().toString();
            dns3 = etDns3.getText().toString();

            if (!dns3.isEmpty() && !ValidationHelper.isIpAddressValid(dns3)) {
                LayoutHelper.showErrorIcon(etDns3);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns3);
            }

            if (!dns2.isEmpty() && !ValidationHelper.isIpAddressValid(dns2)) {
                LayoutHelper.showErrorIcon(etDns2);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns2);
            }

            if (!dns1.isEmpty() && !ValidationHelper.isIpAddressValid(dns1)) {
                LayoutHelper.showErrorIcon(etDns1);
                isCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns1);
            }
        }

        if (isCorrect) {
            // spSchedule comes from the base activity; its selected position is passed as the
            // schedule.
            presenter.save(dns1, dns2, dns3, ip, remoteIp, via, description, isActive,
                    isUsedByInternet, username, password, authenticationMethod, isTcpmss, serviceAddress, spSchedule.getSelectedItemPosition());
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDataChangeListeners() {
    }

    /**
     * Called by the presenter after a successful save; it runs the base activity's save before
     * dataSaved.
     */
    @Override
    public void onDataSaved() {
        super.saveData();
        dataSaved();
    }

    @Override
    public void setProfileStatData(Long upload, Long download, Long packetsUpload,
                                   Long packetsDownload, Long errors) {
        setProfileStat(upload,download,packetsUpload,packetsDownload,errors);
    }


    /**
     * Fills the form from a loaded profile. Null text fields leave the current input untouched.
     */
    @Override
    public void setL2tpData(L2TPManagerProfile profile) {
        initViaPart(profile.interfaceType, profile.name);

        etInterfaceDescription.setText(profile.description);

        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.serviceAddress != null)
            etServiceAddress.setText(profile.serviceAddress);

        if (profile.username != null)
            etUsername.setText(profile.username);

        if (profile.password != null)
            etPassword.setText(profile.password);

        // Matches the spinner entry by comparing lowercased strings with spaces removed. Example:
        // "MSCHAP-v2" and "mschap-v2" both become "mschap-v2". If nothing matches, the selection
        // is left as it was.
        if (profile.authenticationMethod != null) {
            String[] authMethods = getResources().getStringArray(R.array.wifi_authentication_method_list);

            for (int i = 0; i < authMethods.length; i++) {
                if (authMethods[i].toLowerCase().replace(" ", "").equals(profile.authenticationMethod.toLowerCase().replace(" ", "")))
                    spAuthenticationMethod.setSelection(i);
            }
        }

        // Manual IP mode is chosen only when the profile has a non-empty IP, and the remote IP is
        // filled only in that case.
        if (profile.ip != null && profile.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);

            if (profile.ip != null)
                etIpaddress.setText(profile.ip);

            if (profile.remoteIp != null)
                etRemoteIpaddress.setText(profile.remoteIp);
        }

        // Any one non-empty DNS server is enough to switch off automatic DNS.
        if ((profile.dns1 != null && profile.dns1.length() > 0) || (profile.dns2 != null && profile.dns2.length() > 0) || (profile.dns3 != null && profile.dns3.length() > 0)) {
            swIsAutoDns.setChecked(false);

            if (profile.dns1 != null)
                etDns1.setText(profile.dns1);

            if (profile.dns2 != null)
                etDns2.setText(profile.dns2);

            if (profile.dns3 != null)
                etDns3.setText(profile.dns3);
        }

        cbAutoTCPMSS.setChecked(profile.autoTcpmss);

        if (profile.via != null) {
            setViaProfile(profile.via);
        }

        // initInfoPart is a base-activity method that receives the whole profile.
        initInfoPart(profile);
    }
}
