/*
 * Binds one application row: it wires taps on the row, the switch and the stat button to callbacks
 * keyed by the item's deviceCid and appCode. It sets the switch's checked state, name and enabled
 * state. It then shows either an info line or error text, depending on the item's flags.
 */
package com.beldebex.knext.ui.refactored.applications.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityApplicationsItemApplicationBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class ApplicationViewHolder(
    val binding: ActivityApplicationsItemApplicationBinding,
    private val onApplicationClickListener: (String, String) -> Unit,
    private val onApplicationCheckChangeListener: (String, String, Boolean) -> Unit,
    private val onApplicationStatClickListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ApplicationsListItemWrapper.ApplicationItem) {
        binding.clRoot.setOnClickListener {
            onApplicationClickListener.invoke(item.deviceCid, item.appCode)
        }
        // The toggle listener forwards the new checked value together with this item's deviceCid
        // and appCode, so the caller can identify the application without a position.
        binding.knsName.setChecked(
            item.isActive,
            listener = { _, isChecked ->
                onApplicationCheckChangeListener.invoke(item.deviceCid, item.appCode, isChecked)
            }
        )
        binding.knsName.setText(item.name)
        // The switch stays enabled unless extraError carries a message; in that case
        // canChangeEnableStatus decides whether it can still be toggled.
        binding.knsName.isEnabled =
            if (item.extraError.hasMessage()) item.extraError.canChangeEnableStatus() else true

        // The info line is used only when none of the three error conditions hold. A message
        // resource from extraMessage takes precedence over the plain message text, and an empty
        // result becomes a single space, so setInfo never receives an empty string.
        if (!item.isNotConfigured && !item.isWorkFolderUnmount && !item.extraError.hasMessage()) {
            binding.knsName.setInfo(
                (if (item.extraMessage.hasMessage())
                    binding.knsName.getString(item.extraMessage.msgResId)
                else item.message)
                    .ifEmpty { " " }
            )
        } else {
            // Each condition that holds makes its own setError call, in the order working folder,
            // not configured, extraError; when several hold, extraError's call comes last.
            binding.knsName.apply {
                if (item.isWorkFolderUnmount) {
                    setError(R.string.activity_applications_item_error_workingFolderNotAvailable)

                }
                if (item.isNotConfigured) {
                    setError(R.string.activity_applications_item_error_notConfigured)
                }
                if (item.extraError.hasMessage()) {
                    setError(item.extraError.msgResId)
                }
            }
        }

        // Visibility is set on every bind, so a recycled holder does not keep the stat button
        // state of a previous item.
        binding.ibStat.setVisible(item.showStat)
        binding.ibStat.setOnClickListener {
            onApplicationStatClickListener.invoke(item.deviceCid, item.appCode)
        }
    }
}
