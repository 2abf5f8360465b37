/*
 * Runs the editor screen for one modem connection profile. An injected presenter loads the profile
 * and sends data back through the screen methods: setModemData, setCountryList, setOperatorList,
 * setOperatorInfo, setSchedules and setProfileStatData. When the user saves, saveData gathers
 * every widget value into one presenter.save call. The presenter replies with onDataSaved, or with
 * showErrorAt and clearErrors. The presenter is attached on each resume and detached on each
 * pause. Which constraint Groups are visible depends on the modem type, the authentication choice
 * and the extra-init switch.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.AuthenticationType;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class ModemEditorActivity extends BaseWithEthernetSettingsActivity implements ModemEditorScreen {
    /**
     * Filled by dependencyGraph().inject(this) in onCreate. It is package-private so the members
     * injector can assign it directly.
     */
    @Inject
    ModemEditorPresenter presenter;

    @BindView(R.id.cgTitle)
    Group cgTitle;
    @BindView(R.id.cgUsbModem)
    Group cgUsbModem;
    @BindView(R.id.cgLoginPsw)
    Group cgLoginPsw;
    @BindView(R.id.cgApn)
    Group cgApn;
    @BindView(R.id.cgExtraInit)
    Group cgExtraInit;
    @BindView(R.id.cgAuth)
    Group cgAuth;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.spCountry)
    Spinner spCountry;
    @BindView(R.id.spOperator)
    Spinner spOperator;
    @BindView(R.id.etApn)
    EditText etApn;
    @BindView(R.id.spAuth)
    Spinner spAuth;
    @BindView(R.id.etLogin)
    EditText etLogin;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.swExtraInit)
    Switch swExtraInit;
    @BindView(R.id.etAt1)
    EditText etAt1;
    @BindView(R.id.etAt2)
    EditText etAt2;
    @BindView(R.id.etAt3)
    EditText etAt3;

    @BindView(R.id.btnDelete)
    ImageButton btnDelete;
    @BindView(R.id.spSchedule)
    Spinner spSchedule;
    /**
     * Stays false until the end of the first onResume, so only that first attach receives the
     * launching intent.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modem_editor);
        showTitle(getString(R.string.activity_modem_editor));
        // The presenter is first used in onResume, so injecting here comes before every presenter
        // call.
        dependencyGraph().inject(this);

        // The description field is drawn in blue while it has focus and in medium gray otherwise.
        etInterfaceDescription.setOnFocusChangeListener((v, hasFocus) -> etInterfaceDescription.setTextColor(getResources().getColor(hasFocus ? R.color.base_blue : R.color.base_gray_medium)));

        // Each change of the switch shows or hides the AT command group. setModemData sets the
        // switch programmatically, which also goes through this listener whenever the checked
        // state changes.
        swExtraInit.setOnCheckedChangeListener((buttonView, isChecked) -> cgExtraInit.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        spAuth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is mapped through AuthenticationType.fromOrdinal, so the
                // spinner entries must follow the enum's order. NO hides login and password, and
                // any other type shows them.
                switch (AuthenticationType.fromOrdinal(position)) {
                    case NO:
                        cgLoginPsw.setVisibility(View.GONE);
                        break;
                    default:
                        cgLoginPsw.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setupPingCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is attached again on every resume, but only the first resume gives it the
        // launching intent to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the attach in onResume, so the presenter is never attached while the screen
        // is paused.
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Forwards the statistics unchanged to the base class's setProfileStat.
     */
    @Override
    public void setProfileStatData(Long lastTime,
                                   Long uptimePercent,
                                   Long everActive,
                                   Long dependencyLevel,
                                   Long defaultRouteMetric) {
        setProfileStat(
                lastTime,
                uptimePercent,
                everActive,
                dependencyLevel,
                defaultRouteMetric);
    }

    /**
     * First fills the fields, then hides all six groups and shows only those for the modem type.
     * For USBModem it shows title, USB modem, APN and login/password, plus extra-init only when
     * haveExtraInfo is true. For USBLte it shows APN, title, authentication and login/password.
     * Any other type leaves every group hidden.
     */
    @Override
    public void setModemData(ModemManagerProfile profileData,
                             ArrayList<String> countries,
                             ArrayList<String> operators,
                             int selectedCountry,
                             int selectedOperator) {
        etInterfaceDescription.setText(profileData.description);
        swIsActive.setChecked(profileData.isActive);
        swIsUsedForInternet.setChecked(profileData.isUsedForInternet);
        // Selects the authentication entry by enum ordinal, which matches the fromOrdinal mapping
        // in onCreate.
        spAuth.setSelection(profileData.getAuthenticationType().ordinal());

        // Setting an adapter replaces the previous list, so each selection is applied right after
        // its own list. The false argument selects the entry without animation.
        setCountryList(countries);
        spCountry.setSelection(selectedCountry, false);
        setOperatorList(operators);
        spOperator.setSelection(selectedOperator, false);

        etApn.setText(profileData.getUsbApn());
        etLogin.setText(profileData.getLogin());
        etPassword.setText(profileData.getPassword());
        etPhone.setText(profileData.getPhone());

        cgTitle.setVisibility(View.GONE);
        cgUsbModem.setVisibility(View.GONE);
        cgLoginPsw.setVisibility(View.GONE);
        cgApn.setVisibility(View.GONE);
        cgExtraInit.setVisibility(View.GONE);
        cgAuth.setVisibility(View.GONE);

        switch (profileData.getModemType()) {
            case USBModem:
                tvDescription.setText(R.string.activity_modem_editor_con_settings_usbModem_desc);
                cgTitle.setVisibility(View.VISIBLE);
                cgUsbModem.setVisibility(View.VISIBLE);
                cgApn.setVisibility(View.VISIBLE);
                cgLoginPsw.setVisibility(View.VISIBLE);
                cgExtraInit.setVisibility(profileData.haveExtraInfo() ? View.VISIBLE : View.GONE);
                break;
            case USBLte:
                tvDescription.setText(R.string.activity_modem_editor_con_settings_usbLte_desc);
                cgApn.setVisibility(View.VISIBLE);
                cgTitle.setVisibility(View.VISIBLE);
                cgAuth.setVisibility(View.VISIBLE);
                cgLoginPsw.setVisibility(View.VISIBLE);
                break;
        }

        // The switch and the three AT fields are filled for every modem type, even when their
        // group stays hidden.
        swExtraInit.setChecked(profileData.haveExtraInfo());
        etAt1.setText(profileData.getAt1());
        etAt2.setText(profileData.getAt2());
        etAt3.setText(profileData.getAt3());

        // Without ping-check data the whole ping-check section is hidden rather than filled.
        if (profileData.getPingCheck() != null) {
            setPingCheckInfo(profileData.getPingCheck());
        } else {
            hidePingCheck();
        }

        initInfoPart(profileData);

        // The delete button is offered only for profiles that are not plugged in.
        btnDelete.setVisibility(profileData.isPlugged() ? View.GONE : View.VISIBLE);


        // These two listeners are installed only after the lists and selections above are in
        // place. Each time the country changes, only the new spinner position is passed to the
        // presenter.
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {
                presenter.changeCountry(spinnerPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {
                // The operator position is sent together with the currently selected country
                // position.
                presenter.changeOperator(spCountry.getSelectedItemPosition(), spinnerPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setCountryList(ArrayList<String> countries) {
        // Copies the list into an array for the ArrayAdapter. An empty list gives an empty spinner
        // with nothing selected.
        String[] data = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            data[i] = countries.get(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, data);
        spCountry.setAdapter(adapter);
    }

    @Override
    public void setOperatorList(ArrayList<String> operators) {
        String[] data = new String[operators.size()];
        for (int i = 0; i < operators.size(); i++) {
            data[i] = operators.get(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, data);
        spOperator.setAdapter(adapter);
    }

    /**
     * Overwrites APN, login, password and phone with the operator's values, which discards
     * anything the user typed into those fields.
     */
    @Override
    public void setOperatorInfo(OperatorModel operator) {
        etApn.setText(operator.getApn());
        etLogin.setText(operator.getLogin());
        etPassword.setText(operator.getPassword());
        etPhone.setText(operator.getPhone());
    }

    @Override
    public void setDataChangeListeners() {
        addOnChangeListeners();
    }

    /**
     * Spinner positions are passed as raw indices. The schedule position includes the default
     * entry that setSchedules inserts at 0. For example, position 0 means the default and position
     * 2 means the second schedule the presenter supplied.
     */
    @Override
    public void saveData() {
        presenter.save(etInterfaceDescription.getText().toString(),
                swIsActive.isChecked(),
                swIsUsedForInternet.isChecked(),
                spCountry.getSelectedItemPosition(),
                spOperator.getSelectedItemPosition(),
                etApn.getText().toString(),
                spAuth.getSelectedItemPosition(),
                etLogin.getText().toString(),
                etPassword.getText().toString(),
                etPhone.getText().toString(),
                swExtraInit.isChecked(),
                etAt1.getText().toString(),
                etAt2.getText().toString(),
                etAt3.getText().toString(),
                spSchedule.getSelectedItemPosition(),
                getPingCheckPosition(),
                getPingCheckInterval(),
                getPingCheckFails(),
                getPingCheckHost(),
                getPingCheckPort());
    }

    /**
     * Calls the base class's saveData, not this class's override, because calling this override
     * would start presenter.save again. It then calls dataSaved.
     */
    @Override
    public void onDataSaved() {
        super.saveData();

        dataSaved();
    }

    /**
     * Indices 1 to 3 map to the three AT command fields, and any other index shows no error. All
     * three fields use the same error text.
     */
    @Override
    public void showErrorAt(int fieldIndex) {
        switch (fieldIndex) {
            case 1:
                etAt1.setError(getString(R.string.activity_modem_editor_con_settings_error_at));
                break;
            case 2:
                etAt2.setError(getString(R.string.activity_modem_editor_con_settings_error_at));
                break;
            case 3:
                etAt3.setError(getString(R.string.activity_modem_editor_con_settings_error_at));
                break;
        }
    }

    /**
     * Clears the base class's field errors first, then the AT field errors here.
     */
    @Override
    public void clearErrors() {
        super.clearErrors();
        etAt1.setError(null);
        etAt2.setError(null);
        etAt3.setError(null);
    }

    /**
     * The presenter acts only when the user presses Yes. No just closes the dialog. The delete and
     * priority dialogs below follow the same pattern.
     */
    @OnClick(R.id.btnReboot)
    public void rebootModem() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_rebootModem_title)
                .setMessage(R.string.manual_interface_settings_rebootModem_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.rebootModem())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.btnMain)
    public void increasePriority() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.increasePriorityInterface())
                .setNegativeButton(R.string.no, null)
                .show();
    }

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
     * Every editable widget of this screen must be registered here, or changing it will not be
     * reported as a data change. Description and the two activity switches come from the base
     * class.
     */
    @Override
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);

        DataChangedListenerHelper.addListenerToChange(this, swExtraInit);


        DataChangedListenerHelper.addListenerToChange(this, etLogin);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, etPhone);
        DataChangedListenerHelper.addListenerToChange(this, etApn);
        DataChangedListenerHelper.addListenerToChange(this, spAuth);
        DataChangedListenerHelper.addListenerToChange(this, spCountry);
        DataChangedListenerHelper.addListenerToChange(this, spOperator);
        DataChangedListenerHelper.addListenerToChange(this, etAt1);
        DataChangedListenerHelper.addListenerToChange(this, etAt2);
        DataChangedListenerHelper.addListenerToChange(this, etAt3);
        DataChangedListenerHelper.addListenerToChange(this, spSchedule);
    }
    /**
     * Inserts the default entry at position 0 of the caller's own list, which shifts every
     * schedule down by one. For example, selectedIndex -1 selects the default, and selectedIndex 0
     * selects position 1, the first real schedule.
     */
    @Override
    public void setSchedules(ArrayList<String> schedules, int selectedIndex) {
        schedules.add(0, getString(R.string.activity_manual_settings_schedule_default));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schedules);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSchedule.setAdapter(adapter);

        spSchedule.setSelection(selectedIndex + 1);
    }
}
