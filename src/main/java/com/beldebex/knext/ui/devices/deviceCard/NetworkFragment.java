/*
 * Shows a device's wired connections and its network segments as two lists of rows, plus a notice
 * that replaces the content when the device is offline. Data arrives through setNetworkData and
 * deviceOnlineStatusChange, and both write into the fragmentData bundle even before the fragment
 * is added. updateFragmentUi then rebuilds the rows from that bundle. The same bundle is saved in
 * onSaveInstanceState and read back in onCreateView, so a recreated view redraws without new data.
 * Row taps, the add buttons and pull-to-refresh are all forwarded to the injected
 * DeviceCardPresenter.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.RouterModeInfo;
import com.beldebex.knext.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class NetworkFragment extends BaseFragment implements DeviceFragmentScreen {

    /**
     * Key for the whole fragmentData bundle in saved state; the other three keys name entries
     * inside that bundle.
     */
    private static final String SIS_BUNDLE_KEY = "SIS_BUNDLE_KEY";
    private static final String SIS_BUNDLE_KEY_ETHERNET_LIST = "SIS_BUNDLE_KEY_ETHERNET_LIST";
    private static final String SIS_BUNDLE_KEY_ROUTER_MODE = "SIS_BUNDLE_KEY_ROUTER_MODE";
    private static final String SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS = "SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS";

    @BindView(R.id.llNetworksList)
    LinearLayout llNetworksList;
    @BindView(R.id.llEthernetList)
    LinearLayout llEthernetList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvOfflineState)
    TextView tvOfflineState;
    @BindView(R.id.llInterfaces)
    LinearLayout llInterfaces;
    @BindView(R.id.llConnections)
    LinearLayout llConnections;
    @BindView(R.id.pbSegment)
    ProgressBar pbSegment;
    @BindView(R.id.pbNetwork)
    ProgressBar pbNetwork;

    /**
     * Receives every user action from this fragment; onNetworkItemClicked gets the tapped segment
     * object itself.
     */
    @Inject
    DeviceCardPresenter presenter;
    @Inject
    DisplayStringHelper displayStringHelper;

    /**
     * Chooses which interfaces from the list get a row; interfaces it leaves out are not shown.
     */
    @Inject
    IConnectionsProvider iConnectionsProvider;

    public static NetworkFragment getInstance() {
        return new NetworkFragment();
    }

    /**
     * The latest object passed to setNetworkData; only its interfaces list and router mode info
     * are stored into fragmentData.
     */
    private DeviceInfoForShown deviceInfo;
    /**
     * Holds the three values the UI is built from. It stays null until data, a status or saved
     * state arrives, and updateFragmentUi does nothing while it is null.
     */
    private Bundle fragmentData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, before onCreateView, because the updateFragmentUi call
        // there already uses the presenter and the helpers.
        dependencyGraph().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.beldebex.knext.R.layout.fragment_device_card_network, container, false);
        ButterKnife.bind(NetworkFragment.this, rootView);

        // Saved state is used only if nothing has been set yet, so data pushed through
        // setNetworkData or deviceOnlineStatusChange before the view exists takes precedence.
        if (fragmentData == null && savedInstanceState != null && savedInstanceState.containsKey(SIS_BUNDLE_KEY))
            fragmentData = savedInstanceState.getBundle(SIS_BUNDLE_KEY);

        // Draws whatever the bundle holds now, so data set while the fragment had no view appears
        // as soon as the view is created.
        updateFragmentUi();

        swipeRefreshLayout.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red);
        // Pull-to-refresh asks the presenter for fresh data; the spinner is stopped in
        // setNetworkData when that data comes back.
        swipeRefreshLayout.setOnRefreshListener(() -> updateNetworkInfo());

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the bundle, null included, so a recreated fragment finds the same lists and online
        // status.
        outState.putBundle(SIS_BUNDLE_KEY, fragmentData);
    }

    private void updateNetworkInfo() {
        presenter.onUpdateNetworkInfo();
    }

    /**
     * deviceInfoForShown must not be null, because its getters are called before any check.
     */
    public void setNetworkData(DeviceInfoForShown deviceInfoForShown) {
        // The existing bundle is reused so a stored online status is kept across data refreshes.
        if (this.fragmentData == null) this.fragmentData = new Bundle();
        this.deviceInfo = deviceInfoForShown;

        fragmentData.putSerializable(SIS_BUNDLE_KEY_ETHERNET_LIST, deviceInfo.getInterfacesList());
        fragmentData.putSerializable(SIS_BUNDLE_KEY_ROUTER_MODE, deviceInfo.getRouterModeInfo());

        // When the fragment is not added the values are only stored, and onCreateView draws them
        // later.
        if (!isAdded() || fragmentData == null) return;

        updateFragmentUi();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rebuilds the rows from scratch on each call, so repeated calls do not add duplicate rows.
     */
    public void updateFragmentUi() {
        if (!isAdded() || fragmentData == null)
            return;

        final InterfacesList interfacesList = (InterfacesList) fragmentData.getSerializable(SIS_BUNDLE_KEY_ETHERNET_LIST);
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        llEthernetList.removeAllViews();

        if (interfacesList != null) {
            final List<OneInterface> showedInterfaces = iConnectionsProvider.getConnectionsForShow(interfacesList);

            for (final OneInterface oneInterface : showedInterfaces) {
                final View itemView = inflater.inflate(R.layout.fragment_device_card_network_item, llEthernetList, false);

                // The connection name is written to the view with id tvDesc and the type text to
                // the view with id tvName; the local variable names follow the text, not the ids.
                final TextView tvName = itemView.findViewById(R.id.tvDesc);
                final TextView tvDesc = itemView.findViewById(R.id.tvName);

                final String via = oneInterface.getVia();
                // A null or empty via skips the lookup and passes null to getTypeString as the via
                // interface.
                final OneInterface viaInterface = via != null && !via.isEmpty() ? interfacesList.getInterfaceByName(via) : null;

                tvName.setText(displayStringHelper.getConnectionNameForShow(oneInterface));
                tvDesc.setText(displayStringHelper.getTypeString(oneInterface, viaInterface));
                tvDesc.setVisibility(View.VISIBLE);

                final ImageView ivStatus = itemView.findViewById(R.id.ivStatus);
                int iconResId;
                // Maps the status to a dot colour: main is green, reserve is yellow, link down is
                // red, and any other status is grey.
                switch (oneInterface.getInterfaceStatus()) {
                    case MAIN_INTERFACE:
                        iconResId = R.drawable.green_circle;
                        break;
                    case RESERVE_INTERFACE:
                        iconResId = R.drawable.yellow_circle;
                        break;
                    case LINK_DOWN_INTERFACE:
                        iconResId = R.drawable.red_circle;
                        break;
                    default:
                        iconResId = R.drawable.gray_circle;
                        break;
                }
                ivStatus.setImageResource(iconResId);
                ivStatus.setVisibility(View.VISIBLE);

                // The click handler captures this row's interface name, so each row reports its
                // own interface.
                itemView.findViewById(R.id.llRoot).setOnClickListener(v ->
                        presenter.onEthernetItemClicked(oneInterface.getInterfaceName())
                );

                llEthernetList.addView(itemView);
            }


            // Segment rows are cleared only on this branch; when the interfaces list is null they
            // keep their previous content.
            llNetworksList.removeAllViews();

            for (final OneSegment oneSegment : interfacesList.getSegments()) {
                final View itemView = inflater.inflate(R.layout.fragment_device_card_network_item, llNetworksList, false);

                final TextView tvDesc = itemView.findViewById(R.id.tvDesc);
                tvDesc.setText(DisplayStringHelper.getSegmentNameForDisplay(getResources(), oneSegment));

                final TextView tvName = itemView.findViewById(R.id.tvName);
                String typeText = "";
                // Picks the Wi-Fi label from the two removed flags. Neither removed gives the
                // both-bands string, only wifi5 removed gives the wifi2 string, and only wifi2
                // removed gives wifi5. Both removed leaves the text empty, which hides tvName.
                if (!oneSegment.isWifi2Removed() && !oneSegment.isWifi5Removed()) {
                    typeText = getString(R.string.fragment_device_card_network_segment_wifiBoth);
                } else if (!oneSegment.isWifi2Removed()) {
                    typeText = getString(R.string.fragment_device_card_network_segment_wifi2);
                } else if (!oneSegment.isWifi5Removed()) {
                    typeText = getString(R.string.fragment_device_card_network_segment_wifi5);
                }
                tvName.setText(typeText);
                itemView.findViewById(R.id.tvName).setVisibility(typeText.isEmpty() ? View.GONE : View.VISIBLE);

                ((ImageView) itemView.findViewById(R.id.ivStatus)).setImageResource(R.drawable.ic_segment_on);
                ((ImageView) itemView.findViewById(R.id.ivStatus)).setColorFilter(
                        getColorInt(R.color.base_icon_tint),
                        PorterDuff.Mode.SRC_IN);

                // Passes the whole segment object, not a name, to the presenter.
                itemView.findViewById(R.id.llRoot).setOnClickListener(v ->
                        presenter.onNetworkItemClicked(oneSegment)
                );


                llNetworksList.addView(itemView);
            }
        } else {
            LogHelper.e("Interfaces list is null");
        }

        // When no router mode is stored, the visibility of these sections is left as it was.
        final RouterModeInfo routerModeInfo = (RouterModeInfo) fragmentData.getSerializable(SIS_BUNDLE_KEY_ROUTER_MODE);

        if (routerModeInfo != null) {
            LogHelper.d(routerModeInfo.toString());

            // Only the exact string "router" shows the interface and connection sections. Any
            // other mode hides them and shows the two progress bars in their place.
            if (routerModeInfo.getActive().equals("router")) {
                llInterfaces.setVisibility(View.VISIBLE);
                llConnections.setVisibility(View.VISIBLE);

                pbSegment.setVisibility(View.GONE);
                pbNetwork.setVisibility(View.GONE);
            } else {
                llInterfaces.setVisibility(View.GONE);
                llConnections.setVisibility(View.GONE);

                pbSegment.setVisibility(View.VISIBLE);
                pbNetwork.setVisibility(View.VISIBLE);
            }
        }

        // Reapplies the stored status on every rebuild. getBoolean returns false when no status
        // was stored, so until deviceOnlineStatusChange(true) is called the content is hidden and
        // the offline notice is shown.
        deviceOnlineStatusChange(fragmentData.getBoolean(SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS));
    }

    /**
     * llConnections is also one of the sections hidden when the stored mode is not "router", and a
     * hidden row receives no taps.
     */
    @OnClick({R.id.llAddNetwork, R.id.llConnections, R.id.llAddEthernet})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.llAddNetwork:
                presenter.onAddNetworkClicked();
                break;
            case R.id.llAddEthernet:
                presenter.onAddEthernetClicked();
                break;
            case R.id.llConnections:
                presenter.onConnectionsClicked();
                break;
        }
    }

    @Override
    public void deviceOnlineStatusChange(boolean isOnline) {
        // The status is stored even when the fragment is not added, so updateFragmentUi can apply
        // it once the view exists.
        if (fragmentData == null) fragmentData = new Bundle();
        fragmentData.putBoolean(SIS_BUNDLE_KEY_DEVICE_ONLINE_STATUS, isOnline);

        if (!isAdded()) return;

        // The two views are mutually exclusive: the swipe layout shows only when the device is
        // online, and the notice only when it is offline.
        swipeRefreshLayout.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        tvOfflineState.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }
}
