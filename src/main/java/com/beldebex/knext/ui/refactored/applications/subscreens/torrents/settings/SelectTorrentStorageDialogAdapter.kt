/*
 * Shows a list of TorrentStorageFile entries as selectable rows, each with its name, a second text
 * that is a type label or a size, and a marker for devices that are not mounted. Rows are recycled
 * through a ViewHolder kept in the view's tag. A row click reports only its position to the
 * OnClickListener, and the caller resolves the chosen entry from that position.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.beldebex.knext.R
import com.beldebex.knext.models.torrents.TorrentStorageFile

class SelectTorrentStorageDialogAdapter(
    private val files: List<TorrentStorageFile>,
    context: Context,
    private val onClickListener: OnClickListener
) : ArrayAdapter<TorrentStorageFile>(context, R.layout.select_torrent_file_element, files) {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The count and the items are read straight from files, so positions passed to the listener
     * index that same list.
     */
    override fun getCount(): Int {
        return files.size
    }

    override fun getItem(pos: Int): TorrentStorageFile {
        return files[pos]
    }

    @SuppressLint("InflateParams")
    override fun getView(pos: Int, view: View?, viewGroup: ViewGroup): View {
        val file: TorrentStorageFile = files[pos]
        val holder: ViewHolder?
        val returnView: View
        // A row is inflated and its three TextViews looked up only when there is no recycled view
        // to reuse, so findViewById runs once per inflated row.
        if (view == null) {
            returnView = mLayoutInflater.inflate(
                R.layout.select_torrent_file_element,
                null
            )
            holder = ViewHolder()
            holder.tvFileName = returnView.findViewById<View>(R.id.tvFileName) as TextView
            holder.tvFileTypeOrSize = returnView.findViewById<View>(R.id.tvFileTypeOrSize) as TextView
            holder.tvIsUnmount = returnView.findViewById<View>(R.id.tvIsUnmount) as TextView
            returnView.tag = holder
        } else {
            holder = view.tag as ViewHolder
            returnView = view
        }

        holder.tvFileName!!.text = file.fileName
        // Visibility is set in both branches because a recycled row may still show the previous
        // entry's marker.
        if (file.fileType == TorrentStorageFile.FileType.Device && !file.isMounted) {
            holder.tvIsUnmount!!.visibility = View.VISIBLE
        } else {
            holder.tvIsUnmount!!.visibility = View.GONE
        }
        when (file.fileType) {
            TorrentStorageFile.FileType.Directory -> holder.tvFileTypeOrSize!!.text =
                context.getString(R.string.torrent_directory)
            TorrentStorageFile.FileType.Device -> holder.tvFileTypeOrSize!!.text =
                context.getString(R.string.torrent_device)
            TorrentStorageFile.FileType.File -> holder.tvFileTypeOrSize!!.text =
                file.formattedFileSize
            // A null fileType leaves the second text untouched, so a recycled row keeps whatever
            // label or size the previous entry set.
            null -> {}
        }

        holder.tvFileName!!.setTextColor(ContextCompat.getColor(context, R.color.textColor))

        // The listener is replaced on every bind so that a recycled row reports its current
        // position rather than the one it was created for.
        returnView.setOnClickListener { onClickListener.onClick(pos) }
        return returnView
    }

    /**
     * The id is the position itself, so it changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnClickListener {
        fun onClick(pos: Int)
    }

    class ViewHolder {
        var tvFileName: TextView? = null
        var tvFileTypeOrSize: TextView? = null
        var tvIsUnmount: TextView? = null
    }
}
