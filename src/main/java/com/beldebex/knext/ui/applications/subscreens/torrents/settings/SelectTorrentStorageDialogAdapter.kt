/*
 * Backs the list in a storage picker where each entry is a directory, a device or a file, and each
 * row shows the entry's name, a type label or formatted size, and a marker for devices that are
 * not mounted. A row view is inflated once and reused through a ViewHolder kept in its tag. A tap
 * reports only the row position to the supplied OnClickListener, which reads it as an index into
 * the same files list.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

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
    private val layoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = files.size

    override fun getItem(pos: Int): TorrentStorageFile? = files[pos]

    /**
     * The id is just the position, so it stays the same for a slot even when the list contents
     * change.
     */
    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val file = files[pos]
        val viewHolder: ViewHolder
        var fileView = convertView
        // Only a new view is inflated and has its children looked up; a recycled view always comes
        // from this branch, so its tag already holds a ViewHolder.
        if (fileView == null) {
            fileView = layoutInflater.inflate(R.layout.select_torrent_file_element, null)
            viewHolder = ViewHolder()
            viewHolder.tvFileName = fileView.findViewById<View>(R.id.tvFileName) as TextView
            viewHolder.tvFileTypeOrSize = fileView.findViewById<View>(R.id.tvFileTypeOrSize) as TextView
            viewHolder.tvIsUnmount = fileView.findViewById<View>(R.id.tvIsUnmount) as TextView
            fileView.tag = viewHolder
        } else {
            viewHolder = fileView.tag as ViewHolder
        }

        viewHolder.tvFileName!!.text = file.getFileName()

        // The marker shows only for Device entries that are not mounted; it is set to GONE
        // otherwise so a reused row doesn't keep a marker from an earlier device.
        if (file.fileType == TorrentStorageFile.FileType.Device && !file.isMounted()) {
            viewHolder.tvIsUnmount!!.visibility = View.VISIBLE
        } else {
            viewHolder.tvIsUnmount!!.visibility = View.GONE
        }
        // Directories and devices get a fixed label, and only files show their formatted size.
        when (file.fileType) {
            TorrentStorageFile.FileType.Directory -> {
                viewHolder.tvFileTypeOrSize!!.text = context.getString(R.string.torrent_directory)
            }
            TorrentStorageFile.FileType.Device -> {
                viewHolder.tvFileTypeOrSize!!.text = context.getString(R.string.torrent_device)
            }
            TorrentStorageFile.FileType.File -> {
                viewHolder.tvFileTypeOrSize!!.text = file.getFormattedFileSize()
            }
        }

        viewHolder.tvFileName!!.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        // The listener is set again on every bind so a recycled view reports its current position,
        // not the one it was built for.
        fileView!!.setOnClickListener {
            onClickListener.onClick(pos)
        }

        return fileView
    }

    /**
     * Holds the three row views found when the row was inflated.
     */
    class ViewHolder {
        var tvFileName: TextView? = null
        var tvFileTypeOrSize: TextView? = null
        var tvIsUnmount: TextView? = null
    }

    /**
     * Receives the tapped position, an index into files.
     */
    interface OnClickListener {
        fun onClick(pos: Int)
    }
}
