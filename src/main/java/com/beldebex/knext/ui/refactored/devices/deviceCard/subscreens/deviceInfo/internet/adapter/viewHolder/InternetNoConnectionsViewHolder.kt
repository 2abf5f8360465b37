/*
 * Wraps a static row: only the binding's root view is used, and the binding is not stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemInternetNoConnectionsBinding

class InternetNoConnectionsViewHolder(
    binding: ItemInternetNoConnectionsBinding,
) : RecyclerView.ViewHolder(binding.root)
