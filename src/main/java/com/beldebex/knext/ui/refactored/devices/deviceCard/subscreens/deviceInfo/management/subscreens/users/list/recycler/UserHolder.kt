/*
 * Shows one router user as a list row and reports taps on the row or its icon as the row's adapter
 * position to the given callbacks.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNOneParamViewHolder

class UserHolder(context: Context,
                 onUserClickListener: (Int) -> Unit,
                 onDeleteClickListener: (Int) -> Unit) : KNOneParamViewHolder(context) {
    init {
        // The position is read at tap time, and RecyclerView gives -1 (NO_POSITION) while the row
        // is detached or removed.
        root.setOnRootClickListener { onUserClickListener.invoke(adapterPosition) }
        root.setOnIconClickListener { onDeleteClickListener.invoke(adapterPosition) }
    }
    fun setData(userInfo: RouterUserInfo) {
        root.setText(userInfo.name)
        // Admin users cannot be deleted, so the delete icon is hidden for them
        root.setIcon(R.drawable.delete, !userInfo.isAdmin, true)
    }
}
