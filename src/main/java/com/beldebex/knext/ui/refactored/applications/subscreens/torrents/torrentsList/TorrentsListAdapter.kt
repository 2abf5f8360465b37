/*
 * Binds a list of torrent models to list rows, and turns row actions into calls on a listener
 * given by the hosting activity. getView fills each row through a ViewHolder kept in the row's
 * tag, picking status text, color and icon from the torrent's status. Tapping the row's end icon
 * or long-pressing the row opens a bottom-sheet menu whose items depend on that status. The chosen
 * item's id is passed on to OnTorrentAction. The rows come from a mutable field that setData
 * replaces and removeTorrent edits, and getCount and getItem both read that field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import kotlin.math.roundToInt

/**
 * The context must be the activity itself, because its supportFragmentManager hosts the action
 * menu.
 */
class TorrentsListAdapter(private var torrents: ArrayList<TorrentModel>,
                          private val context: TorrentsListActivity,
                          private val onTorrentAction: OnTorrentAction)
    : ArrayAdapter<TorrentModel>(context, R.layout.torrent_element, torrents) {
    private val mLayoutInflater = LayoutInflater.from(context)

    /**
     * Reads the field rather than the superclass's storage, so after setData the count follows the
     * replacement list.
     */
    override fun getCount(): Int {
        return torrents.size
    }

    override fun getItem(i: Int): TorrentModel {
        return torrents[i]
    }

    /**
     * The id is just the position, so it does not stay attached to a torrent when the list
     * changes.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val torrentModel = getItem(i)
        val viewHolder: ViewHolder

        // A new row is inflated only when there is no view to recycle. Its child views are looked
        // up once and stored in the tag, and a recycled row gets them back from the tag.
        val answer: View = if (null == view) {
            val newView = mLayoutInflater.inflate(R.layout.torrent_element, null)
            viewHolder = ViewHolder(newView)
            newView.tag = viewHolder
            newView
        } else {
            viewHolder = view.tag as ViewHolder
            view
        }

        viewHolder.avName.setNameText(torrentModel.nameForDisplay)
        viewHolder.avName.setBottomInfoText(ConvertHelper.getHumanReadableByteString(torrentModel.totalSize))

        // цвета и картинки для статуса торрента
        var statusStringResource = R.string.torrent_status_unknown
        var colorId = R.color.base_gray_medium
        var imageId = R.drawable.ic_torrent_stopped

        // The defaults above match the else branch, which covers UNKNOWN and any other status.
        // Each branch picks a string, an icon and one color, and that color is shared by the
        // status text, the percentage, the rate line and the start icon.
        when (torrentModel.currentStatus) {
            TorrentModel.Status.STOPPED -> {
                statusStringResource = R.string.torrent_status_stopped
                colorId = R.color.base_gray_light
                imageId = R.drawable.ic_torrent_stopped
            }
            TorrentModel.Status.QUEUED_TO_CHECK -> {
                statusStringResource = R.string.torrent_status_queued_to_check
                colorId = R.color.text_color_warning
                imageId = R.drawable.ic_torrent_queud_to_check
            }
            TorrentModel.Status.CHECKING -> {
                statusStringResource = R.string.torrent_status_checking
                colorId = R.color.text_color_warning
                imageId = R.drawable.ic_torrent_checking
            }
            TorrentModel.Status.QUEUED_TO_DOWNLOAD -> {
                statusStringResource = R.string.torrent_status_queued_to_download
                colorId = R.color.text_color_warning
                imageId = R.drawable.ic_torrent_queued_dowloading
            }
            TorrentModel.Status.DOWNLOADING -> {
                statusStringResource = R.string.torrent_status_downloading
                colorId = R.color.colorControlNormal
                imageId = R.drawable.ic_torrent_downloading
            }
            TorrentModel.Status.QUEUED_TO_SEED -> {
                statusStringResource = R.string.torrent_status_queued_to_seed
                colorId = R.color.text_color_warning
                imageId = R.drawable.ic_torrent_queued_uploading
            }
            TorrentModel.Status.SEEDING -> {
                statusStringResource = R.string.torrent_status_seeding
                colorId = R.color.text_color_success
                imageId = R.drawable.ic_torrent_upload
            }
            TorrentModel.Status.ERROR -> {
                statusStringResource = R.string.torrent_status_error
                colorId = R.color.errorTextColor_primary
                imageId = R.drawable.error
            }
            else -> {
                statusStringResource = R.string.torrent_status_unknown
                colorId = R.color.base_gray_medium
                imageId = R.drawable.ic_torrent_stopped
            }
        }

        viewHolder.tvStatus.setText(statusStringResource)
        viewHolder.tvStatus.setTextColor(context.resources.getColor(colorId))
        viewHolder.tvPercents.setTextColor(context.resources.getColor(colorId))
        viewHolder.tvDownloadingStatus.setTextColor(context.resources.getColor(colorId))
        viewHolder.avName.setStartIcon(imageId, colorId)

        // проценты
        if (torrentModel.currentStatus != TorrentModel.Status.SEEDING && torrentModel.currentStatus != TorrentModel.Status.QUEUED_TO_SEED) {
            // The percentage is shown for every status except SEEDING and QUEUED_TO_SEED.
            // INVISIBLE keeps its space in the layout so the row does not shift.
            viewHolder.tvPercents.visibility = View.VISIBLE

            // percentDone is rounded to the nearest whole number, so 42.6 becomes "43%".
            viewHolder.tvPercents.setText(torrentModel.percentDone.roundToInt().toString() + "%")
        } else {
            viewHolder.tvPercents.visibility = View.INVISIBLE
        }


        // статус загрузки данных
        when (torrentModel.currentStatus) {
            // DOWNLOADING shows both the download and upload rates, SEEDING shows only the upload
            // rate, and every other status hides the line with GONE. Each branch sets visibility
            // because rows are recycled and would otherwise keep the previous torrent's state.
            TorrentModel.Status.DOWNLOADING -> {
                viewHolder.tvDownloadingStatus.visibility = View.VISIBLE
                viewHolder.tvDownloadingStatus.text = String.format(context.getString(R.string.torrent_status_rate_template),
                        ConvertHelper.getHumanReadableByteString(torrentModel.rateDownload),
                        ConvertHelper.getHumanReadableByteString(torrentModel.rateUpload))
            }
            TorrentModel.Status.SEEDING -> {
                viewHolder.tvDownloadingStatus.visibility = View.VISIBLE
                viewHolder.tvDownloadingStatus.text = String.format(context.getString(R.string.torrent_status_upload_only_rate_template),
                        ConvertHelper.getHumanReadableByteString(torrentModel.rateUpload))
            }
            else -> viewHolder.tvDownloadingStatus.visibility = View.GONE
        }

        // Both the end icon and a long press open the same menu for position i, and the torrent is
        // looked up again by that position when the menu opens.
        viewHolder.avName.setEndIconOnClickListener {v->
            showPopupActions(v, i)
        }

        answer.isLongClickable = true
        answer.setOnLongClickListener {v->
            showPopupActions(v, i)
            // Returning true marks the long press as handled.
            return@setOnLongClickListener true
        }

        return answer
    }

    /**
     * Builds the menu for the torrent at torrentPos and shows it through the activity's fragment
     * manager. The selection callback keeps the torrent object taken here.
     */
    private fun showPopupActions(v: View, torrentPos:Int) {
        val torrent = getItem(torrentPos)

        ListBottomSheetDialog.showMenuLikeDialog(context.supportFragmentManager,
                list = getMenuItems(torrent)
        ) {selectedMenuItem:ListBottomSheetDialog.MenuItem -> onMenuSelected(selectedMenuItem, torrent)}
    }


    // id пунктов меню: 0 — запуск, 1 — остановка, 2 — удаление, 3 — удаление с файлами
    private fun onMenuSelected(selectedMenuItem:ListBottomSheetDialog.MenuItem, torrentModel: TorrentModel) {
        // An id outside 0 to 3 does nothing. Ids 2 and 3 both call the delete handler, and only 3
        // passes isWithFiles as true.
        when (selectedMenuItem.id) {
            0 ->  onTorrentAction.onTorrentStartSelected(torrentModel)
            1 -> onTorrentAction.onTorrentStopSelected(torrentModel)
            2 -> onTorrentAction.onTorrentDeleteSelected(torrentModel)
            3 -> onTorrentAction.onTorrentDeleteSelected(torrentModel, true)
        }
    }

    /**
     * Start is offered for STOPPED, UNKNOWN and ERROR, and stop for anything except STOPPED, so
     * UNKNOWN and ERROR get both. The two delete entries are always added. For example, a
     * DOWNLOADING torrent gets ids 1, 2 and 3, and a STOPPED one gets 0, 2 and 3.
     */
    private fun getMenuItems(torrentModel: TorrentModel): List<ListBottomSheetDialog.MenuItem> {

        val menuItems = mutableListOf<ListBottomSheetDialog.MenuItem>()
        // возможность запустить торрент
        if (torrentModel.currentStatus == TorrentModel.Status.STOPPED ||
                torrentModel.currentStatus == TorrentModel.Status.UNKNOWN ||
                        torrentModel.currentStatus == TorrentModel.Status.ERROR){
            menuItems.add(ListBottomSheetDialog.MenuItem(context.getString(R.string.torrent_menu_start), 0))
        }

        // возможность остановки
        if (torrentModel.currentStatus != TorrentModel.Status.STOPPED ){
            menuItems.add(ListBottomSheetDialog.MenuItem(context.getString(R.string.torrent_menu_stop), 1))
        }

        // возможность удаления — в любом случае доступна
        menuItems.add(ListBottomSheetDialog.MenuItem(context.getString(R.string.torrent_menu_delete), 2))

        menuItems.add(ListBottomSheetDialog.MenuItem(context.getString(R.string.torrent_menu_delete_with_files), 3))
        return menuItems
    }

    /**
     * Builds a new ArrayList holding a new TorrentModel made from each input item, then points the
     * field at it. The list that was passed in is not kept.
     */
    fun setData(newTorrents:List<TorrentModel>) {
        val newList = arrayListOf<TorrentModel>()
        newTorrents.forEach {
            newList.add(TorrentModel(it))
        }
        torrents = newList
    }

    /**
     * Writes one debug line per torrent with its index, the model and its status.
     */
    fun printAll(){
        torrents.forEachIndexed { index, torrentModel ->
            LogHelper.d("printAll torrent $index ${torrents[index]} ${torrents[index].currentStatus}")
        }
    }


    /**
     * Holds a row's child views, found once per inflated row and reused through the row's tag.
     */
    class ViewHolder(view: View) {
        var avName: KNActionView = view.findViewById(R.id.avName)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var tvPercents: TextView = view.findViewById(R.id.tvPercents)
        var tvDownloadingStatus: TextView = view.findViewById(R.id.tvDownloadingStatus)
    }

    /**
     * Implemented by the adapter's owner. Each method receives the torrent the menu was opened
     * for.
     */
    interface OnTorrentAction {
        fun onTorrentStartSelected(torrent: TorrentModel)
        fun onTorrentStopSelected(torrent: TorrentModel)
        /**
         * isWithFiles defaults to false, and only the delete-with-files menu item passes true.
         */
        fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean = false)
    }

    /**
     * Removes the torrent from the field's list with List.remove, which finds the item by equals.
     */
    fun removeTorrent(torrent: TorrentModel){
        torrents.remove(torrent)
    }



}
