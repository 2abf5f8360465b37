/*
 * Models the three row kinds of the air scan list as a sealed class, plus the functions the
 * adapter uses to diff rows and choose their layouts. Row identity depends only on the subclass,
 * and content equality decides whether a row is redrawn.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter

sealed class AirScanListItemWrapper {
    companion object {
        /**
         * Only the class is compared, so any two operator rows count as the same row; reordering
         * [A, B] to [B, A] is seen as two content changes at positions 0 and 1, not as a move.
         */
        fun itemsSame(left: AirScanListItemWrapper, right: AirScanListItemWrapper):Boolean {
            return (left is AirScanListItemWrapper.OperatorItem && right is AirScanListItemWrapper.OperatorItem) ||
                    (left is AirScanListItemWrapper.InfoItem && right is AirScanListItemWrapper.InfoItem) ||
                    (left is AirScanListItemWrapper.ConfirmItem && right is AirScanListItemWrapper.ConfirmItem)

        }

        /**
         * Compares fields one by one, and status is compared element by element as a List; rows of
         * different kinds are never equal.
         */
        fun contentSame(left: AirScanListItemWrapper, right: AirScanListItemWrapper):Boolean {
            return if (left is AirScanListItemWrapper.OperatorItem && right is AirScanListItemWrapper.OperatorItem) {
                left.name == right.name &&
                        left.plmn == right.plmn &&
                        left.mobile == right.mobile &&
                        left.status == right.status
            } else if (left is AirScanListItemWrapper.InfoItem && right is AirScanListItemWrapper.InfoItem) {
                left.text == right.text &&
                        left.showStartScanButton == right.showStartScanButton &&
                        left.showStopScanButton == right.showStopScanButton &&
                        left.stopScanButtonDisabled == right.stopScanButtonDisabled
            } else if (left is AirScanListItemWrapper.ConfirmItem && right is AirScanListItemWrapper.ConfirmItem) {
                // ConfirmItem is a single object with no fields, so two confirm rows never differ.
                true
            } else {
                false
            }
        }

        /**
         * The when is exhaustive over the sealed class, so adding a subclass fails to compile
         * until it gets a view type here.
         */
        fun getViewViewType(item: AirScanListItemWrapper): Int {
            return when (item) {
                is AirScanListItemWrapper.OperatorItem -> ViewType.OPERATOR.type
                is AirScanListItemWrapper.InfoItem -> ViewType.INFO.type
                is AirScanListItemWrapper.ConfirmItem -> ViewType.CONFIRM.type
            }
        }

        /**
         * The adapter switches on these integers, so each code must stay unique.
         */
        enum class ViewType(val type:Int) {
            OPERATOR(0),
            INFO(1),
            CONFIRM(2)
        }
    }
    data class OperatorItem(
        val name: String,
        val plmn: String,
        val mobile: String,
        val status: List<String>
    ) : AirScanListItemWrapper()

    /**
     * The button flags default to false, so InfoItem("text") shows the text with no scan buttons.
     */
    data class InfoItem(
        val text: String,
        val showStartScanButton: Boolean = false,
        val showStopScanButton: Boolean = false,
        val stopScanButtonDisabled: Boolean = false
    ) : AirScanListItemWrapper()

    data object ConfirmItem : AirScanListItemWrapper()
}
