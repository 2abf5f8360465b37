/*
 * Models the rows of the ports editor list as three variants: a segment with its ports, a link
 * aggregation, and a plain title. Each variant maps to a fixed integer view type for the list
 * adapter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel

sealed class PortsListItem {

    companion object {
        enum class ViewType(val type: Int) {
            SEGMENT(0),
            LINK_AGGREGATION(1),
            TITLE(2)
        }

        fun getItemViewType(portsListItem: PortsListItem): Int {
            // The when covers the sealed class exhaustively, so a new variant without a ViewType
            // branch will not compile.
            return when(portsListItem) {
                is Segment -> ViewType.SEGMENT.type
                is LinkAggregation -> ViewType.LINK_AGGREGATION.type
                is Title -> ViewType.TITLE.type
            }
        }
    }

    class Segment(val segmentPortsModel: SegmentPortsModel) :
        PortsListItem() {

        /**
         * False for the main segment or for a null or empty vlan; a non-main segment with vlan
         * "10" is clickable.
         */
        val isTitleClickable
            get() = !(segmentPortsModel.segment.isMainSegment || segmentPortsModel.segment.vlan.isNullOrEmpty())
    }

    data class LinkAggregation(val linkAggregationForShown: LinkAggregationForShown) :
        PortsListItem()

    data class Title(val title: String) :
        PortsListItem()
}
