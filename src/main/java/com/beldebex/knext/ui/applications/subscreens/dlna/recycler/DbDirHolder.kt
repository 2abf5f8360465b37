/*
 * Row holder for the database directory: it shows the path or a fallback message, flags an
 * unmounted directory with an error line, and forwards row taps to the change-database callback
 * set once at construction.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class DbDirHolder(itemView: View?, private val onChangeDbClickListener: () -> Unit) : BaseRVViewHolder(itemView) {
    companion object {
        const val LAYOUT_ID = R.layout.activity_dlna_item_db_dir
    }

    @BindView(com.keenetic.kn.R.id.tvDirectory) lateinit var tvDirectory: TextView
    @BindView(R.id.tvError) lateinit var tvError: TextView

    init {
        itemView?.setOnClickListener {
            onChangeDbClickListener()
        }
    }

    fun setData(dbDirModel: DlnaListItem.DbDirModel) {

        // An empty path shows the fallback string instead of a blank row.
        if (dbDirModel.path.isNotEmpty()) {
            tvDirectory.text = dbDirModel.path
        } else {
            tvDirectory.setText(R.string.activity_dlna_error_dbDirEmpty)
        }

        // A non-null isMountedCrutch wins; only when it is null does isMounted decide, e.g. null
        // and true gives mounted, false and true gives unmounted.
        val isMounted = dbDirModel.isMountedCrutch ?: dbDirModel.isMounted
        tvError.setVisible(!isMounted)
        if (!isMounted) {
            tvError.setText(R.string.activity_dlna_item_db_folder_error)
        }
    }
}
