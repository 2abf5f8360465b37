/*
 * Base for connection settings screens that edit interface options and an optional ping check,
 * built on top of the info block of BaseManualSettingsActivity. onCreate reads the router info
 * passed in the intent. Subclasses then call setupPingCheck so the spinner toggles the detail
 * rows, setPingCheckInfo to load stored values, and the getters to read user input back.
 * Validation results arrive through the show…Error methods and are wiped by clearErrors. Whether
 * EXTRA_PROFILE is present in the intent picks the edit or create variant of the analytics screen
 * and save event.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType;

public abstract class BaseWithEthernetSettingsActivity extends BaseManualSettingsActivity
        implements IBaseInterface {

    /**
     * Intent keys. EXTRA_PROFILE is only tested for presence in this class, while
     * EXTRA_ROUTER_INFO_CONTAINER must hold a Serializable RouterInfoContainer or the cast in
     * onCreate fails.
     */
    public static final String EXTRA_PROFILE = "EXTRA_PROFILE";
    public static final String EXTRA_ROUTER_INFO_CONTAINER = "EXTRA_ROUTER_INFO_CONTAINER";

    /**
     * Null when the intent carries no such extra. It is also null during super.onCreate, because
     * it is assigned only after that call returns.
     */
    protected RouterInfoContainer routerInfoContainer;

    @BindView(R.id.llInterfaceDescription)
    public LinearLayout llInterfaceDescription;
    @BindView(R.id.etInterfaceDescription)
    public EditText etInterfaceDescription;
    @BindView(R.id.swIsActive)
    public Switch swIsActive;
    @BindView(R.id.swIsUsedForInternet)
    public Switch swIsUsedForInternet;
    @Nullable @BindView(R.id.btnMain)
    public Button btnMain;

    @Nullable @BindView(R.id.dataView)
    public View svData;

    /**
     * The ping-check views are all optional. Every method that uses them checks for null first, so
     * a layout without a ping-check section is simply left untouched.
     */
    @Nullable @BindView(R.id.llMainPingCheck)
    ViewGroup llMainPingCheck;
    @Nullable @BindView(R.id.spPingCheck)
    Spinner spPingCheck;

    @Nullable @BindView(R.id.llPingCheckInfo)
    LinearLayout llPingCheckInfo;
    @Nullable @BindView(R.id.llPingCheckInfoPort)
    LinearLayout llPingCheckInfoPort;

    @Nullable @BindView(R.id.etPingCheckInterval)
    EditText etPingCheckInterval;
    @Nullable @BindView(R.id.etPingCheckFails)
    EditText etPingCheckFails;
    @Nullable @BindView(R.id.etPingCheckHost)
    EditText etPingCheckHost;
    @Nullable @BindView(R.id.etPingCheckPort)
    EditText etPingCheckPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        routerInfoContainer = (RouterInfoContainer) getIntent().getSerializableExtra(BaseWithEthernetSettingsActivity.EXTRA_ROUTER_INFO_CONTAINER);
    }


    /**
     * Needs the spinner and both info rows; if any of them is missing, nothing is wired. The
     * spinner position is read as a PingCheckType ordinal, so the spinner items must keep the
     * enum's order. ICMP shows the info rows without the port row, TCP shows both, and AUTO or any
     * other value hides the info group.
     */
    protected void setupPingCheck(){
        if(spPingCheck == null || llPingCheckInfo == null || llPingCheckInfoPort == null)
            return;

        spPingCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (PingCheckType.fromOrdinal(position)){
                    case ICMP:
                        llPingCheckInfo.setVisibility(View.VISIBLE);
                        llPingCheckInfoPort.setVisibility(View.GONE);
                        break;
                    case TCP:
                        llPingCheckInfo.setVisibility(View.VISIBLE);
                        llPingCheckInfoPort.setVisibility(View.VISIBLE);
                        break;
                    case AUTO:
                        llPingCheckInfo.setVisibility(View.GONE);
                        break;
                    default:
                        llPingCheckInfo.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing
            }
        });

    }
    
    public void hidePingCheck(){
        if(llMainPingCheck != null){
            llMainPingCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Only the three required views are registered here; the ping-check fields are not passed to
     * DataChangedListenerHelper.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        if (btnMain != null) {
            btnMain.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDataVisibility(boolean visible) {
        if (svData != null)
            svData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        // Only the presence of the extra matters; its value is not read.
        return getIntent().hasExtra(EXTRA_PROFILE) ?
                AnalyticsHelper.SCREEN.keeneticConnectionEdit :
                AnalyticsHelper.SCREEN.keeneticConnectionCreate;
    }

    @Override
    public void saveData() {
        // Only records an analytics event, chosen by the same EXTRA_PROFILE test that getScreen
        // uses.
        if(getIntent().hasExtra(EXTRA_PROFILE))
            logEvent(AnalyticsHelper.EVENT.keeneticConnectionEdit_save);
        else
            logEvent(AnalyticsHelper.EVENT.keeneticConnectionCreate_save);
    }

    /**
     * When a view is absent, these getters return position 0 or an empty string, so callers cannot
     * tell a missing field from an empty one.
     */
    protected int getPingCheckPosition() {
        return spPingCheck != null ? spPingCheck.getSelectedItemPosition() : 0;
    }

    protected String getPingCheckInterval() {
        return etPingCheckInterval != null ? etPingCheckInterval.getText().toString() : "";
    }

    protected String getPingCheckFails() {
        return etPingCheckFails != null ? etPingCheckFails.getText().toString() : "";
    }

    protected String getPingCheckHost() {
        return etPingCheckHost != null ? etPingCheckHost.getText().toString() : "";
    }

    protected String getPingCheckPort() {
        return etPingCheckPort != null ? etPingCheckPort.getText().toString() : "";
    }

    /**
     * Makes the whole ping section visible, even if hidePingCheck hid it earlier. The type's
     * ordinal is used directly as the spinner position, which is the reverse of the mapping in
     * setupPingCheck. Numbers are shown through String.valueOf, so an interval of 30 appears as
     * the text 30.
     */
    protected void setPingCheckInfo(PingCheck pingCheckInfo) {
        if (llMainPingCheck != null) {
            llMainPingCheck.setVisibility(View.VISIBLE);
        }

        if (spPingCheck != null) {
            spPingCheck.setSelection(pingCheckInfo.getPingCheckType().ordinal());
        }
        if (etPingCheckInterval != null) {
            etPingCheckInterval.setText(String.valueOf(pingCheckInfo.getUpdateInterval()));
        }
        if (etPingCheckFails != null) {
            etPingCheckFails.setText(String.valueOf(pingCheckInfo.getMaxFails()));
        }
        if (etPingCheckHost != null) {
            etPingCheckHost.setText(pingCheckInfo.getHost());
        }
        if (etPingCheckPort != null) {
            etPingCheckPort.setText(String.valueOf(pingCheckInfo.getPort()));
        }
    }

    /**
     * The argument is a string resource id, resolved with getString and shown as the field's
     * error. Nothing happens when the field is absent.
     */
    @Override
    public void showPingCheckIntervalError(int error) {
        if (etPingCheckInterval != null)
            etPingCheckInterval.setError(getString(error));
    }

    @Override
    public void showPingCheckMaxFailsError(int error) {
        if (etPingCheckFails != null)
            etPingCheckFails.setError(getString(error));
    }

    @Override
    public void showPingCheckIpError(int error) {
        if (etPingCheckHost != null)
            etPingCheckHost.setError(getString(error));
    }

    @Override
    public void showPingCheckPortError(int error) {
        if (etPingCheckPort != null)
            etPingCheckPort.setError(getString(error));
    }

    /**
     * Overrides must call this so the ping-check errors are removed along with their own;
     * setError(null) clears each message.
     */
    @Override
    @CallSuper
    public void clearErrors() {
        if (etPingCheckInterval != null)
            etPingCheckInterval.setError(null);
        if (etPingCheckFails != null)
            etPingCheckFails.setError(null);
        if (etPingCheckHost != null)
            etPingCheckHost.setError(null);
        if (etPingCheckPort != null)
            etPingCheckPort.setError(null);
    }
}
