/*
 * Edits a segment's DHCP settings on one screen: a status spinner switches between a server panel,
 * no panel and a relay panel, and text fields hold the start address, pool size, lease time,
 * gateway, two DNS servers and the relay address. The DhcpInfo passed in the intent goes to the
 * injected presenter on the first onResume; the presenter validates it and calls setDhcpData back
 * to fill the form. On save, the activity reads the widgets and turns the numbers and the relay
 * spinner position into values for the presenter. The presenter then either calls the show...Error
 * methods or calls returnData followed by close.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SegmentDhcpEditActivity
        extends BaseActivityWithSaveLogic
        implements ISegmentDhcpEditScreen {
    /**
     * Intent extra key used both for the incoming DhcpInfo and for the result set by returnData.
     */
    public static final String DHCP_INFO = "DHCP_INFO";


    @BindView(R.id.spDhcpStatus)
    Spinner spDhcpStatus;
    @BindView(R.id.llDhcpMain)
    ViewGroup llDhcpContainer;
    @BindView(R.id.spDhcpRelayInterface)
    Spinner spDhcpRelayInterface;
    @BindView(R.id.etDhcpRelayAddress)
    TextInputEditText etDhcpRelayAddress;
    @BindView(R.id.llDhcpRelay)
    ViewGroup llDhcpRelay;
    @BindView(R.id.etDhcpStartAddress)
    TextInputEditText etDhcpStartAddress;
    @BindView(R.id.etDhcpPoolSize)
    TextInputEditText etDhcpPoolSize;
    @BindView(R.id.etDhcpLeaseTime)
    TextInputEditText etDhcpLeaseTime;
    @BindView(R.id.etDhcpGateway)
    TextInputEditText etDhcpGateway;
    @BindView(R.id.etDhcpDns1)
    TextInputEditText etDhcpDns1;
    @BindView(R.id.etDhcpDns2)
    TextInputEditText etDhcpDns2;
    /**
     * Filled by dependencyGraph().inject in onCreate; it must be set before the status listener or
     * onResume calls into it.
     */
    @Inject
    protected SegmentDhcpEditPresenter presenter;
    /**
     * Set on the first onResume of this instance and never cleared; it is not kept in the saved
     * state bundle.
     */
    private boolean isFormFilled;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_dhcp_editor);
        // Injection comes before the listener below is installed and before onResume, both of
        // which use the presenter.
        dependencyGraph().inject(this);

        showTitle(getString(R.string.activity_segment_dhcp_editor));

        // Positions here are 0 Enabled, 1 Disabled, 2 Relay; setDhcpData selects by the status
        // enum's ordinal and saveData treats position 2 as relay, so all three must stay in step.
        // The listener also runs when setDhcpData selects a position, so the panels follow the
        // loaded status.
        spDhcpStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        // onChangeDhcpStatus writes into the presenter's DhcpInfo, which exists
                        // only after attachView has run in onResume.
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Enabled);
                        llDhcpContainer.setVisibility(View.VISIBLE);
                        llDhcpRelay.setVisibility(View.GONE);
                        break;
                    case 1:
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Disabled);
                        llDhcpContainer.setVisibility(View.GONE);
                        llDhcpRelay.setVisibility(View.GONE);
                        break;
                    case 2:
                        presenter.onChangeDhcpStatus(OneSegment.DhcpStatus.Relay);
                        llDhcpContainer.setVisibility(View.GONE);
                        llDhcpRelay.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume attaches the presenter and fills the form from the original intent
        // extra, so returning to the screen later keeps the user's unsaved edits.
        if (isFormFilled) return;
        isFormFilled = true;
        // The extra must be present, since attachView reads its status at once.
        DhcpInfo dhcpInfo = (DhcpInfo) getIntent().getSerializableExtra(DHCP_INFO);
        presenter.attachView(this, dhcpInfo);
        // The change listeners are added only after attachView has filled the fields.
        addOnChangeListeners();
    }

    /**
     * Collects the form into plain values; validation and producing the result are left entirely
     * to the presenter.
     */
    @Override
    public void saveData() {
        String strPoolSize = etDhcpPoolSize.getText().toString();
        // Empty fields become null, which the presenter reports as required when DHCP is enabled.
        Integer poolSize = parseNumber(strPoolSize);
        String strLease = etDhcpLeaseTime.getText().toString();
        Integer leaseTime = parseNumber(strLease);
        Integer relayInterface = null;
        String relayServer = null;
        // Relay values are read only while the status spinner shows Relay (position 2); otherwise
        // both stay null.
        if(spDhcpStatus.getSelectedItemPosition()==2) {
            relayInterface = spDhcpRelayInterface.getSelectedItemPosition();
            // Position 0 is the placeholder entry added by setDhcpData, so it means no interface;
            // other positions shift down by one to index the DhcpInfo interface list, e.g.
            // position 3 becomes index 2.
            if(relayInterface==0)
                relayInterface = null;
            else
                relayInterface = relayInterface-1;
            // An empty address stays null, and the presenter then keeps the relay server it
            // already holds.
            if(etDhcpRelayAddress.getText().length()>0) {
                relayServer = etDhcpRelayAddress.getText().toString();
            }
        }
        presenter.saveData(etDhcpStartAddress.getText().toString(), poolSize, leaseTime,
                etDhcpGateway.getText().toString(), etDhcpDns1.getText().toString(), etDhcpDns2.getText().toString(),
                relayInterface, relayServer);
    }

    /**
     * Empty text becomes null. Text that does not fit an int becomes Integer.MAX_VALUE, so the
     * presenter reports it as out of range.
     */
    private static Integer parseNumber(String text) {
        if (text.length() == 0) return null;
        try {
            // A leading sign is accepted, so "-5" yields -5, which the presenter rejects as not
            // above zero.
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


    /**
     * Fields whose value is null are left untouched, so a partial DhcpInfo overwrites only what it
     * carries.
     */
    @Override
    public void setDhcpData(DhcpInfo dhcpInfo) {
        if(dhcpInfo==null) return;

        // The relay spinner is rebuilt only when relay interfaces are listed; the placeholder
        // comes first, so list index i sits at spinner position i + 1.
        if(dhcpInfo.getDhcpRelayInterfaces()!=null) {
            List<String> ethList = new ArrayList<>();
            ethList.add(getString(R.string.activity_segment_dhcp_editor_no_choose_interface));
            Integer selectedPos = null;

            List<OneInterface> ethernets = dhcpInfo.getDhcpRelayInterfaces();
            for (int i = 0; i < ethernets.size(); i++) {
                OneInterface oneEthernet = ethernets.get(i);
                if(dhcpInfo.getDhcpRelayInterface()!=null) {
                    // Interfaces are matched by getName against the stored relay interface; if
                    // several match the last one wins, and with no match the placeholder is
                    // selected.
                    if (oneEthernet.getName().equals(dhcpInfo.getDhcpRelayInterface())) {
                        selectedPos = i;
                    }
                }
                ethList.add(oneEthernet.getDisplayedName());
            }
            ArrayAdapter<String> ethAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ethList);
            spDhcpRelayInterface.setAdapter(ethAdapter);

            if(selectedPos != null) spDhcpRelayInterface.setSelection(selectedPos + 1);
            else spDhcpRelayInterface.setSelection(0);
        }

        if(dhcpInfo.getDhcpStatus()!=null)
            spDhcpStatus.setSelection(dhcpInfo.getDhcpStatus().ordinal());

        if(dhcpInfo.getDhcpStartAddress()!=null)
            etDhcpStartAddress.setText(dhcpInfo.getDhcpStartAddress());
        if(dhcpInfo.getDhcpPoolSize()!=null)
            etDhcpPoolSize.setText(String.valueOf(dhcpInfo.getDhcpPoolSize()));
        if(dhcpInfo.getDhcpLease()!=null)
            etDhcpLeaseTime.setText(String.valueOf(dhcpInfo.getDhcpLease()));
        if(dhcpInfo.getDhcpGateway()!=null)
            etDhcpGateway.setText(dhcpInfo.getDhcpGateway());
        if(dhcpInfo.getDns1()!=null)
            etDhcpDns1.setText(String.valueOf(dhcpInfo.getDns1()));
        if(dhcpInfo.getDns2()!=null)
            etDhcpDns2.setText(String.valueOf(dhcpInfo.getDns2()));
        if(dhcpInfo.getDns2()!=null)
            etDhcpDns2.setText(String.valueOf(dhcpInfo.getDns2()));
        if(dhcpInfo.getDhcpRelayInterface()!=null && dhcpInfo.getDhcpRelayServer()!=null)
            etDhcpRelayAddress.setText(dhcpInfo.getDhcpRelayServer());
        if(dhcpInfo.getDhcpRelayServer()!=null)
            etDhcpRelayAddress.setText(dhcpInfo.getDhcpRelayServer());
    }

    /**
     * Stores the result in the inherited dataForReturn and sets RESULT_OK without finishing; the
     * presenter calls close right after.
     */
    @Override
    public void returnData(DhcpInfo dhcpInfo) {
        dataForReturn = new Intent();
        dataForReturn.putExtra(DHCP_INFO, dhcpInfo);
        setResult(RESULT_OK, dataForReturn);
    }

    /**
     * Each show...Error method resolves the message resource and puts it on its one field with
     * setError.
     */
    @Override
    public void showStartAddressError(int message) {
        etDhcpStartAddress.setError(getString(message));
    }

    /**
     * The range message is formatted with the maximum, converted to text, as its argument.
     */
    @Override
    public void showPoolSizeRangeError(int message, int maxSize) {
        etDhcpPoolSize.setError(getString(message, String.valueOf(maxSize)));
    }

    @Override
    public void showPoolSizeError(int message) {
        etDhcpPoolSize.setError(getString(message));
    }

    @Override
    public void showLeaseRangeError(int message, int maxSize) {
        etDhcpLeaseTime.setError(getString(message, String.valueOf(maxSize)));
    }

    @Override
    public void showLeaseError(int message) {
        etDhcpLeaseTime.setError(getString(message));
    }

    @Override
    public void showGatewayError(int message) {
        etDhcpGateway.setError(getString(message));
    }

    @Override
    public void showDns1Error(int message) {
        etDhcpDns1.setError(getString(message));
    }

    @Override
    public void showDns2Error(int message) {
        etDhcpDns2.setError(getString(message));
    }

    @Override
    public void showRelayAddressError(int message) {
        etDhcpRelayAddress.setError(getString(message));
    }
}
