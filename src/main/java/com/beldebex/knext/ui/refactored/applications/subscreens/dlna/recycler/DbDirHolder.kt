package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDlnaItemDbDirBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.DbDirModel

class DbDirHolder(
    binding: ActivityDlnaItemDbDirBinding,
    private val onChangeDbClickListener: () -> Unit
) : BaseRVViewHolder<ActivityDlnaItemDbDirBinding>(binding) {

    init {
        itemView.setOnClickListener {
            onChangeDbClickListener()
        }
    }

    fun setData(dbDirModel: DbDirModel) {
        // An empty path shows an explanatory string in place of a blank name.
        if (dbDirModel.path.isNotEmpty()) {
            binding.avDirectory.setNameText(dbDirModel.path)
        } else {
            binding.avDirectory.setNameText(R.string.activity_dlna_error_dbDirEmpty)
        }

        // A non-null isMountedCrutch takes priority over isMounted. The mount error is shown only
        // when the chosen flag is false. Otherwise the error text is cleared.
        if ((dbDirModel.isMountedCrutch?.not() ?: !dbDirModel.isMounted)) {
            binding.avDirectory.setBottomErrorText(getString(R.string.activity_dlna_item_db_folder_error))
        } else {
            binding.avDirectory.setBottomErrorText("")
        }
    }
}
