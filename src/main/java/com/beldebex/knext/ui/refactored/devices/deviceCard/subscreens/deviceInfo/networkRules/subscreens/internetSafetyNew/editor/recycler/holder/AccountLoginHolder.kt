/*
 * Binds one account-login row of a RecyclerView list. The holder keeps the row's view binding, and
 * each bindData call passes the item's login string to setEndInfoText on the email view, keeping
 * no other state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountLoginBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class AccountLoginHolder(
    val binding: FragmentContentFilterEditItemAccountLoginBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ContentFilterWrapper.AccountLoginItem) {
        binding.email.setEndInfoText(item.login)
    }
}
