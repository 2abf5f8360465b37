/*
 * Shows a RecyclerView list of section headers, connection rows and a no-connections placeholder,
 * using each item's layout resource id as its view type so that onCreateViewHolder and
 * getItemViewType agree on which holder fits which item. setAdditionalData must run before the
 * first connection row is created, because onCreateViewHolder hands interfacesList, the mode flag
 * and the schedule map to each InternetConnectionViewHolder's constructor. The click callbacks are
 * passed to the holders unchanged, and InternetItemDiffCallback decides which rows get rebound
 * after submitList.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemInternetConnectionBinding
import com.beldebex.knext.databinding.ItemInternetHeaderBinding
import com.beldebex.knext.databinding.ItemInternetNoConnectionsBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder.InternetConnectionViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder.InternetHeaderViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder.InternetNoConnectionsViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class InternetAdapter(
    private val onAddClick: (type: InternetHeaderType) -> Unit,
    private val onConnectionClick: (interfaceName: String) -> Unit,
    private val onEnableConnectionClick: (interfaceName: String, enable: Boolean, switch: Switch) -> Unit,
    private val displayStringHelper: DisplayStringHelper?,
    private val androidStringManager: AndroidStringManager?
) : ListAdapter<InternetItem, RecyclerView.ViewHolder>(InternetItemDiffCallback) {

    /**
     * This is lateinit and is read only when a connection holder is created, so creating one
     * before setAdditionalData throws UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * This stays null until setAdditionalData runs, and the !! in onCreateViewHolder turns a
     * missing call into a NullPointerException.
     */
    private var routerInAdditionalModeWithoutMws: Boolean? = null
    private lateinit var showScheduleMap: Map<String, ShowScheduleModel>

    /**
     * viewType is the layout id returned by getItemViewType, so each branch below matches one
     * InternetItem subtype.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_internet_header -> {
                val binding = ItemInternetHeaderBinding.inflate(inflater, parent, false)
                InternetHeaderViewHolder(binding, onAddClick)
            }
            R.layout.item_internet_connection -> {
                val binding = ItemInternetConnectionBinding.inflate(inflater, parent, false)
                // Each holder keeps the values it was given at creation, so a later
                // setAdditionalData call only reaches holders created after it.
                // displayStringHelper and androidStringManager must be non-null whenever a
                // ConnectionItem is present.
                InternetConnectionViewHolder(
                    binding = binding,
                    interfacesList = interfacesList,
                    routerInAdditionalModeWithoutMws = routerInAdditionalModeWithoutMws!!,
                    displayStringHelper = displayStringHelper!!,
                    androidStringManager = androidStringManager!!,
                    showScheduleMap = showScheduleMap,
                    onConnectionClick = onConnectionClick,
                    onEnableConnectionClick = onEnableConnectionClick
                )
            }
            // The placeholder holder carries no data, and onBindViewHolder leaves it alone.
            R.layout.item_internet_no_connections -> {
                val binding = ItemInternetNoConnectionsBinding.inflate(inflater, parent, false)
                InternetNoConnectionsViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Each cast holds because getItemViewType gave this position the layout of the same subtype
     * that is checked here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(item) {
            is InternetItem.HeaderItem -> (holder as InternetHeaderViewHolder).setData(item)
            is InternetItem.ConnectionItem -> (holder as InternetConnectionViewHolder).setData(item)
            is InternetItem.NoConnectionsItem -> { /* do nothing */ }
        }
    }

    /**
     * Layout ids are distinct resources, so they can serve as view types without a separate
     * constant table.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is InternetItem.HeaderItem -> R.layout.item_internet_header
        is InternetItem.ConnectionItem -> R.layout.item_internet_connection
        is InternetItem.NoConnectionsItem -> R.layout.item_internet_no_connections
    }

    /**
     * This only stores the values and does not notify the adapter, so rows that are already bound
     * keep what they showed.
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
