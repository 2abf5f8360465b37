/*
 * Binds one application row: name, an optional description, an on/off switch, an error line and a
 * statistics button. Each user action is reported as the row's device id and app code through the
 * callbacks given to the constructor. bindData detaches the switch listener first and reattaches
 * it last, so the state it sets on a reused holder is never reported as a user toggle.
 */
package com.beldebex.knext.ui.applications.list.adapter

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getString
import com.beldebex.knext.databinding.ActivityApplicationsItemApplicationBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class ApplicationViewHolder(
    val binding: ActivityApplicationsItemApplicationBinding,
    private val onApplicationClickListener : (deviceId:String, appCode:String) -> Unit,
    private val onApplicationCheckChangeListener : (deviceId:String, appCode:String, isChecked:Boolean) -> Unit,
    private val onApplicationStatClickListener : (deviceId:String, appCode:String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item : ApplicationsListItemWrapper.ApplicationItem){
        with(binding){
            swName.setOnCheckedChangeListener(null)
            clRoot.setOnClickListener { v-> onApplicationClickListener(item.deviceCid, item.appCode) }
            swName.isChecked = item.isActive
            tvName.text = item.name

            // Дополнительное сообщение от нас
            tvDesc.text = if(item.extraMessage.hasMessage()){
                getString(item.extraMessage.msgResId)
            } else {
                item.message
            }
            // tvDesc is shown only when the chosen text is non-empty; the extraMessage resource is
            // used first, otherwise item.message.
            setVisible(tvDesc, tvDesc.text.isNotEmpty())

            // Возможно наш ошибки глушат кнопку, если так то кнопку включения/выключения нельзя нажимать
            swName.isEnabled =  if(item.extraError.hasMessage()){item.extraError.canChangeEnableStatus()} else { true }

            // Ошибка - свои от нашей не отличает, показываем после них
            setVisible(tvError, item.isNotConfigured || item.isWorkFolderUnmount || item.extraError.hasMessage())
            // The three checks run in order and each overwrites the text, so the last match wins:
            // extraError beats isNotConfigured, which beats isWorkFolderUnmount. With only those
            // two flags set, the not-configured text shows.
            if (item.isWorkFolderUnmount) {
                tvError.setText(R.string.activity_applications_item_error_workingFolderNotAvailable)
            }
            if (item.isNotConfigured) {
                tvError.setText(R.string.activity_applications_item_error_notConfigured)
            }
            if (item.extraError.hasMessage()) {
                tvError.setText(item.extraError.msgResId)
            }

            // Переключатель включения/выключения приложения
            swName.setOnCheckedChangeListener { compoundButt, isChecked ->
                onApplicationCheckChangeListener(item.deviceCid, item.appCode, isChecked)
            }

            // Кнопка статистики
            setVisible(ibStat, item.showStat)
            ibStat.setOnClickListener { onApplicationStatClickListener(item.deviceCid, item.appCode) }
        }
    }
}
