/*
 * Binds one parameter row to a name label and two value fields, and sends copy clicks to the
 * supplied callback with the label and that field's text.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.vh

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentBottomSheetModemSignalInformationItemTextValueBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper

class TextParameterHolder(
    private val binding: FragmentBottomSheetModemSignalInformationItemTextValueBinding,
    private val onCopyTextClick: (title: String, text: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are set once per holder and read the text at click time, so after reuse they copy
     * whatever the latest bindData wrote.
     */
    init {
        with(binding) {
            llParamOne.setOnEndIconClickListener {
                onCopyTextClick(tvParamName.getNameText(), llParamOne.text)
            }
            llParamTwo.setOnEndIconClickListener {
                onCopyTextClick(tvParamName.getNameText(), llParamTwo.text)
            }
        }
    }

    fun bindData(item: SignalInformationWrapper.TextParameterItem) = with(binding) {
        tvParamName.setNameText(item.paramName)

        llParamOne.text = item.firstParamValue
        llParamTwo.text = item.secondParamValue

        llParamOne.setEndIconVisibility(item.firstShowCopy)
        llParamTwo.setEndIconVisibility(item.secondShowCopy)

        llParamTwo.setVisible(item.secondParamValue.isNotEmpty())
        // This runs after the secondShowCopy call and replaces its result: an empty second value
        // hides the field and its icon, and a non-empty one shows the icon whatever the flag says.
        llParamTwo.setEndIconVisibility(item.secondParamValue.isNotEmpty())
    }
}
