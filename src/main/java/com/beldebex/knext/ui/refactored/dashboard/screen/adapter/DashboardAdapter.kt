/*
 * Renders the dashboard as one RecyclerView list of mixed rows, with one row for each
 * DashboardItem. getItemViewType picks a layout resource ID for the item at a position.
 * onCreateViewHolder turns that same ID into a holder wired with the right click callbacks.
 * onBindViewHolder then casts the holder back and hands it the item's data, so all three methods
 * must agree on which item goes with which layout and holder. New lists come in through
 * ListAdapter, which compares each list with the previous one using DashboardItemDiffCallback
 * before it updates rows.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardCdAdditionalModeBinding
import com.beldebex.knext.databinding.ItemDashboardCdArchiveBinding
import com.beldebex.knext.databinding.ItemDashboardCdBinding
import com.beldebex.knext.databinding.ItemDashboardCdGroupHeaderBinding
import com.beldebex.knext.databinding.ItemDashboardCdSearchBinding
import com.beldebex.knext.databinding.ItemDashboardCdSettingsBinding
import com.beldebex.knext.databinding.ItemDashboardFeaturesBinding
import com.beldebex.knext.databinding.ItemDashboardMwsAlertBinding
import com.beldebex.knext.databinding.ItemDashboardTrafficBinding
import com.beldebex.knext.databinding.ItemDashboardWeakPasswordAlertBinding
import com.beldebex.knext.databinding.ItemDashboardWifisystemSettingsBinding
import com.beldebex.knext.databinding.ItemDataLoadingBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceAdditionalModeViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceArchiveViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceGroupHeaderViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceSearchViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceSettingsViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.ConnectedDeviceViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.DataLoadingViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.FeaturesViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.KeeneticViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.MwsAlertViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.TrafficViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.WeakPasswordAlertViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder.WifiSystemSettingsViewHolder
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

/**
 * Every user action on the dashboard leaves through one of these callbacks, and the adapter
 * handles none of them itself. Each callback goes to a holder once, when the holder is created, so
 * a recycled holder keeps the same lambda and only its data changes on bind.
 */
class DashboardAdapter(
    private val onTrafficClick: () -> Unit,
    private val onDeviceClick: (deviceModel: DeviceModel) -> Unit,
    private val onWifiSystemSettingsClick: () -> Unit,
    private val onMwsAlertClick: () -> Unit,
    private val onCloseMwsAlertClick: () -> Unit,
    private val onFpClick: () -> Unit,
    private val onAppsClick: () -> Unit,
    private val onEventsClick: () -> Unit,
    private val onUsbClick: () -> Unit,
    private val onConnectedDevicesSettingsClick: () -> Unit,
    private val onConnectedDeviceClick: (targetId: String) -> Unit,
    private val onConnectedDevicesArchiveClick: () -> Unit,
    private val onGroupClickListener: (groupName: String) -> Unit,
    private val onSearchTextChanged: (String) -> Unit,
    private val onWeakPasswordLearnMoreClick: () -> Unit,
    private val onWeakPasswordChangeClick: (device: DeviceModel) -> Unit,
    ) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(DashboardItemDiffCallback) {

    /**
     * viewType only ever comes from getItemViewType, so each branch here needs a matching return
     * there, and any other ID reaches the else branch and throws IllegalArgumentException. Every
     * view is inflated with attachToParent set to false because RecyclerView adds the row view to
     * the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_dashboard_traffic -> {
                TrafficViewHolder(
                    ItemDashboardTrafficBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onTrafficClick,
                )
            }

            // Both device layouts share one holder: MWS controller devices get the controler
            // layout and all other devices get the plain one, as chosen in getItemViewType.
            R.layout.item_dashboard_keenetic,
            R.layout.item_dashboard_keenetic_controler -> {
                // Unlike the other branches, this one inflates the raw view instead of a generated
                // binding and uses viewType directly as the layout to inflate, which is what lets
                // two layout IDs share one branch.
                KeeneticViewHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false),
                    onDeviceClick,
                )
            }

            R.layout.item_dashboard_wifisystem_settings -> {
                WifiSystemSettingsViewHolder(
                    ItemDashboardWifisystemSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onWifiSystemSettingsClick,
                )
            }

            // The alert gets two callbacks, one for tapping it and one for closing it, and nothing
            // is bound to this row later.
            R.layout.item_dashboard_mws_alert -> {
                MwsAlertViewHolder(
                    ItemDashboardMwsAlertBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onMwsAlertClick,
                    onCloseMwsAlertClick,
                )
            }

            // This holder is bound later with the item's deviceWithWeakPassword instead of the
            // item itself, so it works on a DeviceModel, the same type its change callback takes.
            R.layout.item_dashboard_weak_password_alert -> {
                WeakPasswordAlertViewHolder(
                    ItemDashboardWeakPasswordAlertBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onWeakPasswordLearnMoreClick,
                    onWeakPasswordChangeClick
                )
            }

            // The features row carries four separate callbacks, all fixed when the holder is
            // created.
            R.layout.item_dashboard_features -> {
                FeaturesViewHolder(
                    ItemDashboardFeaturesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onFpClick,
                    onAppsClick,
                    onEventsClick,
                    onUsbClick,
                )
            }

            R.layout.item_dashboard_cd_settings -> {
                ConnectedDeviceSettingsViewHolder(
                    ItemDashboardCdSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onConnectedDevicesSettingsClick
                )
            }

            R.layout.item_dashboard_cd_group_header -> {
                ConnectedDeviceGroupHeaderViewHolder(
                    ItemDashboardCdGroupHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onGroupClickListener
                )
            }

            R.layout.item_dashboard_cd -> {
                ConnectedDeviceViewHolder(
                    ItemDashboardCdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onConnectedDeviceClick,
                )
            }

            // This holder gets no callback, so the adapter wires no click handling for this row.
            R.layout.item_dashboard_cd_additional_mode -> {
                ConnectedDeviceAdditionalModeViewHolder(
                    ItemDashboardCdAdditionalModeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            R.layout.item_dashboard_cd_archive -> {
                ConnectedDeviceArchiveViewHolder(
                    ItemDashboardCdArchiveBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onConnectedDevicesArchiveClick,
                )
            }

            // This row is never bound, so everything it shows comes from its inflated layout.
            R.layout.item_data_loading -> {
                DataLoadingViewHolder(
                    ItemDataLoadingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false,
                    )
                )
            }

            // Text typed into this row is reported through onSearchTextChanged, which takes the
            // new string.
            R.layout.item_dashboard_cd_search -> {
                ConnectedDeviceSearchViewHolder(
                    ItemDashboardCdSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onSearchTextChanged,
                )
            }

            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Each cast relies on getItemViewType having mapped this item's type to the holder built for
     * it, and a mismatch throws ClassCastException at bind time. For example, a DeviceItem with
     * isMwsController true maps to item_dashboard_keenetic_controler, onCreateViewHolder builds a
     * KeeneticViewHolder for that ID, and so the cast succeeds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from the list at this position, so each bind uses the most recently
        // submitted data. The MWS alert, data loading and archive items are matched but never
        // bound, so their rows show only what was inflated plus the callbacks set at creation.
        when (val item = getItem(position)) {
            is DashboardItem.TrafficItem -> (holder as TrafficViewHolder).setData(item)
            is DashboardItem.DeviceItem -> (holder as KeeneticViewHolder).setData(item)
            is DashboardItem.ConnectedDeviceGroupHeaderItem -> (holder as ConnectedDeviceGroupHeaderViewHolder).setData(item)
            is DashboardItem.ConnectedDeviceItem -> (holder as ConnectedDeviceViewHolder).setData(item)
            is DashboardItem.ConnectedDeviceAdditionalModeItem -> (holder as ConnectedDeviceAdditionalModeViewHolder).setData(item)
            is DashboardItem.NetworkFeaturesItem -> (holder as FeaturesViewHolder).setData(item)
            is DashboardItem.ConnectedDeviceSettingsItem -> (holder as ConnectedDeviceSettingsViewHolder).setData(item)
            is DashboardItem.WifiSystemSettingsItem -> (holder as WifiSystemSettingsViewHolder).setData(item)
            is DashboardItem.CDSearchItem -> (holder as ConnectedDeviceSearchViewHolder).setData(item)
            is DashboardItem.WeakPasswordAlertItem -> (holder as WeakPasswordAlertViewHolder).setData(item.deviceWithWeakPassword)
            is DashboardItem.MWSAlertItem,
            DashboardItem.DataLoadingItem,
            is DashboardItem.ConnectedDeviceArchiveItem -> {
                //nothing
            }
        }
    }

    /**
     * The view type is a layout resource ID rather than a small index, so the same value also
     * names the layout in onCreateViewHolder. This when is an expression over DashboardItem with
     * no else, so it compiles only while every subtype has a branch. Any new subtype therefore
     * needs a branch here, in onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DashboardItem.TrafficItem -> R.layout.item_dashboard_traffic
            is DashboardItem.DeviceItem -> {
                // This is the only item whose layout depends on its data. If isMwsController
                // changes, the view type changes too, and RecyclerView creates a holder from the
                // other layout instead of rebinding the old one.
                if (item.isMwsController)
                    R.layout.item_dashboard_keenetic_controler
                else
                    R.layout.item_dashboard_keenetic
            }

            is DashboardItem.WifiSystemSettingsItem -> R.layout.item_dashboard_wifisystem_settings
            // MWSAlertItem and DataLoadingItem are matched by equality without is because each is
            // a single object, while the other items are classes matched by type.
            DashboardItem.MWSAlertItem -> R.layout.item_dashboard_mws_alert
            is DashboardItem.WeakPasswordAlertItem -> R.layout.item_dashboard_weak_password_alert
            is DashboardItem.NetworkFeaturesItem -> R.layout.item_dashboard_features
            is DashboardItem.ConnectedDeviceSettingsItem -> R.layout.item_dashboard_cd_settings
            is DashboardItem.ConnectedDeviceGroupHeaderItem -> R.layout.item_dashboard_cd_group_header
            is DashboardItem.ConnectedDeviceItem -> R.layout.item_dashboard_cd
            is DashboardItem.ConnectedDeviceAdditionalModeItem -> R.layout.item_dashboard_cd_additional_mode
            is DashboardItem.ConnectedDeviceArchiveItem -> R.layout.item_dashboard_cd_archive
            is DashboardItem.CDSearchItem -> R.layout.item_dashboard_cd_search
            DashboardItem.DataLoadingItem -> R.layout.item_data_loading
        }
    }
}
