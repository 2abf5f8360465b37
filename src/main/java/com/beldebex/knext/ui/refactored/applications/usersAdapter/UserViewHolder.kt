/*
 * Binds one UsersAdapter.UserForShown row into the avUser view, showing the user's name and
 * address, and sends taps on that view to the click callback with the row's UserModel.
 */
package com.beldebex.knext.ui.refactored.applications.usersAdapter

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel

class UserViewHolder(
    val binding: FragmentVpnIpsecUserBinding,
    private val onUserClickListener: (UserModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: UsersAdapter.UserForShown) {
        binding.avUser.setNameText(item.userModel.user.name)
        // An empty address is replaced by the hint text, so the end slot is never blank.
        binding.avUser.setEndInfoText(item.userModel.address.ifEmpty { getString(R.string.fragment_vpn_ipsec_user_ip_hint) })
        binding.avUser.setEndInfoValueVisibility(item.addressVisible)
        binding.avUser.setEndArrowVisibility(item.addressVisible)
        binding.avUser.setRootClickable(item.addressVisible)

        // The pool error shows only for a visible, non-empty address; otherwise the bottom part is
        // hidden, which also resets a reused holder.
        if (item.addressVisible && item.userModel.address.isNotEmpty() && item.isShowIpPoolError) {
            binding.avUser.setBottomErrorText(getString(R.string.nextTextInputLayout_error_ip_not_in_ip_pool))
        } else {
            binding.avUser.hideBottomPart()
        }

        binding.avUser.setOnClickListener {
            onUserClickListener.invoke(item.userModel)
        }
    }
}
