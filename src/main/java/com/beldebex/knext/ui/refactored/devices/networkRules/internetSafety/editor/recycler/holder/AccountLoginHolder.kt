/*
 * Binds an account login item to its list row by writing the login text into the row's email view.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountLoginBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class AccountLoginHolder(val binding: FragmentContentFilterEditItemAccountLoginBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.AccountLoginItem) {
        // The text is replaced on every bind, so a recycled row never shows an earlier login.
        binding.tvEmail.text = item.login
    }
}
