/*
 * Shows one shared folder row: its path, its type's display name and a mount error, with the end
 * icon opening a menu for that folder.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import android.view.View

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDlnaItemBinding
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.DlnaDirModel

class DlnaHolder(
    binding: ActivityDlnaItemBinding,
    private val onMenuClickListener: (dlnaDirInfo: DlnaDirInfo, view: View) -> Unit
) : BaseRVViewHolder<ActivityDlnaItemBinding>(binding) {

    fun setData(dirModel: DlnaDirModel) {
        val dlnaDirInfo = dirModel.dlnaDirInfo

        binding.avDirectory.setNameText(dlnaDirInfo.dir)
        binding.avDirectory.setBottomInfoText(
            getString(
                R.string.activity_dlna_type,
                dlnaDirInfo.dirType.getNameForShow(binding.avDirectory.resources)
            )
        )

        // The listener is replaced on every bind, so a recycled row reports its current
        // DlnaDirInfo.
        binding.avDirectory.setEndIconOnClickListener { view -> onMenuClickListener(dlnaDirInfo, view) }
        // A non-null isMountedCrutch overrides dlnaDirInfo.isMounted. A crutch of true with
        // isMounted false shows no error; a null crutch with isMounted false shows it.
        if ((dirModel.isMountedCrutch?.not() ?: !dlnaDirInfo.isMounted)) {
            binding.avDirectory.setBottomErrorText(getString(R.string.activity_dlna_item_db_folder_error))
        } else {
            // Clearing is needed because a recycled row may still show the previous folder's
            // error.
            binding.avDirectory.setBottomErrorText("")
        }
    }
}
