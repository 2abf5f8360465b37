/*
 * Android screen for creating or editing a PPTP connection profile, acting as the view for
 * PptpEditorPresenter. onCreate injects the presenter and wires three view rules: the two auto
 * switches hide their manual sections, and turning encryption on forces and locks the CPP
 * checkbox. onResume attaches the presenter, which fills the form through setPptpData. saveData
 * validates the form and, only if every check passes, hands the values to presenter.save. The
 * presenter answers a successful save with onDataSaved. The delete and priority buttons reach the
 * presenter only through a yes/no dialog.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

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
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart;

import javax.inject.Inject;

public class PptpEditorActivity extends ActivityWithViaPart implements PptpEditorScreen {
    @Inject
    PptpEditorPresenter presenter;

    @BindView(R.id.etServiceAddress) EditText etServiceAddress;
    @BindView(R.id.etUsername) EditText etUsername;
    @BindView(R.id.etPassword) EditText etPassword;

    @BindView(R.id.swIpIsAutoSettings) Switch swIpIsAutoSettings;
    @BindView(R.id.llManualPart) LinearLayout llManualPart;
    @BindView(R.id.etIpAddress) EditText etIpaddress;
    @BindView(R.id.etRemoteIpaddress) EditText etRemoteIpaddress;

    @BindView(R.id.spAuthenticationMethod) Spinner spAuthenticationMethod;

    @BindView(R.id.cbIsEncryptionEnabled) CheckBox cbIsEncryptionEnabled;
    @BindView(R.id.cbIsCppEnabled) CheckBox cbIsCppEnabled;

    @BindView(R.id.swIsAutoDns) Switch swIsAutoDns;
    @BindView(R.id.llDNSPart) LinearLayout llDNSPart;
    @BindView(R.id.etDns1) EditText etDns1;
    @BindView(R.id.etDns2) EditText etDns2;
    @BindView(R.id.etDns3) EditText etDns3;
    @BindView(R.id.cbAutoTCPMSS) CheckBox cbAutoTCPMSS;
    /**
     * False until the first onResume has attached the presenter with the intent and never reset,
     * so it lasts across pause and resume of this instance, while a recreated activity starts
     * again at false.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pptp_editor);
        showTitle(getString(R.string.activity_pptp_editor));

        // Injection fills presenter before onResume, the first place it is used.
        dependencyGraph().inject(this);

        final PptpEditorActivity activity = this;
        // Unchecked (manual) shows the address fields and checked hides them; the listener fires
        // only on a change of state, so at start the visibility comes from the layout until
        // setPptpData or the user toggles the switch.
        swIpIsAutoSettings.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                activity.llManualPart.setVisibility(View.VISIBLE);
            } else {
                activity.llManualPart.setVisibility(View.GONE);
            }
        });

        // The same rule for DNS: the manual server fields are visible only while auto DNS is off.
        swIsAutoDns.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                activity.llDNSPart.setVisibility(View.VISIBLE);
            } else {
                activity.llDNSPart.setVisibility(View.GONE);
            }
        });

        // While encryption is on, CPP is checked and locked. Turning encryption off only unlocks
        // CPP and leaves it checked, so the user must clear it by hand.
        cbIsEncryptionEnabled.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                activity.cbIsCppEnabled.setChecked(true);
                activity.cbIsCppEnabled.setEnabled(false);
            } else {
                activity.cbIsCppEnabled.setEnabled(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with detachView in onPause. Each resume attaches again, but only the first passes
        // the launching intent, so the presenter reads the profile extra once and keeps the edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Moxy's view state holds the commands the presenter issues while detached and replays
        // them on the next attach.
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the presenter dispose its running load and save.
        presenter.onDestroy();
    }

    @Override
    public void setDataChangeListeners() {
    }

    @Override
    public void setProfileStatData(Long receivedByteCount, Long transmittedByteCount, Long lastConnectDate, Long lastDisconnectDate, Long uptime) {
        // Forwards the presenter's statistics to the base class's info part unchanged.
        setProfileStat(receivedByteCount, transmittedByteCount, lastConnectDate, lastDisconnectDate, uptime);
    }

    @OnClick(R.id.btnDelete)
    public void delete() {
        final PptpEditorActivity activity = this;
        // The presenter is called only on Yes; No passes a null listener, which just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> activity.presenter.deleteInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.btnMain)
    public void increasePriority() {
        final PptpEditorActivity activity = this;
        // As with delete, increasePriorityInterface runs only after Yes.
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> activity.presenter.increasePriorityInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void saveData() {
        // Starts from the via part's own check, and each later failed check can only set it to
        // false, so every field's error icon is updated in one pass instead of stopping at the
        // first error.
        Boolean isDataCorrect = super.isViaCorrect();
        OneInterface via = super.getVia();
        String title = etInterfaceDescription.getText().toString();
        String serviceAddress = etServiceAddress.getText().toString();
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        // These stay null when the matching auto switch is on, and the presenter writes the nulls
        // straight into the profile.
        String ip = null;
        String remoteIp = null;

        String dns1 = null;
        String dns2 = null;
        String dns3 = null;

        String authenticationMethod;
        // Position 0 and any unknown position map to null, and positions 1 to 4 map to fixed
        // method strings, e.g. position 2 gives "chap"; this order has to match the spinner's
        // items.
        switch (spAuthenticationMethod.getSelectedItemPosition()) {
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
            case 0:
            default:
                authenticationMethod = null;
                break;
        }
        boolean isEncryptionEnabled = cbIsEncryptionEnabled.isChecked();
        boolean isCppEnabled = cbIsCppEnabled.isChecked();

        boolean isActive = swIsActive.isChecked();
        boolean isUsedForInternet = swIsUsedForInternet.isChecked();
        boolean autoTcpmss = cbAutoTCPMSS.isChecked();

        // The server address is only checked for being non-empty, while username and password go
        // through ValidationHelper.
        if (serviceAddress.length() == 0) {
            isDataCorrect = false;
            LayoutHelper.showErrorIcon(etServiceAddress);
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        if (!ValidationHelper.isLoginValid(username)) {
            isDataCorrect = false;
            LayoutHelper.showErrorIcon(etUsername);
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        if (!ValidationHelper.isPasswordValid(password)) {
            isDataCorrect = false;
            LayoutHelper.showErrorIcon(etPassword);
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // ip, remote ip
        if (!swIpIsAutoSettings.isChecked()) {
            // With manual settings the local address is required and must be a valid IP.
            ip = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(ip)) {
                isDataCorrect = false;
                LayoutHelper.showErrorIcon(etIpaddress);
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }

            remoteIp = etRemoteIpaddress.getText().toString();
            // The remote address is optional: an empty field passes, clears its icon and is sent
            // as an empty string, not null.
            if (remoteIp.length() != 0 &&
                    !ValidationHelper.isIpAddressValid(remoteIp)) {
                isDataCorrect = false;
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress);
            }
        }

        // DNS
        if (!swIsAutoDns.isChecked()) {
            // Each DNS field is optional and checked on its own; blanks are sent as empty strings,
            // so manual DNS with all three blank still sends three empty values.
            dns1 = etDns1.getText().toString();
            dns2 = etDns2.getText().toString();
            dns3 = etDns3.getText().toString();

            if (!dns3.isEmpty() && !ValidationHelper.isIpAddressValid(dns3)) {
                isDataCorrect = false;
                LayoutHelper.showErrorIcon(etDns3);
            } else {
                LayoutHelper.hideErrorIcon(etDns3);
            }

            if (!dns2.isEmpty() && !ValidationHelper.isIpAddressValid(dns2)) {
                isDataCorrect = false;
                LayoutHelper.showErrorIcon(etDns2);
            } else {
                LayoutHelper.hideErrorIcon(etDns2);
            }

            if (!dns1.isEmpty() && !ValidationHelper.isIpAddressValid(dns1)) {
                isDataCorrect = false;
                LayoutHelper.showErrorIcon(etDns1);
            } else {
                LayoutHelper.hideErrorIcon(etDns1);
            }
        }

        // Nothing is sent when any check failed; the toast is the only summary and the icons mark
        // the fields.
        if (isDataCorrect) {
            // The schedule spinner's index is passed raw, and the presenter turns it into a
            // Schedule.
            presenter.save(
                    dns1, dns2, dns3,
                    ip, remoteIp,
                    via, title,
                    isActive, isUsedForInternet,
                    username, password, authenticationMethod,
                    autoTcpmss, serviceAddress,
                    isEncryptionEnabled, isCppEnabled,
                    spSchedule.getSelectedItemPosition()
                    );
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataSaved() {
        // Reached only from the presenter's success callback, so the base save steps run only
        // after the router accepted the profile.
        super.saveData();
        dataSaved();
    }

    @Override
    public void setPptpData(PPTPManagerProfile profile) {
        // The via part is built first from type and name, so setViaProfile near the end has a list
        // to select the saved via from.
        initViaPart(profile.interfaceType, profile.name);

        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.serviceAddress != null) {
            etServiceAddress.setText(profile.serviceAddress);
        }
        // The order matters: CPP is set before encryption, so when encryption is true its listener
        // then forces CPP checked and locks it, overriding the stored CPP value.
        cbIsCppEnabled.setChecked(profile.isCppEnabled);
        cbIsEncryptionEnabled.setChecked(profile.isEncryptionEnabled);

        if (profile.username != null) {
            etUsername.setText(profile.username);
        }
        if (profile.password != null) {
            etPassword.setText(profile.password);
        }

        if (profile.authenticationMethod != null) {
            // The stored method is matched against the spinner's string array with both sides
            // lowercased and spaces removed; the loop does not stop, so the last matching item
            // wins, and no match leaves the selection unchanged.
            String[] items = getResources().getStringArray(R.array.wifi_authentication_method_list);
            for (int i = 0; i < items.length; i++) {
                if (items[i].toLowerCase().replace(" ", "").equals(
                        profile.authenticationMethod.toLowerCase().replace(" ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }

        // Manual IP mode is chosen only when a non-empty ip is stored, otherwise the switch is
        // left as it is; turning it off here also shows the manual section through the onCreate
        // listener.
        if (profile.ip != null && profile.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);
            if (profile.ip != null) {
                etIpaddress.setText(profile.ip);
            }
            if (profile.remoteIp != null) {
                etRemoteIpaddress.setText(profile.remoteIp);
            }
        }

        // Any one non-empty DNS server switches to manual DNS, e.g. a profile with only dns2 set
        // still turns auto DNS off and fills just dns2.
        if ((profile.dns1 != null && profile.dns1.length() > 0) ||
                (profile.dns2 != null && profile.dns2.length() > 0) ||
                (profile.dns3 != null && profile.dns3.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profile.dns1 != null) {
                etDns1.setText(profile.dns1);
            }
            if (profile.dns2 != null) {
                etDns2.setText(profile.dns2);
            }
            if (profile.dns3 != null) {
                etDns3.setText(profile.dns3);
            }
        }

        cbAutoTCPMSS.setChecked(profile.autoTcpmss);

        if (profile.via != null) {
            setViaProfile(profile.via);
        }

        // The info part is filled last, from the whole profile.
        initInfoPart(profile);
    }
}
