/*
 * Holds the placeholder row's view; it has no state and nothing is bound to it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemInternetNoConnectionsBinding

class InternetNoConnectionsViewHolder(
    binding: ItemInternetNoConnectionsBinding
) : RecyclerView.ViewHolder(binding.root)
