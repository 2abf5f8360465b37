/*
 * Shows a device's service tag, uptime and CID, and forwards clicks on its users, internet safety,
 * logs, firmware, reboot, reset and delete controls to the injected presenter. setSystemData packs
 * incoming device data into the fragmentData Bundle, which alone feeds the UI, is saved with the
 * instance state and is restored in onCreateView. Online status sets visibility: when the device
 * is offline, the action entries, uptime and the reboot and reset buttons are hidden. Tapping the
 * service tag or CID row copies its text to the clipboard.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseFragment;

import javax.inject.Inject;

public class SystemFragment extends BaseFragment implements DeviceFragmentScreen {
    /**
     * Key of the whole fragmentData Bundle inside the saved instance state; the other keys name
     * entries inside fragmentData.
     */
    private static final String SIS_BUNDLE_KEY = "SIS_BUNDLE_KEY";

    private static final String SIS_BUNDLE_KEY_SHOW_I_SAFETY = "SIS_BUNDLE_KEY_SHOW_I_SAFETY";
    private static final String SIS_BUNDLE_KEY_SERVICE_TAG = "SIS_BUNDLE_KEY_SERVICE_TAG";
    private static final String SIS_BUNDLE_KEY_UPTIME = "SIS_BUNDLE_KEY_UPTIME";
    private static final String SIS_BUNDLE_KEY_MODEL = "SIS_BUNDLE_KEY_MODEL";
    private static final String SIS_BUNDLE_KEY_CID = "SIS_BUNDLE_KEY_CID";
    private static final String SIS_BUNDLE_KEY_MODE = "SIS_BUNDLE_KEY_MODE";
    private static final String SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS = "SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS";

    @Inject
    DeviceCardPresenter presenter;

    @BindView(R.id.tvServiceTag)
    TextView tvServiceTag;
    @BindView(R.id.ibDelete)
    ImageButton ibDelete;

    @BindView(R.id.tvUptime)
    TextView tvUptime;
    @BindView(R.id.llInternetSafety)
    LinearLayout llInternetSafety;
    @BindView(R.id.llUsers)
    LinearLayout llUsers;
    @BindView(R.id.llFirmware)
    LinearLayout llFirmware;
    @BindView(R.id.llLogs)
    LinearLayout llLogs;
    @BindView(R.id.llActions)
    LinearLayout llActions;
    @BindView(R.id.llUptime)
    LinearLayout llUptime;
    @BindView(R.id.btnReboot)
    Button btnReboot;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.tvCid)
    TextView tvCid;

    /**
     * Null until setSystemData, a status change or a restore fills it; updateFragmentUi does
     * nothing while it is null.
     */
    private Bundle fragmentData;

    public static SystemFragment getInstance() {
        return new SystemFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dependencyGraph().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device_card_system, container, false);
        ButterKnife.bind(this, v);

        // Data already set, for example by setSystemData before the view was recreated, takes
        // priority over the saved copy.
        if (fragmentData == null)
            if (savedInstanceState != null && savedInstanceState.containsKey(SIS_BUNDLE_KEY))
                fragmentData = savedInstanceState.getBundle(SIS_BUNDLE_KEY);

        updateFragmentUi();
        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null fragmentData is stored as null, so the restore in onCreateView leaves the field
        // null.
        outState.putBundle(SIS_BUNDLE_KEY, fragmentData);
    }

    public void setSystemData(DeviceInfoForShown data, DeviceModel deviceModel, boolean showInternetSafety) {
        // A fresh Bundle replaces the old one, so values left out of this call, such as the uptime
        // when data is null, disappear rather than keeping earlier values.
        fragmentData = new Bundle();

        fragmentData.putBoolean(SIS_BUNDLE_KEY_SHOW_I_SAFETY, showInternetSafety);

        if (data != null) {
            fragmentData.putString(SIS_BUNDLE_KEY_UPTIME, data.getUptimeString());

            if (data.getServiceTagString() != null) {
                fragmentData.putString(SIS_BUNDLE_KEY_SERVICE_TAG, data.getServiceTagString());
            }
        }

        if (deviceModel != null) {
            fragmentData.putString(SIS_BUNDLE_KEY_MODEL, deviceModel.getModel());
            fragmentData.putString(SIS_BUNDLE_KEY_CID, deviceModel.getCid());

            // The model's service tag is written after the one from data, so when both are
            // non-null the model's tag wins; a null tag never overwrites one already stored.
            if (deviceModel.getServiceTag() != null) {
                fragmentData.putString(SIS_BUNDLE_KEY_SERVICE_TAG, deviceModel.getServiceTag());
            }

            // Online status is stored only when deviceModel is given; otherwise getBoolean returns
            // false and the UI treats the device as offline.
            fragmentData.putString(SIS_BUNDLE_KEY_MODE, deviceModel.getType().toVisibleString());
            fragmentData.putBoolean(SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS, deviceModel.isOnline());
        }

        updateFragmentUi();
    }

    public void updateFragmentUi() {
        // Only tvServiceTag is checked as a sign that the views are bound; until then the data
        // waits in fragmentData.
        if (isAdded()) {
            if (fragmentData == null) return;

            if (tvServiceTag != null) {
                tvServiceTag.setText(getFragmentDataString(SIS_BUNDLE_KEY_SERVICE_TAG));
                tvUptime.setText(getFragmentDataString(SIS_BUNDLE_KEY_UPTIME));
                tvCid.setText(getFragmentDataString(SIS_BUNDLE_KEY_CID));
                deviceOnlineStatusChange(fragmentData.getBoolean(SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS));
            }
        }
    }

    private String getFragmentDataString(String key) {
        // Absent keys and stored nulls both become an empty string, so setText never receives
        // null.
        if (fragmentData.containsKey(key) && fragmentData.getString(key) != null) {
            return fragmentData.getString(key);
        }
        return "";
    }

    @OnClick({R.id.llUsers, R.id.llInternetSafety, R.id.llLogs, R.id.btnReboot, R.id.btnReset, R.id.ibDelete, R.id.llFirmware})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.llUsers:
                presenter.onUsersClicked();
                break;
            case R.id.llInternetSafety:
                presenter.onISafetyClicked();
                break;
            case R.id.llLogs:
                presenter.onLogsClicked();
                break;
            case R.id.btnReboot:
                presenter.onRebootClicked();
                break;
            case R.id.btnReset:
                presenter.onResetClicked();
                break;
            case R.id.ibDelete:
                presenter.onDeleteClicked();
                break;
            case R.id.llFirmware:
                presenter.onFirmwareClicked();
                break;
        }
    }

    @OnClick({R.id.llServiceTag, R.id.llCid})
    public void onInformationClick(View view) {
        // Both stay empty for an unmatched id, which makes the guard below return without copying.
        String label = "";
        String value = "";

        switch (view.getId()) {
            case R.id.llServiceTag:
                label = "SERVICE TAG";
                value = tvServiceTag.getText().toString();
                break;
            case R.id.llCid:
                label = "CID";
                value = tvCid.getText().toString();
                break;
        }

        // Nothing is copied when the row's text is empty, for example a service tag that was never
        // set, or when the fragment has no activity.
        if (label.isEmpty()
                || value.isEmpty()
                || getActivity() == null) return;

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, value);

        // The toast appears only after a copy; with no clipboard service the tap does nothing.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), R.string.dataCopied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deviceOnlineStatusChange(boolean isOnline) {
        // The status is recorded even when the fragment is not added, so updateFragmentUi can
        // apply it once the view is bound.
        if (fragmentData == null) {
            fragmentData = new Bundle();
        }

        fragmentData.putBoolean(SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS, isOnline);

        if (!isAdded()) return;

        // Internet safety needs both online status and the show flag from setSystemData, so with
        // the flag false it stays hidden even when online; every other view listed here follows
        // isOnline alone.
        llInternetSafety.setVisibility(isOnline && fragmentData.getBoolean(SIS_BUNDLE_KEY_SHOW_I_SAFETY) ? View.VISIBLE : View.GONE);
        llUsers.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        llFirmware.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        llLogs.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        llActions.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        llUptime.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        btnReboot.setVisibility(isOnline ? View.VISIBLE: View.GONE);
        btnReset.setVisibility(isOnline ? View.VISIBLE : View.GONE);
    }
}
