/*
 * Shows a RecyclerView list either for one segment's details or for the list of segments, fixed by
 * which companion factory built the adapter. Callers pass a new list of SegmentItemWrapper items
 * to setData, and AsyncListDiffer compares it with the shown list using the wrapper's itemsSame
 * and contentSame rules before it sends the changes to this adapter. For each position,
 * SegmentItemWrapper.getViewViewType picks an integer view type. onCreateViewHolder turns that
 * type into a holder wired with the mode's callbacks, and onBindViewHolder casts the item to the
 * class that holder expects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSegmentAccessPointBinding
import com.beldebex.knext.databinding.ItemSegmentBigTitleBinding
import com.beldebex.knext.databinding.ItemSegmentTitleBinding
import com.beldebex.knext.databinding.ItemSegmentWifiDisabledByHardwareButtonBinding
import com.beldebex.knext.databinding.ItemSegmentsListGeneralWifiSettingsBinding
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNDividerViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter.SegmentDetailsButtonViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter.SegmentDetailsDeleteViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter.WifiGeneralSettingsViewHolder

/**
 * The constructor is private, so instances come only from the factories, which pass a no-op lambda
 * for each callback the chosen mode ignores; isForDetails picks the holder factory for view types
 * 0, 1 and 8.
 */
class SegmentAdapter private constructor(
    //isForDetails - используется ли для деталей сегментаб(и там же наименование сегмента), или списка сегментов
    private val isForDetails: Boolean,
    private val onWifiClick: (name: String, whose: Boolean) -> Unit,//клик на wifi в деталях
    private val onBandSteeringClick: (name: String) -> Unit,//включить/выключить
    private val onRenameClick: () -> Unit,//клик на наименование сегмента (радоусель/кнопка) переименование
    private val onSegmentClick: (name: String) -> Unit,//клик по сегменту, для перехода в его детали
    private val onSegmentActiveClick: (Boolean, String, String) -> Unit,//включение/выключение сегмента
    private val onGeneralWifiSettingsClick: (WifiType) -> Unit,//кнопка с информацией, расширенные основные параметры вайфая
    private val onButtonClick: (type: SegmentItemWrapper.ButtonType) -> Unit,
    private val onDeleteClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * currentList holds the list on screen, and every read of items or of the count goes through
     * it, so positions match the updates already sent to this adapter.
     */
    private val listDiffer = AsyncListDiffer(this, BlockInfoItemDiffCallback())

    /**
     * The diff runs off the main thread, so currentList keeps the old items until it ends;
     * AsyncListDiffer ignores a resubmitted list that is the same instance, so callers need a new
     * list to cause an update.
     */
    fun setData(data: List<SegmentItemWrapper>) {
        listDiffer.submitList(data)
    }

    /**
     * Both checks go to SegmentItemWrapper, so the identity and content rules sit beside the item
     * types.
     */
    class BlockInfoItemDiffCallback : DiffUtil.ItemCallback<SegmentItemWrapper>() {
        /**
         * When this is true, the row is moved or rebound instead of being removed and inserted.
         */
        override fun areItemsTheSame(
            oldSegment: SegmentItemWrapper,
            newSegment: SegmentItemWrapper
        ): Boolean = SegmentItemWrapper.itemsSame(oldSegment, newSegment)

        /**
         * The differ calls this only for pairs already judged to be the same item; false makes the
         * adapter rebind that position.
         */
        override fun areContentsTheSame(
            oldSegment: SegmentItemWrapper,
            newSegment: SegmentItemWrapper
        ): Boolean = SegmentItemWrapper.contentSame(oldSegment, newSegment)
    }

    /**
     * Each branch must build the holder class that onBindViewHolder casts for that type; view type
     * 6 and any unlisted number fall through to the big title holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Types 0 and 1 build the same title holder and differ only in the second argument,
            // true for 0 and false for 1; in details mode the holder gets the rename callback, and
            // in list mode it gets the segment click callback.
            0 -> {
                if (isForDetails)
                    SegmentTitleViewHolder.newInstanceForDetail(
                        ItemSegmentTitleBinding.inflate(layoutInflater, parent, false),
                        true,
                        onBandSteeringClick = onBandSteeringClick,
                        onRenameClick = onRenameClick
                    )
                else
                    SegmentTitleViewHolder.newInstanceForSegmentsList(
                        ItemSegmentTitleBinding.inflate(layoutInflater, parent, false),
                        true,
                        onBandSteeringClick = onBandSteeringClick,
                        onSegmentClick = onSegmentClick
                    )
            }
            1 -> {
                if (isForDetails)
                    SegmentTitleViewHolder.newInstanceForDetail(
                        ItemSegmentTitleBinding.inflate(layoutInflater, parent, false),
                        false,
                        onBandSteeringClick = onBandSteeringClick,
                        onRenameClick = onRenameClick
                    )
                else
                    SegmentTitleViewHolder.newInstanceForSegmentsList(
                        ItemSegmentTitleBinding.inflate(layoutInflater, parent, false),
                        false,
                        onBandSteeringClick = onBandSteeringClick,
                        onSegmentClick = onSegmentClick
                    )
            }
            // This holder gets only the context and no inflated binding.
            2 -> SegmentDetailsButtonViewHolder(parent.context, onButtonClick)
            3 -> SegmentDetailsDeleteViewHolder(parent.context, onDeleteClick)
            // Both modes use this holder, but only the list factory passes a real settings
            // callback; in details mode a click here reaches a no-op lambda.
            4 ->
                WifiGeneralSettingsViewHolder(
                    ItemSegmentsListGeneralWifiSettingsBinding.inflate(layoutInflater, parent, false),
                    onGeneralWifiSettingsClick
                )

            // In details mode the access point holder reports Wi-Fi clicks, and in list mode it
            // reports segment clicks and on/off switches.
            8 -> {
                if (isForDetails)
                    SegmentAccessPointViewHolder.newInstanceForDetail(
                        ItemSegmentAccessPointBinding.inflate(layoutInflater, parent, false),
                        onWifiClick = onWifiClick
                    )
                else
                    SegmentAccessPointViewHolder.newInstanceForSegmentsList(
                        ItemSegmentAccessPointBinding.inflate(layoutInflater, parent, false),
                        onSegmentClick = onSegmentClick,
                        onSegmentActiveClick = onSegmentActiveClick,
                    )
            }

            // onBindViewHolder has no branch for this holder or for the big title holder, so no
            // item data is bound to them.
            5 ->
                SegmentWifiDisabledByHardwareButtonViewHolder(
                    ItemSegmentWifiDisabledByHardwareButtonBinding.inflate(layoutInflater, parent, false)
                )

            // onBindViewHolder later fills it with a Divider item's title and description.
            7 -> KNDividerViewHolder(parent.context)

            // остальные типы - большой заголовок
            else -> SegmentBigTitleViewHolder(
                ItemSegmentBigTitleBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * The type must lead to a holder whose branch casts to this item's class, or binding throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return SegmentItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * The dispatch goes by holder class, not by view type, and each branch casts the item at the
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SegmentTitleViewHolder ->
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.SegmentTitleItem)

            is SegmentAccessPointViewHolder ->
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.SegmentAccessPointItem)

            is SegmentDetailsButtonViewHolder ->
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.SegmentButtonItem)

            is SegmentDetailsDeleteViewHolder -> {
                // The result of this cast is unused: it only checks the item class and throws if
                // the row is not a DeleteButtonItem, because the delete holder takes no data.
                listDiffer.currentList[position] as SegmentItemWrapper.DeleteButtonItem
                holder.bindData()
            }

            is WifiGeneralSettingsViewHolder ->
                holder.bindData(
                    (listDiffer.currentList[position] as SegmentItemWrapper.WifiButtonItem).isHaveWifi5
                )

            is KNDividerViewHolder -> {
                // with lets setInfo read the Divider's title and description by name.
                with(listDiffer.currentList[position] as SegmentItemWrapper.Divider) {
                    holder.setInfo(title, description)
                }
            }
        }
    }

    companion object {
        /**
         * Details mode forwards Wi-Fi, band steering, rename, button and delete clicks, and it
         * ignores segment clicks, segment on/off switches and general Wi-Fi settings clicks.
         */
        fun newInstanceForDetail(
            onWifiClick: (name: String, whose: Boolean) -> Unit,
            onBandSteeringClick: (name: String) -> Unit,//включить/выключить
            onRenameClick: () -> Unit,
            onButtonClick: (type: SegmentItemWrapper.ButtonType) -> Unit,
            onDeleteClick: () -> Unit,
        ): SegmentAdapter = SegmentAdapter(
            true,
            onWifiClick = onWifiClick,
            onBandSteeringClick = onBandSteeringClick,
            onRenameClick = onRenameClick,
            onSegmentClick = {},
            onSegmentActiveClick = { _, _, _ -> },
            onGeneralWifiSettingsClick = {},
            onButtonClick = onButtonClick,
            onDeleteClick = onDeleteClick
        )

        /**
         * List mode forwards band steering, segment click, segment on/off and general Wi-Fi
         * settings events, and it ignores Wi-Fi, rename, button and delete clicks.
         */
        fun newInstanceForSegmentsList(
            onBandSteeringClick: (name: String) -> Unit,//включить/выключить
            onSegmentClick: (name: String) -> Unit,
            onSegmentActiveClick: (Boolean, String, String) -> Unit,
            onGeneralWifiSettingsClick: (WifiType) -> Unit,
        ): SegmentAdapter = SegmentAdapter(
            false,
            onWifiClick = { _, _ -> },
            onBandSteeringClick = onBandSteeringClick,
            onRenameClick = {},
            onSegmentClick = onSegmentClick,
            onSegmentActiveClick = onSegmentActiveClick,
            onGeneralWifiSettingsClick = onGeneralWifiSettingsClick,
            onButtonClick = {},
            onDeleteClick = {}
        )
    }
}
