/*
 * Edits an L2TP connection profile on a router. The presenter loads the profile and calls
 * setL2tpData to fill the form, switching the IP and DNS parts to manual when the profile carries
 * those values. On save, saveData checks every field, marks each bad one with an error icon, and
 * either hands the values to presenter.save or shows a toast. The presenter calls onDataSaved once
 * the router accepts the save. Delete and priority actions each need a confirmation dialog, and
 * the presenter is attached on resume, detached on pause and destroyed with the activity.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import static com.beldebex.knext.helpers.LayoutHelper.hideErrorIcon;
import static com.beldebex.knext.helpers.LayoutHelper.showErrorIcon;
import static com.beldebex.knext.helpers.ValidationHelper.isIpAddressValid;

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
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart;

import javax.inject.Inject;

public class L2tpEditorActivity extends ActivityWithViaPart implements L2tpEditorScreen {

    @BindView(R.id.etServiceAddress)
    EditText etServiceAddress;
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

    @Inject
    L2tpEditorPresenter presenter;
    /**
     * False until the first onResume, where it chooses between a full attach that reads the intent
     * and a plain reattach; a new activity instance starts false again and so reloads from the
     * intent.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_l2tp_editor);
        showTitle(getString(R.string.activity_l2tp_editor));

        // Sets presenter; this must happen before onResume, the first place that uses it.
        dependencyGraph().inject(this);

        // The manual IP block is visible only while automatic settings are off. setChecked calls
        // in setL2tpData also reach this listener when they change the state, so a loaded profile
        // with an IP shows the block.
        swIpIsAutoSettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                llManualPart.setVisibility(View.VISIBLE);
            } else {
                llManualPart.setVisibility(View.GONE);
            }
        });
        swIsAutoDns.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                llDNSPart.setVisibility(View.VISIBLE);
            } else {
                llDNSPart.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the yes button reaches presenter.deleteInterface; no just closes the dialog.
     */
    @OnClick(R.id.btnDelete)
    public void delete() {
        new AlertDialog.Builder(this)
                .setTitle(com.beldebex.knext.R.string.manual_interface_settings_delete_title)
                .setMessage(com.beldebex.knext.R.string.manual_interface_settings_delete_message)
                .setPositiveButton(com.beldebex.knext.R.string.yes, (dialog, which) -> {
                    presenter.deleteInterface();
                })
                .setNegativeButton(com.beldebex.knext.R.string.no, null).show();
    }

    /**
     * Same confirmation pattern as delete, ending in presenter.increasePriorityInterface.
     */
    @OnClick(R.id.btnMain)
    public void increasePriority() {
        new AlertDialog.Builder(this)
                .setTitle(com.beldebex.knext.R.string.manual_interface_settings_increase_title)
                .setMessage(com.beldebex.knext.R.string.manual_interface_settings_increase_message)
                .setPositiveButton(com.beldebex.knext.R.string.yes, (dialog, which) -> {
                    presenter.increasePriorityInterface();
                })
                .setNegativeButton(com.beldebex.knext.R.string.no, null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but only the first reads the profile from the intent and loads
        // it; later ones reattach the view, so the user's edits stay.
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
        // Lets the presenter dispose its pending load and save subscriptions.
        presenter.onDestroy();
    }

    /**
     * Every check runs even after one fails, so all wrong fields get their icon in one pass.
     * isCorrectData starts from the via part check and can only turn false here. The IP, DNS and
     * authentication values stay null when their automatic or first option is chosen.
     */
    @Override
    public void saveData() {
        Boolean isCorrectData = super.isViaCorrect();
        OneInterface via = getVia();

        String description = etInterfaceDescription.getText().toString();
        boolean isActive = swIsActive.isChecked();
        boolean isUsedForInternet = swIsUsedForInternet.isChecked();
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        boolean autoTcpMss = cbAutoTCPMSS.isChecked();
        String serverAddress = etServiceAddress.getText().toString();

        // The server address only has to be non-empty; its format is not checked.
        if (serverAddress.length() == 0) {
            showErrorIcon(etServiceAddress);
            isCorrectData = false;
        } else hideErrorIcon(etServiceAddress);

        String currentIp = null;
        String remoteIP = null;

        String authenticationMethod = null;

        String dns_1 = null;
        String dns_2 = null;
        String dns_3 = null;

        // With manual settings the local IP must pass isIpAddressValid, while the remote IP may be
        // empty or else must pass it; an empty remote with a valid local IP is accepted.
        if (!swIpIsAutoSettings.isChecked()) {
            currentIp = etIpaddress.getText().toString();

            if (!isIpAddressValid(currentIp)) {
                showErrorIcon(etIpaddress);
                isCorrectData = false;
            } else hideErrorIcon(etIpaddress);

            remoteIP = etRemoteIpaddress.getText().toString();
            if (!(remoteIP.length() == 0 || isIpAddressValid(remoteIP))) {
                showErrorIcon(etRemoteIpaddress);
                isCorrectData = false;
            } else hideErrorIcon(etRemoteIpaddress);
        }
        // Maps the spinner position to the method string sent to the router: position 2 gives
        // "chap", while position 0 or any position outside 1 to 4 leaves it null. These cases must
        // follow the order of the spinner entries.
        switch (spAuthenticationMethod.getSelectedItemPosition()) {
            case 0:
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

        if (!ValidationHelper.isLoginValid(username)) {
            showErrorIcon(etUsername);
            isCorrectData = false;
        } else hideErrorIcon(etUsername);

        if (!ValidationHelper.isPasswordValid(password)) {
            showErrorIcon(etPassword);
            isCorrectData = false;
        } else hideErrorIcon(etPassword);

        if (!swIpIsAutoSettings.isChecked()) {
            currentIp = etIpaddress.getText().toString();

            if (!isIpAddressValid(currentIp)) {
                showErrorIcon(etIpaddress);
                isCorrectData = false;
            } else hideErrorIcon(etIpaddress);

            remoteIP = etRemoteIpaddress.getText().toString();
            if (!(remoteIP.length() == 0 || isIpAddressValid(remoteIP))) {
                showErrorIcon(etRemoteIpaddress);
                isCorrectData = false;
            } else hideErrorIcon(etRemoteIpaddress);
        }

        // Each DNS field is optional: an empty one passes, a non-empty one must be a valid IP.
        // With dns1 empty and dns2 valid, the data is still correct and dns1 is sent as an empty
        // string, not null.
        if (!swIsAutoDns.isChecked()) {
            dns_1 = etDns1.getText().toString();
            dns_2 = etDns2.getText().toString();
            dns_3 = etDns3.getText().toString();
            if (!dns_3.isEmpty() && !isIpAddressValid(dns_3)) {
                showErrorIcon(etDns3);
                isCorrectData = false;
            } else hideErrorIcon(etDns3);

            if (!dns_2.isEmpty() && !isIpAddressValid(dns_2)) {
                showErrorIcon(etDns2);
                isCorrectData = false;
            } else hideErrorIcon(etDns2);

            if (!dns_1.isEmpty() && !isIpAddressValid(dns_1)) {
                showErrorIcon(etDns1);
                isCorrectData = false;
            } else hideErrorIcon(etDns1);
        }

        // The schedule spinner position is passed as a plain index; the presenter turns it into a
        // schedule.
        if (isCorrectData)
            presenter.save(dns_1, dns_2, dns_3, currentIp, remoteIP, via, description,
                    isActive, isUsedForInternet, username, password, authenticationMethod,
                    autoTcpMss, serverAddress, spSchedule.getSelectedItemPosition());
        else
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter calls this only after the router confirms; it runs the base class saveData and
     * then dataSaved.
     */
    @Override
    public void onDataSaved() {
        super.saveData();
        dataSaved();
    }

    @Override
    public void setProfileStatData(Long statIn, Long statOut, Long errorsIn, Long errorsOut, Long uptime) {
        setProfileStat(statIn, statOut, errorsIn, errorsOut, uptime);
    }

    @Override
    public void setL2tpData(L2TPManagerProfile l2tpManagerProfile) {
        // Sets up the via part with the profile's type and name before the fields are filled and
        // before setViaProfile applies the stored via.
        initViaPart(l2tpManagerProfile.interfaceType, l2tpManagerProfile.name);
        etInterfaceDescription.setText(l2tpManagerProfile.description);
        swIsActive.setChecked(l2tpManagerProfile.isActive);
        swIsUsedForInternet.setChecked(l2tpManagerProfile.isUsedForInternet);

        // Server address
        if (l2tpManagerProfile.serviceAddress != null)
            etServiceAddress.setText(l2tpManagerProfile.serviceAddress);

        //Username
        if (l2tpManagerProfile.username != null)
            etUsername.setText(l2tpManagerProfile.username);

        //Password
        if (l2tpManagerProfile.password != null)
            etPassword.setText(l2tpManagerProfile.password);

        //AuthenticationMethod
        if (l2tpManagerProfile.authenticationMethod != null) {
            // Selects the entry that equals the stored method once both are lowercased and
            // stripped of spaces, so "MS CHAP" and "mschap" would match. If several match, the
            // last wins; if none match, the selection stays as it was.
            String[] authArray = getResources().getStringArray(R.array.wifi_authentication_method_list);
            for (int i = 0; i < authArray.length; i++) {
                if (authArray[i].toLowerCase().replace(" ", "")
                        .equals(l2tpManagerProfile.authenticationMethod.toLowerCase().replace(" ", "")))
                    spAuthenticationMethod.setSelection(i);
            }
        }

        //IP settings
        if (l2tpManagerProfile.ip != null && l2tpManagerProfile.ip.length() > 0) {
            // Manual IP mode is chosen only from a non-empty local IP; a remote IP alone leaves
            // the switch unchanged.
            swIpIsAutoSettings.setChecked(false);
            if (l2tpManagerProfile.ip != null)
                etIpaddress.setText(l2tpManagerProfile.ip);

            if (l2tpManagerProfile.remoteIp != null)
                etRemoteIpaddress.setText(l2tpManagerProfile.remoteIp);
        }

        //DNS settings
        if ((l2tpManagerProfile.dns1 != null && l2tpManagerProfile.dns1.length() > 0) ||
                (l2tpManagerProfile.dns2 != null && l2tpManagerProfile.dns2.length() > 0) ||
                (l2tpManagerProfile.dns3 != null && l2tpManagerProfile.dns3.length() > 0)) {
            // Manual DNS mode is chosen when any of the three servers is non-empty.
            swIsAutoDns.setChecked(false);
            if (l2tpManagerProfile.dns1 != null)
                etDns1.setText(l2tpManagerProfile.dns1);
            if (l2tpManagerProfile.dns2 != null)
                etDns2.setText(l2tpManagerProfile.dns2);
            if (l2tpManagerProfile.dns3 != null)
                etDns3.setText(l2tpManagerProfile.dns3);
        }

        //TCPMSS
        cbAutoTCPMSS.setChecked(l2tpManagerProfile.autoTcpmss);

        //via
        if (l2tpManagerProfile.via != null) setViaProfile(l2tpManagerProfile.via);

        initInfoPart(l2tpManagerProfile);
    }

    /**
     * The presenter calls this after loading; this screen registers no listeners here.
     */
    @Override
    public void setDataChangeListeners() {
    }
}
