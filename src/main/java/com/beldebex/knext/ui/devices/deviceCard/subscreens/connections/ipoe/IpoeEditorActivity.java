/*
 * Runs the editor screen for an IPoE connection profile: it shows an EthernetManagerProfile passed
 * to setEthernetData, lets the user switch between automatic and manual IP and DNS settings, and
 * checks the form in saveData before passing the values to the presenter. The presenter is
 * attached on each resume and detached on each pause, and the first resume also passes
 * routerInfoContainer and the launching intent. onDataSaved then runs the base class's save step
 * and dataSaved. Change tracking is attached only when setDataChangeListeners is called, not in
 * onCreate.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.LayoutHelper;
import com.beldebex.knext.helpers.NumberParseHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch;
import com.beldebex.knext.ui.widgets.selectSwitch.SelectSwitchDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements IIpoeEditorScreen, through which the form is filled, the switch picker is opened and
 * a finished save is reported; etInterfaceDescription, swIsActive, swIsUsedForInternet and
 * routerInfoContainer are inherited from the base activity and used next to the views bound here.
 */
public class IpoeEditorActivity extends BaseWithEthernetSettingsActivity implements IIpoeEditorScreen {

    /**
     * Set by dependencyGraph().inject in onCreate, so it is null before that call and must not be
     * used earlier.
     */
    @Inject
    IpoeEditorPresenter presenter;

    @BindView(R.id.llEthernetPart) LinearLayout llEthernetPart;
    @BindView(R.id.llSwitch) LinearLayout llSwitch;
    @BindView(R.id.tvSwitch) TextView tvSwitch;

    @BindView(R.id.swEthernetIpIsAutoSettings) Switch swEthernetIpIsAutoSettings;
    @BindView(R.id.llEthernetManualPart) LinearLayout llEthernetManualPart;
    @BindView(R.id.etEthernetIpaddress) EditText etEthernetIpAddress;
    @BindView(R.id.etEthernetMask) EditText etEthernetMask;
    @BindView(R.id.etEthernetGateway) EditText etEthernetGateway;
    @BindView(R.id.swEthernetIsAutoDns) Switch swEthernetIsAutoDns;

    @BindView(R.id.llEthernetDNSPart) LinearLayout llEthernetDNSPart;
    @BindView(R.id.etEthernetDns1) EditText etEthernetDns1;
    @BindView(R.id.etEthernetDns2) EditText etEthernetDns2;
    @BindView(R.id.etEthernetDns3) EditText etEthernetDns3;

    @BindView(R.id.etEthernetMac) EditText etEthernetMac;
    @BindView(R.id.etEthernetMtu) EditText etEthernetMtu;
    @BindView(R.id.etEthernetHostname) EditText etEthernetHostname;
    @BindView(R.id.cbEthernetNoDecrementTtl) CheckBox cbEthernetNoDecrementTtl;
    /**
     * False until the first onResume finishes; it picks which attachView overload runs, so the
     * intent is read only once per activity instance.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipoe_editor);
        showTitle(getString(R.string.activity_ipoe_editor));
        // Injection has to happen in onCreate because onResume, which always follows, calls the
        // presenter right away.
        dependencyGraph().inject(this);

        // Turning auto DNS off shows the three DNS fields and turning it on hides them;
        // setEthernetData's setChecked(false) goes through this listener, so a profile with stored
        // DNS opens with the fields visible.
        swEthernetIsAutoDns.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                llEthernetDNSPart.setVisibility(View.VISIBLE);
            } else {
                llEthernetDNSPart.setVisibility(View.GONE);
            }
        });
        // Same pattern for the address block: manual IP, mask and gateway are visible only while
        // automatic settings are off.
        swEthernetIpIsAutoSettings.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                llEthernetManualPart.setVisibility(View.VISIBLE);
            } else {
                llEthernetManualPart.setVisibility(View.GONE);
            }
        });
        // The description text turns blue while it has focus and gray when focus leaves.
        etInterfaceDescription.setOnFocusChangeListener((view, b) ->
                etInterfaceDescription.setTextColor(getResources().getColor(b ? R.color.base_blue : R.color.base_gray_medium)));

        // Prepares the inherited ping-check section; setEthernetData later fills it or hides it,
        // depending on the profile.
        setupPingCheck();
    }

    /**
     * Only the positive button calls presenter.deleteInterface; the negative button has no
     * listener, so it just closes the dialog.
     */
    @OnClick(R.id.btnDelete)
    public void delete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> presenter.deleteInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Same confirm-first flow as delete, but a confirmed tap calls
     * presenter.increasePriorityInterface.
     */
    @OnClick(R.id.btnMain)
    public void increasePriority() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.manual_interface_settings_increase_title)
            .setMessage(R.string.manual_interface_settings_increase_message)
            .setPositiveButton(R.string.yes, (dialogInterface, i) -> presenter.increasePriorityInterface())
            .setNegativeButton(R.string.no, null)
            .show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is attached on every resume and detached on pause, so it only talks to the
        // view while the screen is in the foreground. Only the first resume loads the profile from
        // the intent; later ones reattach the view, so the user's edits stay.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        // Set after the attach so that even the first resume uses the full overload only once.
        isProfileLoaded = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaching here means presenter results that arrive while the screen is paused are not
        // delivered to the view.
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the presenter release its own resources when the activity is finally destroyed.
        presenter.onDestroy();
    }

    /**
     * Starts from presenter.validateProfileData and lets each field check only set the result to
     * false. Every check runs even after an earlier failure, so all bad fields get an error icon
     * in one pass. Values behind a switch set to automatic stay null.
     */
    @Override
    public void saveData() {
        LogHelper.d("saveData");
        Boolean isAllRight = presenter.validateProfileData();

        String dns1 = null, dns2 = null, dns3 = null;
        String ip = null, mask = null, gateway = null;

        String description = etInterfaceDescription.getText().toString();
        String mac = etEthernetMac.getText().toString();
        boolean isNoDecrementTtl = cbEthernetNoDecrementTtl.isChecked();
        String hostname = etEthernetHostname.getText().toString();
        boolean isActive = swIsActive.isChecked();
        boolean isUsedForInternet = swIsUsedForInternet.isChecked();

        // An empty MTU passes the first check and gives no MTU. Other text has to parse; if parsing
        // yields null, the field is flagged and saving stops.
        Integer mtu = null;
        String inputMtu = null;
        // Example: an empty MTU hides the icon, leaves mtu null and passes; "1500" passes if
        // isPositiveInteger accepts it and is parsed into mtu; text that isPositiveInteger rejects
        // goes to the else branch and fails.
        if (etEthernetMtu.getText().toString().length() == 0 || ValidationHelper.isPositiveInteger(etEthernetMtu.getText().toString())) {
            LayoutHelper.hideErrorIcon(etEthernetMtu);
            inputMtu = etEthernetMtu.getText().toString();
            mtu = NumberParseHelper.getIntFromString(inputMtu, null);
            if (mtu == null && inputMtu.length() > 0) {
                LayoutHelper.showErrorIcon(etEthernetMtu);
                isAllRight = false;
            }
        } else {
            LayoutHelper.showErrorIcon(etEthernetMtu);
            isAllRight = false;
        }

        // The MAC may be left empty; anything typed must pass isMacAddressValid.
        if(mac.length() == 0 || ValidationHelper.isMacAddressValid(mac)) {
            LayoutHelper.hideErrorIcon(etEthernetMac);
        }else {
            LayoutHelper.showErrorIcon(etEthernetMac);
            isAllRight = false;
        }

        // DNS is read and checked only in manual mode: dns2 and dns3 may be empty, but dns1 must
        // pass isIpAddressValid, so an empty first server fails; in auto mode all three are sent
        // as null.
        if(!swEthernetIsAutoDns.isChecked()) {
            dns1 = etEthernetDns1.getText().toString();
            dns2 = etEthernetDns2.getText().toString();
            dns3 = etEthernetDns3.getText().toString();
            if(dns3.length() == 0 || ValidationHelper.isIpAddressValid(dns3)) {
                LayoutHelper.hideErrorIcon(etEthernetDns3);
            }else {
                LayoutHelper.showErrorIcon(etEthernetDns3);
                isAllRight = false;
            }
            if(dns2.length() == 0 || ValidationHelper.isIpAddressValid(dns2)) {
                LayoutHelper.hideErrorIcon(etEthernetDns2);
            }else {
                LayoutHelper.showErrorIcon(etEthernetDns2);
                isAllRight = false;
            }
            if(ValidationHelper.isIpAddressValid(dns1)) { // TODO: сделать проверку на длину
                LayoutHelper.hideErrorIcon(etEthernetDns1);
            }else {
                LayoutHelper.showErrorIcon(etEthernetDns1);
                isAllRight = false;
            }
        }

        // In manual IP mode the address, mask and gateway must all pass isIpAddressValid, so an
        // empty field fails; in auto mode all three are sent as null.
        if(!swEthernetIpIsAutoSettings.isChecked()) {
            ip = etEthernetIpAddress.getText().toString();
            mask = etEthernetMask.getText().toString();
            gateway = etEthernetGateway.getText().toString();
            if(ValidationHelper.isIpAddressValid(gateway)) {
                LayoutHelper.hideErrorIcon(etEthernetGateway);
            }else {
                LayoutHelper.showErrorIcon(etEthernetGateway);
                isAllRight = false;
            }
            if(ValidationHelper.isIpAddressValid(mask)) {
                LayoutHelper.hideErrorIcon(etEthernetMask);
            }else {
                LayoutHelper.showErrorIcon(etEthernetMask);
                isAllRight = false;
            }
            if(ValidationHelper.isIpAddressValid(ip)) {
                LayoutHelper.hideErrorIcon(etEthernetIpAddress);
            }else {
                LayoutHelper.showErrorIcon(etEthernetIpAddress);
                isAllRight = false;
            }
        }

        LogHelper.d("isAllRight:" + isAllRight
                + ", dns1:" + dns1
                + ", dns2:" + dns2
                + ", dns3:" + dns3
                + ", ip:" + ip
                + ", mask:" + mask
                + ", gateway:" + gateway
                + ", mtu:" + mtu
                + ", description:" + description
                + ", mac:" + mac
                + ", isNoDecrementTtl:" + isNoDecrementTtl
                + ", hostname:" + hostname
                + ", isActive:" + isActive
                + ", isUsedForInternet:" + isUsedForInternet);
        // The ping-check values come from the inherited getters at this moment. On failure nothing
        // reaches the presenter, and only the error icons and a short toast remain.
        if(isAllRight)
            presenter.save(dns1, dns2, dns3, ip, mask, gateway, mtu, description, mac,
                    isNoDecrementTtl, hostname, isActive, isUsedForInternet,
                    getPingCheckPosition(), getPingCheckInterval(), getPingCheckFails(), getPingCheckHost(), getPingCheckPort());
        else
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls the base class's saveData, not this class's override, which would validate and save a
     * second time, and then dataSaved.
     */
    @Override
    public void onDataSaved() {
        super.saveData();
        dataSaved();
    }

    @Override
    public void setEthernetData(EthernetManagerProfile ethernetProfile) {
        // A null profile returns at once and leaves the form as it is.
        LogHelper.d("setEthernetData, ethernetProfile:" + ethernetProfile);

        if(ethernetProfile == null)
            return;

        updatePortInfo(ethernetProfile);

        etInterfaceDescription.setText(ethernetProfile.description);
        swIsActive.setChecked(ethernetProfile.isActive);
        swIsUsedForInternet.setChecked(ethernetProfile.isUsedForInternet);

        // Only a non-empty ip turns automatic settings off; otherwise the switch keeps its current
        // state. Mask and gateway are copied as they are, even when they are null.
        if(ethernetProfile.ip != null && ethernetProfile.ip.length() > 0) {
            swEthernetIpIsAutoSettings.setChecked(false);
            etEthernetIpAddress.setText(ethernetProfile.ip);
            etEthernetMask.setText(ethernetProfile.mask);
            etEthernetGateway.setText(ethernetProfile.gateway);
        }

        // Any one non-empty DNS value turns on manual DNS; a null entry leaves its field's current
        // text, while an empty string clears it.
        if((ethernetProfile.dns1 != null && ethernetProfile.dns1.length() > 0)
                || (ethernetProfile.dns2 != null && ethernetProfile.dns2.length() > 0)
                || (ethernetProfile.dns3 != null && ethernetProfile.dns3.length() > 0)) {
            swEthernetIsAutoDns.setChecked(false);

            if(ethernetProfile.dns1 != null)
                etEthernetDns1.setText(ethernetProfile.dns1);
            if(ethernetProfile.dns2 != null)
                etEthernetDns2.setText(ethernetProfile.dns2);
            if(ethernetProfile.dns3 != null)
                etEthernetDns3.setText(ethernetProfile.dns3);
        }

        // A null or empty MAC clears the field, whereas a null mtu or an empty hostname leaves the
        // existing text in place.
        if(ethernetProfile.mac != null && ethernetProfile.mac.length() > 0) {
            etEthernetMac.setText(ethernetProfile.mac);
        } else {
            etEthernetMac.setText("");
        }
        if(ethernetProfile.mtu != null) {
            etEthernetMtu.setText(String.valueOf(ethernetProfile.mtu));
        }
        if(ethernetProfile.hostname != null && ethernetProfile.hostname.length() > 0) {
            etEthernetHostname.setText(ethernetProfile.hostname);
        }
        // isNoDecrementTtl is a nullable Boolean here; null leaves the checkbox's state as it is.
        if(ethernetProfile.isNoDecrementTtl != null) {
            cbEthernetNoDecrementTtl.setChecked(ethernetProfile.isNoDecrementTtl);
        }

        swIsActive.setChecked(ethernetProfile.isActive);
        swIsUsedForInternet.setChecked(ethernetProfile.isUsedForInternet);

        initInfoPart(ethernetProfile);

        // A profile without ping-check data hides the section instead of showing defaults.
        if(ethernetProfile.getPingCheck() != null)
            setPingCheckInfo(ethernetProfile.getPingCheck());
        else
            hidePingCheck();
    }

    @Override
    public void showSelectSwitchesDialog(List<CheckableSwitch> switchList) {
        // The user's selection is passed to presenter.checkedSwitches.
        SelectSwitchDialog.newInstance(switchList, presenter::checkedSwitches).show(getFragmentManager(), "");
    }

    @Override
    public void setDataChangeListeners() {
        addOnChangeListeners();
    }

    @Override
    public void updatePortInfo(EthernetManagerProfile ethernetProfile) {
        if(ethernetProfile == null)
            return;

        // On a new device model the profile named "ISP" has its switch row hidden. Any other
        // profile gets the port as the row's text, for example port 3 shows "3", or a placeholder
        // string when the port is null.
        if(routerInfoContainer.getDeviceModel().isNewDevice() && "ISP".equals(ethernetProfile.name)) {
            llSwitch.setVisibility(View.GONE);
        } else if (!(routerInfoContainer.getDeviceModel().isNewDevice() && ethernetProfile.name != null && ethernetProfile.name.equals("ISP"))) {
            tvSwitch.setText(ethernetProfile.getPort() != null
                    ? String.valueOf(ethernetProfile.getPort())
                    : getString(R.string.activity_manual_settings_ethernet_switch));
        }
    }

    @Override
    public void setProfileStatData(Long rxs, Long txs, Long rxb, Long txb, Long uptime) {
        // Passes traffic counters and uptime straight on to the inherited stats display.
        setProfileStat(rxs, txs, rxb, txb, uptime);
    }

    @OnClick(R.id.llSwitch)
    public void selectSwitch() {
        // Reached through the llSwitch click wired in the view binding; the presenter decides what
        // follows.
        presenter.showCheckSwitchesDialog();
    }

    @Override
    public void addOnChangeListeners(){
        DataChangedListenerHelper.addListenerToChange(this, tvSwitch);
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);

        DataChangedListenerHelper.addListenerToChange(this, swEthernetIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetIpAddress);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMask);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetGateway);
        DataChangedListenerHelper.addListenerToChange(this, swEthernetIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns1);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns2);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns3);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMac);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMtu);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetHostname);
        DataChangedListenerHelper.addListenerToChange(this, cbEthernetNoDecrementTtl);
    }
}
