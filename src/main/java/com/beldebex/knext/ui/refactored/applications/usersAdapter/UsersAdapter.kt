/*
 * Shows a list of users in a RecyclerView, one UserViewHolder per row. Callers pass UserForShown
 * rows to setData, and AsyncListDiffer works out the changes. Each holder gets the same click
 * callback, which receives the tapped row's UserModel.
 */
package com.beldebex.knext.ui.refactored.applications.usersAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel

class UsersAdapter(
    private val onUserClickListener: (UserModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the shown list and sends item updates to this adapter, so reads go through
     * currentList.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so a refresh
     * needs a new list.
     */
    fun setData(data: List<UserForShown>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = FragmentVpnIpsecUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return UserViewHolder(
            binding = binding,
            onUserClickListener = onUserClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates UserViewHolder.
        val holder = holder as UserViewHolder
        holder.bindData(listDiffer.currentList[position])
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    class ItemDiffCallback : DiffUtil.ItemCallback<UserForShown>() {
        /**
         * Rows are matched by user name alone, so two rows with the same name count as one item
         * when the diff works out moves.
         */
        override fun areItemsTheSame(
            left: UserForShown,
            right: UserForShown
        ): Boolean =
            left.userModel.user.name == right.userModel.user.name

        /**
         * Both display flags are compared, so turning addressVisible or isShowIpPoolError on or
         * off rebinds the row; tags are compared by count alone.
         */
        override fun areContentsTheSame(
            left: UserForShown,
            right: UserForShown
        ): Boolean =
            left.userModel.address == right.userModel.address &&
                    left.userModel.user.name == right.userModel.user.name &&
                    left.userModel.user.isNewUser == right.userModel.user.isNewUser &&
                    left.userModel.user.isAdmin == right.userModel.user.isAdmin &&
                    left.userModel.user.homeDir == right.userModel.user.homeDir &&
                    left.userModel.user.password == right.userModel.user.password &&
                    left.userModel.user.tags.count() == right.userModel.user.tags.count() &&
                    left.addressVisible == right.addressVisible &&
                    left.isShowIpPoolError == right.isShowIpPoolError
    }

    /**
     * addressVisible turns the address, the arrow and root clickability on or off together;
     * isShowIpPoolError only matters when the address is visible and non-empty.
     */
    data class UserForShown(
        val userModel: UserModel,
        val addressVisible: Boolean,
        val isShowIpPoolError: Boolean = false
    )
}
