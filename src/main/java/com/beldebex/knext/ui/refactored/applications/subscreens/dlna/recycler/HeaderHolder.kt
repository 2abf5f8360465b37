/*
 * Binds the DLNA header row, which has a server switch, port and display-name fields, and two
 * default-value labels. Callbacks are wired once in init and read the item stored by setData, so
 * the switch can keep nothing until setData has run. Each edit field and the switch also call
 * dataChange.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDlnaItemHeaderBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem

class HeaderHolder(
    binding: ActivityDlnaItemHeaderBinding,
    onDefaultPortClickListener : View.OnClickListener,
    onDefaultNameClickListener : View.OnClickListener,
    dataChange : () -> Unit,
    onPortChangeListener : (String, Boolean) -> Unit,
    onNameChangeListener : (String, Boolean) -> Unit)
    : BaseRVViewHolder<ActivityDlnaItemHeaderBinding>(binding) {

    /** The header last bound, which the server switch keeps up to date for the save. */
    private var item: DlnaListItem.HeaderModel? = null

    init {
        with(binding){
            // If no item is bound yet, the switch still calls dataChange but stores nothing.
            swActive.setOnCheckedChangeListener { _, isChecked -> item?.isActive = isChecked; dataChange.invoke() }
            kniDefaultPort.setOnClickListener(onDefaultPortClickListener)
            kniDisplayName.setOnClickListener(onDefaultNameClickListener)
            // Each field reports to two callbacks: its own listener gets the text and a flag, and
            // dataChange (wired below) is told of any edit.
            etPort.addDataChangeAndValidListener(onPortChangeListener)
            etDisplayName.addDataChangeAndValidListener(onNameChangeListener)
            etPort.onDataChangeListener { dataChange.invoke() }
            etDisplayName.onDataChangeListener { dataChange.invoke() }
        }
    }
    fun setData(item: DlnaListItem.HeaderModel){
        // The item is stored before the switch is set, so a listener call made while binding
        // writes to this header, not the previous one.
        this.item = item
        with(binding){
            with(swActive){
                setChecked(item.isActive)
                isEnabled = item.activeEnabled
                item.errorResourceForShown?.let { setError(it) }
            }
            with(etPort){
                text = item.port
                // An invalid port keeps whatever error the field already shows, because no error
                // is set here.
                if(item.isPortValid) clearError()
                setBusyNumber(item.occupiedPorts)
                setBusyNumberErrorText(R.string.activity_dlna_port_error_bussyNumber)
            }
            kniDefaultPort.text = item.defaultPortHelpText
            with(etDisplayName){
                text = item.displayName
                if(item.isDisplayNameValid) clearError()
            }
            kniDisplayName.text = item.defaultDisplayName
        }
    }
}
