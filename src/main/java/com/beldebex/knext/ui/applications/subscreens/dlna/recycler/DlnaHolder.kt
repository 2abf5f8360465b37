/*
 * Row holder for one DLNA media directory: each bind shows the path and a formatted type label,
 * wires the menu button to report this directory, and shows an error line when the directory
 * counts as unmounted.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class DlnaHolder(itemView: View?, private val onMenuClickListener: (DlnaDirInfo, View) -> Unit) : BaseRVViewHolder(itemView) {

    @BindView(com.keenetic.kn.R.id.tvDirectory) lateinit var tvDirectory: TextView
    @BindView(R.id.tvType) lateinit var tvType: TextView
    @BindView(R.id.ibMenu) lateinit var ibMenu: ImageButton
    @BindView(R.id.tvError) lateinit var tvError: TextView

    fun setData(dirModel: DlnaListItem.DlnaDirModel) {
        val dlnaDirInfo = dirModel.dlnaDirInfo
        tvDirectory.text = dlnaDirInfo.dir
        tvType.text = getString(R.string.activity_dlna_type, dlnaDirInfo.dirType.getNameForShow(tvType.resources))
        // Re-set on every bind so a recycled holder reports its current directory rather than the
        // one it showed before.
        ibMenu.setOnClickListener { view ->
            onMenuClickListener(dlnaDirInfo, view)
        }

        // A non-null isMountedCrutch overrides the isMounted flag of dlnaDirInfo.
        val isMounted = dirModel.isMountedCrutch ?: dlnaDirInfo.isMounted
        tvError.setVisible(!isMounted)
        if (!isMounted) {
            tvError.setText(R.string.activity_dlna_item_db_folder_error)
        }
    }
}
