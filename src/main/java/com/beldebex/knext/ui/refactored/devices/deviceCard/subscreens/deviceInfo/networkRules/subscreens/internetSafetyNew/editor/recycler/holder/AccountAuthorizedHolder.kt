package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountAuthorizedBinding

/**
 * Tells that the filter account is signed in; its content comes from its layout alone.
 */
class AccountAuthorizedHolder(binding: FragmentContentFilterEditItemAccountAuthorizedBinding) : RecyclerView.ViewHolder(binding.root)
