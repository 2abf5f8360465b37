/*
 * Models the rows of a segment list: a segment row with its 2.4 and 5 GHz Wi-Fi state, a button
 * row per ButtonType, one delete row and a Wi-Fi row. The companion functions work as a set:
 * itemsSame says whether two rows are the same entry, contentSame whether that entry's shown data
 * changed, and getViewViewType maps each row to a layout number from 0 to 4. Rows of different
 * subtypes never match in either comparison.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

/**
 * Because the class is sealed, the when in getViewViewType needs no else branch. A new subtype
 * must also be added to itemsSame and contentSame, or it will never match itself.
 */
sealed class SegmentItemWrapper {
    class SegmentItem(
            val segmentInnerName: String,
            val segmentName: String,
            val wifi2Name: String,
            val wifi2Present: Boolean,
            val wifi2Enabled: Boolean,
            val wifi2Secured: Boolean,
            val wifi5Name: String,
            val wifi5Present: Boolean,
            val wifi5Enabled: Boolean,
            val wifi5Secured: Boolean,
            val routerHaveWifi5: Boolean,
            val isBandSteeringEnabled: Boolean
    ) : SegmentItemWrapper()

    class SegmentButtonItem(val buttonType: ButtonType) : SegmentItemWrapper()

    /**
     * A single instance, so any two delete rows are both the same item and the same content.
     */
    object DeleteButtonItem : SegmentItemWrapper()

    /**
     * isHaveWifi5 is part of this row's identity, so flipping it yields a different item rather
     * than changed content.
     */
    class WifiButtonItem(val isHaveWifi5: Boolean) : SegmentItemWrapper()

    companion object {
        /**
         * Segments are matched by their segmentInnerName, not the shown segmentName, so a renamed
         * segment stays the same item.
         */
        fun itemsSame(left: SegmentItemWrapper, right: SegmentItemWrapper) =
                if (left is SegmentItem && right is SegmentItem) {
                    left.segmentInnerName == right.segmentInnerName
                } else if (left is SegmentButtonItem && right is SegmentButtonItem) {
                    left.buttonType == right.buttonType
                } else if (left is DeleteButtonItem && right is DeleteButtonItem) {
                    true
                } else if (left is WifiButtonItem && right is WifiButtonItem) {
                    left.isHaveWifi5 == right.isHaveWifi5
                } else false

        /**
         * Segment rows compare every field. For the button rows this checks the same field as
         * itemsSame, so identical identity implies identical content.
         */
        fun contentSame(left: SegmentItemWrapper, right: SegmentItemWrapper) =
                if (
                        left is SegmentItem
                        && right is SegmentItem
                        && left.segmentInnerName == right.segmentInnerName
                        && left.segmentName == right.segmentName
                        && left.wifi2Name == right.wifi2Name
                        && left.wifi2Present == right.wifi2Present
                        && left.wifi2Enabled == right.wifi2Enabled
                        && left.wifi2Secured == right.wifi2Secured
                        && left.wifi5Name == right.wifi5Name
                        && left.wifi5Present == right.wifi5Present
                        && left.wifi5Enabled == right.wifi5Enabled
                        && left.wifi5Secured == right.wifi5Secured
                        && left.routerHaveWifi5 == right.routerHaveWifi5
                        && left.isBandSteeringEnabled == right.isBandSteeringEnabled
                ) true
                else if (left is SegmentButtonItem && right is SegmentButtonItem) {
                    left.buttonType == right.buttonType
                } else if (left is DeleteButtonItem && right is DeleteButtonItem) {
                    true
                } else if (left is WifiButtonItem && right is WifiButtonItem) {
                    left.isHaveWifi5 == right.isHaveWifi5
                } else false

        /**
         * Segment rows split on band steering: enabled gives 0 and disabled gives 1. Toggling it
         * changes the view type while itemsSame still reports the same segment.
         */
        fun getViewViewType(item: SegmentItemWrapper): Int = when (item) {
            is SegmentItem -> if (item.isBandSteeringEnabled) 0 else 1
            is SegmentButtonItem -> 2
            is DeleteButtonItem -> 3
            is WifiButtonItem -> 4
        }
    }

    enum class ButtonType {
        BANDSTEERING,
        PORTS,
        IGMP,
        IP,
        RESTRICTIONS,
        UNREG_POLICY,
        PPPOE
    }
}
