/*
 * Defines the rows of the air scan list as a sealed hierarchy: data classes for operators and the
 * info banner, plus a confirm marker with no data. The companion holds the helpers the adapter
 * uses to choose view types and to decide item identity and content equality while diffing.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter

sealed class AirScanListItemWrapper {
    data class OperatorItem(
        val name: String,
        val plmn: String,
        val mobile: String,
        val status: List<String>
    ) : AirScanListItemWrapper()

    data class InfoItem(
        val text: String,
        val showStartScanButton: Boolean = false,
        val showStopScanButton: Boolean = false,
        val stopScanButtonDisabled: Boolean = false
    ) :
        AirScanListItemWrapper()

    object ConfirmItem : AirScanListItemWrapper()

    companion object {
        /**
         * These integers are the RecyclerView view type codes, and they must stay distinct because
         * onCreateViewHolder matches on them.
         */
        enum class ViewType(val type: Int) {
            OPERATOR(0),
            INFO(1),
            CONFIRM(2)
        }

        fun itemsSame(left: AirScanListItemWrapper, right: AirScanListItemWrapper): Boolean {

            // Identity depends only on the subclass, not on any field; for example,
            // OperatorItem("A", …) and OperatorItem("B", …) count as the same item, so DiffUtil
            // goes on to ask contentSame.
            return when {
                left is OperatorItem && right is OperatorItem -> true
                left is InfoItem && right is InfoItem -> true
                left is ConfirmItem && right is ConfirmItem -> true
                else -> false
            }
        }

        fun contentSame(left: AirScanListItemWrapper, right: AirScanListItemWrapper): Boolean {
            when {
                left is OperatorItem && right is OperatorItem -> {
                    // The status lists are equal only when they hold the same strings in the same
                    // order.
                    if (left.name == right.name && left.plmn == right.plmn && left.mobile == right.mobile && left.status == right.status
                    ) return true
                }
                left is InfoItem && right is InfoItem -> {
                    if (left.text == right.text && left.showStartScanButton == right.showStartScanButton && left.showStopScanButton == right.showStopScanButton && left.stopScanButtonDisabled == right.stopScanButtonDisabled) return true
                }
                // ConfirmItem is a single object, so two confirm rows are always equal; pairs of
                // different subclasses fall through to false.
                left is ConfirmItem && right is ConfirmItem -> return true
            }
            return false
        }

        fun getViewViewType(item: AirScanListItemWrapper): Int {
            // The when covers every subclass of the sealed class, so it needs no else branch.
            return when (item) {
                is OperatorItem -> ViewType.OPERATOR.type
                is InfoItem -> ViewType.INFO.type
                is ConfirmItem -> ViewType.CONFIRM.type
            }

        }
    }
}
