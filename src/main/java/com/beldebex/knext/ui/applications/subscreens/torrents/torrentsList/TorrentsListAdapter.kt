/*
 * Shows a list of torrent models as rows, each with a name, a size, and a status label, icon and
 * colour chosen from the torrent's status. Percent done and transfer rates appear only when the
 * status calls for them. A row's more area or a long press opens a popup menu whose entries depend
 * on the status and which passes delete, start and stop choices to the OnTorrentAction listener.
 * getCount, getItem and getView all read the torrents field. setData replaces that field and
 * removeTorrent edits it in place, but neither calls notifyDataSetChanged, so the caller must do
 * that to redraw rows.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.models.torrents.TorrentModel

/**
 * The list given here is also handed to ArrayAdapter, but the overridden getCount and getItem read
 * only the torrents field, which setData can later point at a different list.
 */
class TorrentsListAdapter(private var torrents: ArrayList<TorrentModel>, private val context: Activity, private val onTorrentAction: OnTorrentAction):
        ArrayAdapter<TorrentModel>(context, R.layout.torrent_element, torrents) {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds each row's child views, looked up once when the row is inflated, so recycled rows skip
     * findViewById.
     */
    class ViewHolder(view: View) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvSize: TextView = view.findViewById(R.id.tvSize)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var tvPercents: TextView = view.findViewById(R.id.tvPercents)
        var tvDownloadingStatus: TextView = view.findViewById(R.id.tvDownloadingStatus)
        var rlMore: RelativeLayout = view.findViewById(R.id.rlMore)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
    }

    override fun getCount(): Int {
        return torrents.size
    }

    override fun getItem(pos: Int): TorrentModel {
        return torrents[pos]
    }

    /**
     * The id is just the position, so ids are not stable when the data changes.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        val item = torrents[pos]

        // A new row is inflated only when there is no recycled view; the holder is kept in the tag
        // so the reuse branch can cast it back.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.torrent_element, null)
            holder = ViewHolder(view)
            view!!.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        holder.tvName.text = item.nameForDisplay
        holder.tvSize.text = ConvertHelper.getHumanReadableByteString(item.totalSize)
        var status: Int
        var statusImage: Int
        var colorId: Int

        // One colour is used for the status, percent and rate texts. For example, DOWNLOADING
        // gives the downloading string, the downloading icon and blue; the else branch covers
        // UNKNOWN and any other status.
        when (item.currentStatus) {
            TorrentModel.Status.STOPPED -> {
                status = R.string.torrent_status_stopped
                statusImage = R.drawable.ic_torrent_stopped
                colorId = R.color.base_gray_light
            }
            TorrentModel.Status.QUEUED_TO_CHECK -> {
                status = R.string.torrent_status_queued_to_check
                statusImage = R.drawable.ic_torrent_queud_to_check
                colorId = R.color.base_yellow
            }
            TorrentModel.Status.CHECKING -> {
                status = R.string.torrent_status_checking
                statusImage = R.drawable.ic_torrent_checking
                colorId = R.color.base_yellow
            }
            TorrentModel.Status.QUEUED_TO_DOWNLOAD -> {
                status = R.string.torrent_status_queued_to_download
                statusImage = R.drawable.ic_torrent_queued_dowloading
                colorId = R.color.base_yellow
            }
            TorrentModel.Status.DOWNLOADING -> {
                status = R.string.torrent_status_downloading
                statusImage = R.drawable.ic_torrent_downloading
                colorId = R.color.base_blue
            }
            TorrentModel.Status.QUEUED_TO_SEED -> {
                status = R.string.torrent_status_queued_to_seed
                statusImage = R.drawable.ic_torrent_queued_uploading
                colorId = R.color.base_yellow
            }
            TorrentModel.Status.SEEDING -> {
                status = R.string.torrent_status_seeding
                statusImage = R.drawable.ic_torrent_upload
                colorId = R.color.base_green
            }
            TorrentModel.Status.ERROR -> {
                status = R.string.torrent_status_error
                statusImage = R.drawable.error
                colorId = R.color.base_red
            }
            else -> {
                status = R.string.torrent_status_unknown
                statusImage = R.drawable.ic_torrent_stopped
                colorId = R.color.base_gray_medium
            }
        }
        holder.tvStatus.setText(status)
        holder.tvStatus.setTextColor(context.resources.getColor(colorId))
        holder.tvPercents.setTextColor(context.resources.getColor(colorId))
        holder.tvDownloadingStatus.setTextColor(context.resources.getColor(colorId))
        holder.ivIcon.setImageDrawable(context.resources.getDrawable(statusImage))

        // INVISIBLE hides the percent for seeding states but keeps its space in the layout.
        // Otherwise a percentDone of 42.6 is rounded and shown as "43%".
        if (item.currentStatus == TorrentModel.Status.SEEDING ||
                item.currentStatus == TorrentModel.Status.QUEUED_TO_SEED) {
            holder.tvPercents.visibility = View.INVISIBLE
        } else {
            holder.tvPercents.visibility = View.VISIBLE
            holder.tvPercents.text =  "${Math.round(item.percentDone)}%"
        }

        // DOWNLOADING shows download and upload rates, SEEDING shows only the upload rate, and any
        // other status uses GONE so the line takes no space.
        if (item.currentStatus == TorrentModel.Status.DOWNLOADING) {
            holder.tvDownloadingStatus.visibility = View.VISIBLE
            holder.tvDownloadingStatus.text =
                    String
                            .format(context.getString(R.string.torrent_status_rate_template),
                                    ConvertHelper.getHumanReadableByteString(item.rateDownload),
                                    ConvertHelper.getHumanReadableByteString(item.rateUpload))
        } else if (item.currentStatus == TorrentModel.Status.SEEDING) {
            holder.tvDownloadingStatus.visibility = View.VISIBLE
            holder.tvDownloadingStatus.text =
                    String
                            .format(context.getString(R.string.torrent_status_upload_only_rate_template),
                                    ConvertHelper.getHumanReadableByteString(item.rateUpload))
        } else {
            holder.tvDownloadingStatus.visibility = View.GONE
        }

        // Listeners are set again on every bind so that a recycled row captures its current
        // position rather than the one it was first built for.
        holder.rlMore.setOnClickListener { showPopupActions(it, pos) }
        view!!.isLongClickable = true
        view.setOnLongClickListener {
            showPopupActions(it, pos)
            true
        }

        return view
    }

    /**
     * Builds a fresh menu on each call; the chosen action reads the torrent again by position when
     * the item is clicked.
     */
    fun showPopupActions(view: View, torrentPos: Int) {
        val menu = PopupMenu(context, view)
        // Returning true marks the click as handled; any other item id falls through to false.
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.torrent_action_delete -> {
                    onTorrentAction.onTorrentDeleteSelected(getItem(torrentPos))
                    return@setOnMenuItemClickListener true
                }
                R.id.torrent_action_delete_with_files -> {
                    // Only this entry passes true; the plain delete relies on the default
                    // isWithFiles of false.
                    onTorrentAction.onTorrentDeleteSelected(getItem(torrentPos), true)
                    return@setOnMenuItemClickListener true
                }
                R.id.torrent_action_start -> {
                    onTorrentAction.onTorrentStartSelected(getItem(torrentPos))
                    return@setOnMenuItemClickListener true
                }
                R.id.torrent_action_stop -> {
                    onTorrentAction.onTorrentStopSelected(getItem(torrentPos))
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        menu.menuInflater.inflate(R.menu.torrent_menu, menu.menu)
        menu.menu.apply {
            // Tints the whole delete-with-files title red by spanning from 0 to the string's
            // length.
            findItem(findItem(R.id.torrent_action_delete_with_files).itemId).title = SpannableString(context.getString(R.string.torrent_menu_delete_with_files)).apply {
                setSpan(ForegroundColorSpan(context.resources.getColor(R.color.base_red)), 0, length, 0)
            }
            // STOPPED loses stop, and ERROR and UNKNOWN keep both start and stop. Every other
            // status loses start, so a SEEDING torrent offers stop and both deletes.
            when(getItem(torrentPos).currentStatus) {
                TorrentModel.Status.STOPPED ->
                    removeItem(findItem(R.id.torrent_action_stop).itemId)
                TorrentModel.Status.ERROR, TorrentModel.Status.UNKNOWN -> {
                }
                else ->
                    removeItem(findItem(R.id.torrent_action_start).itemId)
            }
        }
        menu.show()
    }

    /**
     * Builds a new list of TorrentModel objects, each made from one input model, and points the
     * field at it; the list given to the constructor is no longer read by this adapter's
     * overrides.
     */
    fun setData(newTorrents: List<TorrentModel>) {
        val torrents = ArrayList<TorrentModel>()
        newTorrents.forEach { torrent -> torrents.add(TorrentModel(torrent)) }
        this.torrents = torrents
    }

    /**
     * Logs each index with its model and status for debugging.
     */
    fun printAll() {
        for (i in 0 .. torrents.size-1) {
            LogHelper.d("printAll torrent $i ${torrents[i].toString()} ${torrents[i].currentStatus}")
        }
    }

    /**
     * Removes the first element equal to torrent; if none matches, the list is unchanged.
     */
    fun removeTorrent(torrent: TorrentModel) {
        torrents.remove(torrent)
    }

    /**
     * Implemented by the screen that owns this list to carry out the actions chosen from a row's
     * popup menu.
     */
    interface OnTorrentAction {
        fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean = false)
        fun onTorrentStopSelected(torrent: TorrentModel)
        fun onTorrentStartSelected(torrent: TorrentModel)
    }
}
