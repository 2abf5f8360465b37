/*
 * Shows a device's internet connections as a RecyclerView list of headers, connection rows, IPsec
 * site-to-site rows, a "no connections" note and spacer rows. getItemViewType maps each
 * InternetItem to a view type, onCreateViewHolder builds the holder for that type, and
 * onBindViewHolder casts the holder back by the item's subclass and fills it. Connection rows also
 * need the interface list, router mode flag and schedule map, so setAdditionalData must run before
 * the first connection row is created. List updates go through ListAdapter's submitList and are
 * diffed with InternetItemDiffCallback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.GlobalViewHolderHeightSpaceBinding
import com.beldebex.knext.databinding.ItemInternetConnectionBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNInfoHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder.IPSecSiteToSiteViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder.InternetConnectionViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem
import com.beldebex.knext.ui.widgets.recycler.viewHolder.HeightSpaceViewHolder

/**
 * The seven callbacks are only handed on to holders or click listeners. The two helpers may be
 * null here, but every connection row needs both of them.
 */
class InternetAdapter(
    private val onAddClick: (InternetHeaderType) -> Unit,
    private val onConnectionClick: (interfaceName: String) -> Unit,
    private val onEnableConnectionClick: (interfaceName: String, toEnable: Boolean, view: SwitchCompat) -> Unit,
    private val displayStringHelper: DisplayStringHelper?,
    private val androidStringManager: AndroidStringManager?,
    private val onIPSecSiteToSiteActiveChange: (interfaceName: String, toEnable: Boolean, view: SwitchCompat) -> Unit,
    private val onIpsecSiteToSiteClick: (interfaceName: String) -> Unit
) :
    ListAdapter<InternetItem, RecyclerView.ViewHolder>(InternetItemDiffCallback) {

    /**
     * Unset until setAdditionalData runs. Creating a connection holder before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * Null until setAdditionalData runs, so the !! on this value for a connection row throws
     * NullPointerException before then.
     */
    private var routerInAdditionalModeWithoutMws: Boolean? = null
    private lateinit var showScheduleMap: Map<String, ShowScheduleModel>


    /**
     * viewType comes from getItemViewType, so each branch here must match the item subclass that
     * onBindViewHolder casts for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            InternetItem.Companion.Type.HEADER.type -> {
                KNActionViewHolder(parent.context).apply {
                    // The whole header row is not clickable; only its end "add" icon reacts,
                    // through the listener set in onBindViewHolder.
                    root.setRootClickable(false)
                    root.setTitleStyle()
                    root.setEndArrowVisibility(false)
                    root.setEndIcon(R.drawable.add)
                }
            }
            InternetItem.Companion.Type.CONNECTION.type -> {
                val binding = ItemInternetConnectionBinding.inflate(inflater, parent, false)
                // The holder gets the current references to the list, flag and map. A later
                // setAdditionalData call does not change holders that already exist, only ones
                // created after it.
                InternetConnectionViewHolder(
                    binding,
                    interfacesList,
                    routerInAdditionalModeWithoutMws!!,
                    displayStringHelper!!,
                    androidStringManager!!,
                    showScheduleMap,
                    onConnectionClick,
                    onEnableConnectionClick
                )
            }
            // Its text is set once here. onBindViewHolder's branch for this item is empty, so a
            // rebind changes nothing.
            InternetItem.Companion.Type.NO_CONNECTIONS.type -> {
                KNInfoHolder(parent.context).apply {
                    root.setText(R.string.activity_internet_connections_list_no_connections)
                }
            }
            InternetItem.Companion.Type.EXTRA_HEIGHT.type -> {
                val binding = GlobalViewHolderHeightSpaceBinding.inflate(inflater, parent, false)
                HeightSpaceViewHolder(binding)
            }
            InternetItem.Companion.Type.IPSEC_SITE_TO_SITE.type -> {
                val binding = ItemInternetConnectionBinding.inflate(inflater, parent, false)
                // Reuses the connection row layout but with its own holder and callbacks.
                IPSecSiteToSiteViewHolder(binding, onIPSecSiteToSiteActiveChange, onIpsecSiteToSiteClick)
            }
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes that getItemViewType gave this position the matching holder. A wrong
        // mapping fails here with ClassCastException.
        when (val item = getItem(position)) {
            is InternetItem.HeaderItem -> (holder as KNActionViewHolder).apply {
                root.setEndIconVisibility(item.isAllowAdding)
                // The listener is set again on every bind, so a recycled header reports the type
                // of the item it now shows.
                root.setEndIconOnClickListener { onAddClick(item.type) }
                root.setNameText(item.title)
            }
            is InternetItem.ConnectionItem -> (holder as InternetConnectionViewHolder).setData(item)
            is InternetItem.ExtraHeight -> (holder as HeightSpaceViewHolder).setData(item.heightInPixel)
            is InternetItem.IPSecSiteToSite -> (holder as IPSecSiteToSiteViewHolder).setData(item)
            is InternetItem.NoConnectionsItem -> {}
        }
    }

    override fun getItemViewType(position: Int): Int = InternetItem.getItemType(getItem(position))

    /**
     * Call this before the first submitList that contains connection items.
     */
    fun setAdditionalData(
        interfacesList: InterfacesList,
        routerInAdditionalModeWithoutMws: Boolean,
        showScheduleMap: Map<String, ShowScheduleModel>
    ) {
        this.interfacesList = interfacesList
        this.routerInAdditionalModeWithoutMws = routerInAdditionalModeWithoutMws
        this.showScheduleMap = showScheduleMap
    }
}
