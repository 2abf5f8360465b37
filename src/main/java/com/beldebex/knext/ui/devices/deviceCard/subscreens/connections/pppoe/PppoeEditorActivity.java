/*
 * Screen for creating or editing a PPPoE connection profile on a router. The presenter pushes a
 * loaded profile into the widgets through setPppoeData, and saveData reads the widgets back,
 * validates them and hands the values to the presenter's save. Two switches hide or show the
 * manual IP and DNS sections. Every edit widget is registered for change tracking only after the
 * presenter has filled the form. The view attaches to the presenter on each resume and detaches on
 * each pause, and the delete and priority actions ask for confirmation before the presenter acts.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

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
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;

import javax.inject.Inject;

public class PppoeEditorActivity extends ActivityWithViaPart implements PppoeEditorScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate, so it is usable only after that call;
     * onDestroy tells it to release its work.
     */
    @Inject
    PppoeEditorPresenter presenter;

    @BindView(R.id.etServiceName)
    EditText etServiceName;

    @BindView(R.id.etHubName)
    EditText etHubName;

    @BindView(R.id.etUsername)
    EditText etUsername;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.swIpIsAutoSettings)
    Switch swIpIsAutoSettings;

    @BindView(R.id.llManualPart)
    LinearLayout llManualPart;

    @BindView(R.id.etIpAddress)
    EditText etIpaddress;

    @BindView(R.id.etRemoteIpaddress)
    EditText etRemoteIpaddress;

    @BindView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;

    @BindView(R.id.swIsAutoDns)
    Switch swIsAutoDns;

    @BindView(R.id.llDNSPart)
    LinearLayout llDNSPart;

    @BindView(R.id.etDns1)
    EditText etDns1;

    @BindView(R.id.etDns2)
    EditText etDns2;

    @BindView(R.id.etDns3)
    EditText etDns3;

    @BindView(R.id.cbAutoTCPMSS)
    CheckBox cbAutoTCPMSS;
    /**
     * False until the first onResume finishes and true from then on, so later resumes reattach
     * without reading the intent again.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pppoe_editor);
        showTitle(getString(R.string.activity_pppoe_editor));
        dependencyGraph().inject(this);
        // Switch on means automatic addressing, so the manual IP block is hidden; off shows it.
        // The DNS switch below works the same way for the DNS block.
        swIpIsAutoSettings.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!isChecked){
                llManualPart.setVisibility(View.VISIBLE);
            } else {
                llManualPart.setVisibility(View.GONE);
            }
        });
        swIsAutoDns.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!isChecked){
                llDNSPart.setVisibility(View.VISIBLE);
            } else {
                llDNSPart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached on every resume, but only the first attach reads the profile from
        // the intent; later ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    /**
     * Detaching on every pause keeps the presenter from driving a paused view; commands issued
     * meanwhile are held by its view state until the next attach.
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Only the Yes button forwards to the presenter; No passes a null listener, which just
     * dismisses the dialog.
     */
    @OnClick(R.id.btnDelete)
    public void delete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.deleteInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Same confirmation pattern, here for raising this interface's priority.
     */
    @OnClick(R.id.btnMain)
    public void increasePriority() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.increasePriorityInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Called by the presenter once a profile is loaded; fills the shared part first, then the
     * PPPoE fields, and leaves a widget unchanged when its profile value is null.
     */
    @Override
    public void setPppoeData(PPPoEManagerProfile profile) {
        initViaPart(profile.interfaceType, profile.name);
        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.serviceName != null) etServiceName.setText(profile.serviceName);
        if (profile.hubName != null) etHubName.setText(profile.hubName);
        if (profile.username != null) etUsername.setText(profile.username);
        if (profile.password != null) etPassword.setText(profile.password);

        // The stored method is matched against the spinner entries ignoring case and spaces, so
        // "MSCHAP-v2" and an entry "mschap-v2" both become "mschap-v2". With no match the
        // selection stays as it was; with several matches the last one wins.
        if (profile.authenticationMethod != null) {
            for(int i=0; i < getResources().getStringArray(R.array.wifi_authentication_method_list).length; i++) {
                String value = getResources().getStringArray(R.array.wifi_authentication_method_list)[i];
                if(value.toLowerCase().replace(" ", "").equals(profile.authenticationMethod.toLowerCase().replace(
                        " ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }

        // A non-empty IP means static addressing, so the switch is turned off to reveal the manual
        // fields; a null or empty IP leaves the switch as the layout set it.
        if (profile.ip != null && profile.ip.length() > 0){
            swIpIsAutoSettings.setChecked(false);
            if (profile.ip != null) etIpaddress.setText(profile.ip);
            if (profile.remoteIp != null) etRemoteIpaddress.setText(profile.remoteIp);
        }

        // A single non-empty DNS server is enough to switch to manual DNS and fill all three
        // fields.
        if ((profile.dns1 != null && profile.dns1.length() > 0) ||
                (profile.dns2 != null && profile.dns2.length() > 0) ||
                (profile.dns3 != null && profile.dns3.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profile.dns1 != null) etDns1.setText(profile.dns1);
            if (profile.dns2 != null) etDns2.setText(profile.dns2);
            if (profile.dns3 != null) etDns3.setText(profile.dns3);
        }

        cbAutoTCPMSS.setChecked(profile.autoTcpmss);

        if (profile.via != null) {
            setViaProfile(profile.via);
        }

        initInfoPart(profile);
    }

    @Override
    public void setDataChangeListeners() {
        addOnChangeListeners();
    }

    /**
     * Passes the five values straight to the base class display without reading them.
     */
    @Override
    public void setProfileStatData(Long p1, Long p2, Long p3, Long p4, Long p5) {
        setProfileStat(p1, p2, p3, p4, p5);
    }

    /**
     * Every rule is checked even after one has failed, so all invalid fields get their error icon
     * at once; the presenter is called only when the via part and every field are valid.
     */
    @Override
    public void saveData() {
        boolean isCorrect = super.isViaCorrect();
        OneInterface via = getVia();
        String description = etInterfaceDescription.getText().toString();
        boolean isActive = swIsActive.isChecked();
        boolean isUsedForInternet = swIsUsedForInternet.isChecked();
        String serviceName = etServiceName.getText().toString();
        String hubName = etHubName.getText().toString();
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        boolean autoTcpmss = cbAutoTCPMSS.isChecked();
        String authenticationMethod = null;
        // Spinner positions map to the method strings sent to the router: 0 gives null, 1 "pap", 2
        // "chap", 3 "mschap", 4 "mschap-v2"; any other position also leaves null.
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

        // Username and password are validated whatever the switch states are.
        if (!ValidationHelper.isLoginValid(username)) {
            LayoutHelper.showErrorIcon(etUsername);
            isCorrect = false;
        } else LayoutHelper.hideErrorIcon(etUsername);

        if (!ValidationHelper.isPasswordValid(password)) {
            LayoutHelper.showErrorIcon(etPassword);
            isCorrect = false;
        } else LayoutHelper.hideErrorIcon(etPassword);


        // These stay null while the matching auto switch is on, so no static IP or DNS values are
        // stored.
        String currentIp = null, remoteIp = null, dns1 = null, dns2 = null, dns3 = null;
        if (!swIpIsAutoSettings.isChecked()) {
            // In manual mode the local address is required, while the remote address may be left
            // empty and is validated only when filled in.
            currentIp = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(currentIp)) {
                LayoutHelper.showErrorIcon(etIpaddress);
                isCorrect = false;
            } else LayoutHelper.hideErrorIcon(etIpaddress);

            remoteIp = etRemoteIpaddress.getText().toString();
            if (remoteIp.length() != 0 && !ValidationHelper.isIpAddressValid(remoteIp)) {
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
                isCorrect = false;
            } else LayoutHelper.hideErrorIcon(etRemoteIpaddress);
        }

        // Each DNS field is optional: an empty string passes and is sent as an empty string, not
        // as null.
        if (!swIsAutoDns.isChecked()) {
            dns1 = etDns1.getText().toString();
            dns2 = etDns2.getText().toString();
            dns3 = etDns3.getText().toString();

            if (!dns3.isEmpty() && !ValidationHelper.isIpAddressValid(dns3)) {
                LayoutHelper.showErrorIcon(etDns3);
                isCorrect = false;
            } else LayoutHelper.hideErrorIcon(etDns3);

            if (!dns2.isEmpty() && !ValidationHelper.isIpAddressValid(dns2)) {
                LayoutHelper.showErrorIcon(etDns2);
                isCorrect = false;
            } else LayoutHelper.hideErrorIcon(etDns2);

            if (!dns1.isEmpty() && !ValidationHelper.isIpAddressValid(dns1)) {
                LayoutHelper.showErrorIcon(etDns1);
                isCorrect = false;
            } else LayoutHelper.hideErrorIcon(etDns1);
        }

        if (isCorrect) {
            // The last argument is the raw schedule spinner position; the presenter resolves it to
            // a schedule.
            presenter.save(dns1, dns2, dns3, currentIp, remoteIp, via, description, isActive,
                    isUsedForInternet, serviceName, hubName, username, password,
                    authenticationMethod, autoTcpmss, spSchedule.getSelectedItemPosition());
        }
        else Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the presenter only after the router accepted the save; runs the base saveData
     * first and then dataSaved.
     */
    @Override
    public void onDataSaved() {
        super.saveData();
        dataSaved();
    }

    /**
     * Registers the base part's widgets through the super call, then each PPPoE widget. Reached
     * through setDataChangeListeners only after the presenter has filled the form, so the values
     * set while filling are not reported as edits.
     */
    @Override
    public void addOnChangeListeners() {
        super.addOnChangeListeners();
        DataChangedListenerHelper.addListenerToChange(this, etServiceName);
        DataChangedListenerHelper.addListenerToChange(this, etHubName);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etRemoteIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
        DataChangedListenerHelper.addListenerToChange(this, etDns3);
        DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS);
    }
}
