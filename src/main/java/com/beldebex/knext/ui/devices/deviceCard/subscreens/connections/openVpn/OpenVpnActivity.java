/*
 * An editor screen for an OpenVPN connection profile. It fills a form from a profile the presenter
 * supplies and sends the edited values back to the presenter on save. The activity injects its
 * presenter in onCreate. It attaches to the presenter on each resume and detaches on each pause.
 * Only the first attach passes the router container and the launching intent, so the profile is
 * loaded once. Fields shared with other connection editors come from ActivityWithViaPart. This
 * class adds the config text, the route and TCP MSS checkboxes, and the delete and priority
 * actions.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart;

import javax.inject.Inject;

/**
 * The three form fields below are filled by the view binding after setContentView, and are cleared
 * to null when it unbinds.
 */
public class OpenVpnActivity extends ActivityWithViaPart implements OpenVpnScreen {

    @Inject
    OpenVpnPresenter presenter;

    @BindView(R.id.cbAutoTCPMSS)
    CheckBox cbAutoTCPMSS;
    @BindView(R.id.etConfig)
    EditText etConfig;
    @BindView(R.id.cbAcceptRoutes)
    CheckBox cbAcceptRoutes;
    /**
     * Set to true after the first onResume, and never reset. It decides which attachView overload
     * is used.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vpn_editor);
        showTitle(getString(R.string.activity_open_vpn_editor));
        // Injection must finish before onResume, because onResume calls methods on presenter.
        dependencyGraph().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on every resume and detached on every pause, so the presenter only talks to a
        // visible activity. Only the first resume loads the profile from the intent; later ones
        // keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        // Set after the first attach, so a later resume reattaches without reloading the profile
        // over the user's edits.
        isProfileLoaded = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching here pairs with the attach in onResume, so the presenter is never attached
        // twice.
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is released when the activity ends.
        presenter.onDestroy();
    }

    @OnClick(R.id.btnDelete)
    public void delete() {
        // Deletion only happens through the dialog's positive button. The negative button has no
        // listener and just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes, ((dialog, which) -> presenter.deleteInterface()))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.btnMain)
    public void increasePriority() {
        // Like delete, the priority change is sent to the presenter only after the user confirms.
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, ((dialog, which) -> presenter.increasePriorityInterface()))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void saveData() {
        // The arguments are positional and must stay in the order that presenter.save expects. The
        // schedule is passed as the spinner position, not as a value.
        presenter.save(
                etInterfaceDescription.getText().toString(),
                swIsActive.isChecked(),
                swIsUsedForInternet.isChecked(),
                cbAcceptRoutes.isChecked(),
                etConfig.getText().toString(),
                cbAutoTCPMSS.isChecked(),
                getVia(),
                spSchedule.getSelectedItemPosition()
        );
    }

    /**
     * Fills the form from a loaded profile. initViaPart runs first to set up the shared via
     * section for this interface type and name before any field is set.
     */
    @Override
    public void setPppoeData(OpenVpnManagerProfile openVpnProfile) {
        initViaPart(openVpnProfile.interfaceType, openVpnProfile.name);
        etInterfaceDescription.setText(openVpnProfile.description);
        swIsActive.setChecked(openVpnProfile.isActive);
        swIsUsedForInternet.setChecked(openVpnProfile.isUsedForInternet);
        cbAcceptRoutes.setChecked(openVpnProfile.isAcceptRoutes());
        etConfig.setText(openVpnProfile.getConfig());
        cbAutoTCPMSS.setChecked(openVpnProfile.autoTcpmss);
        // The via selection is only set when the profile has one. Otherwise the via part keeps the
        // state initViaPart gave it.
        if (openVpnProfile.via != null)
            setViaProfile(openVpnProfile.via);
    }

    /**
     * Traffic and uptime statistics are ignored on this screen.
     */
    @Override
    public void setProfileStatData(Long rxB, Long txB, Long rxP, Long txP, Long uptime) {

    }

    @Override
    public void showDescriptionError(final int resource) {
        etInterfaceDescription.setError(getString(resource));
    }

    @Override
    public void showConfigError(final int resource) {
        etConfig.setError(getString(resource));
    }

    /**
     * No change listeners are installed on this screen's own fields.
     */
    @Override
    public void setDataChangeListeners() {

    }

    @Override
    public void clearErrors() {
        // The base class clears its own fields first. This method then clears the two errors that
        // showDescriptionError and showConfigError can set.
        super.clearErrors();
        etInterfaceDescription.setError(null);
        etConfig.setError(null);
    }

    @Override
    public void onDataSaved() {
        // This calls the base class saveData, not the override above, so it does not call
        // presenter.save again after the save has succeeded.
        super.saveData();
        dataSaved();
    }
}
