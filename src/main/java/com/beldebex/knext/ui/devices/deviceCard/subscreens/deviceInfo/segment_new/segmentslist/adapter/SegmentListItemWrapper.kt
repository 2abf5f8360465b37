/*
 * Models the two kinds of row in the segment list: a segment with its wifi2 and wifi5 presence and
 * enabled flags, and a button tied to one WifiType. The companion functions supply the identity
 * check, content check and view-type number that SegmentsAdapter uses for its diffing and its
 * choice of view holder.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

sealed class SegmentListItemWrapper {
    class SegmentItem(
        val segmentInnerName : String,
        val segmentName : String,
        val wifi2Present : Boolean,
        val wifi2Enabled : Boolean,
        val wifi5Present : Boolean,
        val wifi5Enabled : Boolean
    ) : SegmentListItemWrapper()

    class WifiButtonItem(val wifiType: WifiType) : SegmentListItemWrapper()

    companion object {
        /**
         * Matches segment rows by segmentInnerName and button rows by wifiType. A segment compared
         * with a button is always false, so a row never changes kind in place.
         */
        fun itemsSame(left: SegmentListItemWrapper, right: SegmentListItemWrapper) : Boolean {
            return if (left is SegmentItem && right is SegmentItem) {
                left.segmentInnerName == right.segmentInnerName
            } else {
                if (left is WifiButtonItem && right is WifiButtonItem) {
                    left.wifiType == right.wifiType
                } else {
                    false
                }
            }
        }

        /**
         * Runs only after itemsSame matched, so segmentInnerName is not compared again. For a
         * button, content and identity are the same wifiType check. Any segment field mismatch or
         * mixed pair falls through to false.
         */
        fun contentSame(left: SegmentListItemWrapper, right: SegmentListItemWrapper) : Boolean {
            if (left is SegmentItem && right is SegmentItem) {
                if (left.segmentName == right.segmentName &&
                    left.wifi2Present == right.wifi2Present &&
                    left.wifi2Enabled == right.wifi2Enabled &&
                    left.wifi5Present == right.wifi5Present &&
                    left.wifi5Enabled == right.wifi5Enabled) {
                    return true
                }
            }
            else {
                if (left is WifiButtonItem && right is WifiButtonItem) {
                    return left.wifiType == right.wifiType
                }
            }

            return false
        }

        /**
         * These numbers must agree with SegmentsAdapter.onCreateViewHolder, where 0 builds a
         * SegmentViewHolder and any other value builds the wifi settings holder. Because the class
         * is sealed, adding a subclass forces a new branch here.
         */
        fun getViewViewType(item: SegmentListItemWrapper) : Int {
            return when(item) {
                is SegmentItem -> 0
                is WifiButtonItem -> 1
            }
        }
    }
}
