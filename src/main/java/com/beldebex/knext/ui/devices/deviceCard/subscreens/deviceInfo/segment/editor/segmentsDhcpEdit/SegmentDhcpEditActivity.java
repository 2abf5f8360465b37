/*
 * Edits a network segment's DHCP settings. onResume reads a DhcpInfo from the launching intent,
 * hands it to SegmentDhcpEditPresenter, and the presenter fills the form back through setDhcpData.
 * A status spinner shows the server fields, the relay fields or neither, and reports the new
 * status to the presenter. saveData overrides the base class method: it turns the form into typed
 * values for the presenter. The presenter validates them and then either calls the show*Error
 * methods or calls returnData, which puts the edited DhcpInfo into the result intent under the
 * same DHCP_INFO key.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SegmentDhcpEditActivity extends BaseActivityWithSaveLogic implements ISegmentDhcpEditScreen {
    /**
     * Extra key used both to read the DhcpInfo from the launching intent and to put the edited one
     * into the result intent.
     */
    public static final String DHCP_INFO = "DHCP_INFO";

    @BindView(R.id.spDhcpStatus) Spinner spDhcpStatus;
    @BindView(R.id.llDhcpMain) ViewGroup llDhcpContainer;
    @BindView(R.id.spDhcpRelayInterface) Spinner spDhcpRelayInterface;
    @BindView(R.id.etDhcpRelayAddress) TextInputEditText etDhcpRelayAddress;
    @BindView(R.id.llDhcpRelay) ViewGroup llDhcpRelay;
    @BindView(R.id.etDhcpStartAddress) TextInputEditText etDhcpStartAddress;
    @BindView(R.id.etDhcpPoolSize) TextInputEditText etDhcpPoolSize;
    @BindView(R.id.etDhcpLeaseTime) TextInputEditText etDhcpLeaseTime;
    @BindView(R.id.etDhcpGateway) TextInputEditText etDhcpGateway;
    @BindView(R.id.etDhcpDns1) TextInputEditText etDhcpDns1;
    @BindView(R.id.etDhcpDns2) TextInputEditText etDhcpDns2;


    /**
     * Filled in onCreate by dependencyGraph().inject(this); it is not private, so the members
     * injector in this package can assign it directly.
     */
    @Inject protected SegmentDhcpEditPresenter presenter;
    /**
     * A plain instance field that is not saved in the Bundle, so each newly created instance of
     * the activity starts with it false and fills the form again.
     */
    private boolean isFormFilled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_dhcp_editor);
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segment_dhcp_editor));

        // Positions 0, 1 and 2 map to Enabled, Disabled and Relay, and no other position does
        // anything. setDhcpData selects the status by the enum's ordinal, so the spinner entries
        // must stay in the enum's order. onChangeDhcpStatus writes into the DhcpInfo that
        // attachView stores, so a selection event needs attachView to have run first.
        spDhcpStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0: {
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Enabled);
                        llDhcpContainer.setVisibility(View.VISIBLE);
                        llDhcpRelay.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Disabled);
                        llDhcpContainer.setVisibility(View.GONE);
                        llDhcpRelay.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Relay);
                        llDhcpContainer.setVisibility(View.GONE);
                        llDhcpRelay.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume attaches the presenter with the DhcpInfo from the launching intent
        // and fills the form, so returning to the screen later keeps the user's unsaved edits.
        if (isFormFilled) return;
        isFormFilled = true;
        DhcpInfo dhcpInfo = (DhcpInfo) getIntent().getSerializableExtra(DHCP_INFO);
        presenter.attachView(this, dhcpInfo);
        // Listeners are added only after attachView has filled the form through setDhcpData, so
        // the values set there are already in place when listening starts.
        addOnChangeListeners();
    }

    @Override
    public void saveData() {
        // Empty number fields stay null, which the presenter reports as required. The relay values
        // stay null unless Relay (position 2) is selected, and the presenter then clears the
        // stored relay interface.
        Integer poolSize = null;
        Integer leaseTime = null;
        Integer interfaceIndex = null;
        String relayAddress = null;
        if(etDhcpPoolSize.getText().toString().length() != 0)
            poolSize = parseNumber(etDhcpPoolSize.getText().toString());
        if(etDhcpLeaseTime.getText().toString().length() != 0)
            leaseTime = parseNumber(etDhcpLeaseTime.getText().toString());
        if(spDhcpStatus.getSelectedItemPosition() == 2){
            Integer selectedItemPosition = spDhcpRelayInterface.getSelectedItemPosition();
            // Example: spinner position 3 gives interfaceIndex 2, an index into
            // getDhcpRelayInterfaces. Position 0 leaves it null.
            if (selectedItemPosition != 0) {
                // -1 потому что первый элемент в списке должен быть 'никакой'
                interfaceIndex = selectedItemPosition - 1;
            }
            // An empty relay field passes null, and the presenter then keeps the relay server that
            // was stored before.
            if(etDhcpRelayAddress.getText().length() > 0)
                relayAddress = etDhcpRelayAddress.getText().toString();
        }
        // Text fields go over as typed, empty strings included. The gateway and DNS checks treat
        // empty as not set, while an empty start address is reported as required.
        presenter.saveData(etDhcpStartAddress.getText().toString(), poolSize, leaseTime,
                etDhcpGateway.getText().toString(), etDhcpDns1.getText().toString(),
                etDhcpDns2.getText().toString(), interfaceIndex, relayAddress);
    }

    /** Text that does not fit an int becomes Integer.MAX_VALUE, so the presenter reports it as out of range. */
    private static Integer parseNumber(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private void addOnChangeListeners(){
        DataChangedListenerHelper.addListenerToChange(this, spDhcpStatus);
        DataChangedListenerHelper.addListenerToChange(this, spDhcpRelayInterface);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpPoolSize);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpRelayAddress);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpStartAddress);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpGateway);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpLeaseTime);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDhcpDns2);
    }


    // region ISegmentDhcpEditScreen Members
    @Override
    public void setDhcpData(DhcpInfo dhcpInfo) {
        // A null DhcpInfo leaves the form untouched. Likewise, each null field below keeps
        // whatever its view already shows.
        if (dhcpInfo != null) {
            if (dhcpInfo.getDhcpRelayInterfaces() != null) {
                // Builds the relay spinner list with the no-interface entry first, then each
                // displayed name in list order. Meanwhile it looks for the interface whose getName
                // equals the stored relay interface name. Example: with three interfaces and a
                // match at list index 1, the spinner ends at position 2.
                List<String> interfacesNames = new ArrayList<>();
                interfacesNames.add(getString(R.string.activity_segment_dhcp_editor_no_choose_interface));
                List<OneInterface> dhcpRelayInterfaces = dhcpInfo.getDhcpRelayInterfaces();
                Integer selectedIndex = null;
                for (int i = 0; i < dhcpRelayInterfaces.size(); i++) {
                    OneInterface oneInterface = dhcpRelayInterfaces.get(i);
                    if (dhcpInfo.getDhcpRelayInterface() != null) {
                        if (oneInterface.getName().equals(dhcpInfo.getDhcpRelayInterface())) {
                            selectedIndex = i;
                        }
                    }
                    interfacesNames.add(oneInterface.getDisplayedName());
                }
                spDhcpRelayInterface.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, interfacesNames));
                if (selectedIndex != null) {
                    // добавляю 1 потому что первый элемент всегда "нисколько" (не спрашивайте)
                    spDhcpRelayInterface.setSelection(selectedIndex + 1);
                } else {
                    // если интерфейс еще не выбран, то значит ни один не назначен
                    spDhcpRelayInterface.setSelection(0);
                }
            }

            if (dhcpInfo.getDhcpStatus() != null) {
                spDhcpStatus.setSelection(dhcpInfo.getDhcpStatus().ordinal());
            }
            if(dhcpInfo.getDhcpStartAddress() != null)
                etDhcpStartAddress.setText(dhcpInfo.getDhcpStartAddress());
            if(dhcpInfo.getDhcpPoolSize() != null)
                etDhcpPoolSize.setText(String.valueOf(dhcpInfo.getDhcpPoolSize()));
            if(dhcpInfo.getDhcpLease() != null)
                etDhcpLeaseTime.setText(String.valueOf(dhcpInfo.getDhcpLease()));
            if(dhcpInfo.getDhcpGateway() != null)
                etDhcpGateway.setText(dhcpInfo.getDhcpGateway());
            if(dhcpInfo.getDns1() != null)
                etDhcpDns1.setText(String.valueOf(dhcpInfo.getDns1()));
            if(dhcpInfo.getDns2() != null)
                etDhcpDns2.setText(String.valueOf(dhcpInfo.getDns2()));
            if(dhcpInfo.getDns2() != null)
                etDhcpDns2.setText(String.valueOf(dhcpInfo.getDns2()));
            if(dhcpInfo.getDhcpRelayInterface() != null && dhcpInfo.getDhcpRelayServer() != null)
                etDhcpRelayAddress.setText(dhcpInfo.getDhcpRelayServer());
            if(dhcpInfo.getDhcpRelayServer() != null)
                etDhcpRelayAddress.setText(dhcpInfo.getDhcpRelayServer());
        }
    }

    @Override
    public void returnData(DhcpInfo resultData) {
        // dataForReturn is inherited from the base class. The presenter calls close right after
        // this, so the result is already set when close runs.
        dataForReturn = new Intent();
        dataForReturn.putExtra(DHCP_INFO, resultData);
        setResult(RESULT_OK, dataForReturn);
    }

    @Override
    public void showStartAddressError(@StringRes int resourceId) {
        etDhcpStartAddress.setError(getString(resourceId));
    }

    @Override
    public void showPoolSizeRangeError(@StringRes int resourceId, int max) {
        // The maximum is passed to the message as a string argument; for example, a max of 254
        // gives getString(resourceId, "254").
        etDhcpPoolSize.setError(getString(resourceId, String.valueOf(max)));
    }

    @Override
    public void showPoolSizeError(@StringRes int resourceId) {
        etDhcpPoolSize.setError(getString(resourceId));
    }

    @Override
    public void showLeaseRangeError(@StringRes int resourceId, int max) {
        etDhcpLeaseTime.setError(getString(resourceId, String.valueOf(max)));
    }

    @Override
    public void showLeaseError(@StringRes int resourceId) {
        etDhcpLeaseTime.setError(getString(resourceId));
    }

    @Override
    public void showGatewayError(@StringRes int resourceId) {
        etDhcpGateway.setError(getString(resourceId));
    }

    @Override
    public void showDns1Error(@StringRes int resourceId) {
        etDhcpDns1.setError(getString(resourceId));
    }

    @Override
    public void showDns2Error(@StringRes int resourceId) {
        etDhcpDns2.setError(getString(resourceId));
    }

    @Override
    public void showRelayAddressError(@StringRes int resourceId) {
        etDhcpRelayAddress.setError(getString(resourceId));
    }
    //endregion
}
