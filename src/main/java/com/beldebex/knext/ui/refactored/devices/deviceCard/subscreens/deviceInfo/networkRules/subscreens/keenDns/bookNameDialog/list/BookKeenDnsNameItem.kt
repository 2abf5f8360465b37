/*
 * Models the rows of a list as a sealed hierarchy in which each variant reports its view type and
 * decides its own identity and content comparisons. The companion routes DiffUtil's item and
 * content checks to those methods and turns an item into the integer view type an adapter uses.
 * Identity depends on the variant alone, so any two rows of the same variant count as the same
 * item.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list

import androidx.recyclerview.widget.DiffUtil

sealed class BookKeenDnsNameItem {
    abstract val viewType: Companion.ViewType

    abstract fun isSameContent(other: Any): Boolean
    abstract fun isSameItems(other: Any): Boolean

    data class TransferCodeItem(
        var code: String = "",
        var isValid: Boolean = false
    ) : BookKeenDnsNameItem() {
        override val viewType: Companion.ViewType
            get() = Companion.ViewType.TRANSFER_CODE

        /**
         * Only code is compared, so a change in isValid alone does not count as a content change.
         */
        override fun isSameContent(other: Any): Boolean {
            return other is TransferCodeItem && this.code == other.code
        }

        /**
         * Any two transfer-code rows match as the same item, whatever their codes.
         */
        override fun isSameItems(other: Any): Boolean {
            return other is TransferCodeItem
        }
    }

    data class TitleItem(
        val title: String
    ) : BookKeenDnsNameItem() {
        override val viewType: Companion.ViewType
            get() = Companion.ViewType.TITLE

        override fun isSameContent(other: Any): Boolean {
            return other is TitleItem && this.title == other.title
        }

        override fun isSameItems(other: Any): Boolean {
            return other is TitleItem
        }
    }

    data class CheckName(
        var name: String = "",
        var isValid: Boolean = true,
        var isEditable: Boolean = true,
        val dnsHelpUrl: String
    ) : BookKeenDnsNameItem() {
        override val viewType: Companion.ViewType
            get() = Companion.ViewType.CHECK_NAME

        override fun isSameContent(other: Any): Boolean {
            // Only name is compared; isValid, isEditable and dnsHelpUrl are ignored.
            return other is CheckName && this.name == other.name
        }

        override fun isSameItems(other: Any): Boolean {
            return other is CheckName
        }

        /**
         * Restores the field defaults on this instance in place, keeping dnsHelpUrl.
         */
        fun reset() {
            name = ""
            isValid = true
            isEditable = true
        }
    }

    data class AvailableDomains(
        val domainList: List<DomainItem>
    ) : BookKeenDnsNameItem() {
        override val viewType: Companion.ViewType
            get() = Companion.ViewType.DOMAIN

        override fun isSameContent(other: Any): Boolean {
            if (other !is AvailableDomains) return false

            // The size check stops a shorter list from passing the containment test below.
            if (domainList.size != other.domainList.size) return false

            // Every domain must have an item with the same content in the other list
            return domainList.all { aItem ->
                other.domainList.any { bItem ->
                    bItem.isSameContent(aItem)
                }
            }
        }

        override fun isSameItems(other: Any): Boolean {
            return other is AvailableDomains
        }

        data class DomainItem(
            val url: String,
            val domain: String,
            val name: String,
            val isAvailable: Boolean,
            val acme: Boolean,
            var isChecked: Boolean = false,
            var infoText: String,
            var showWarningIcon: Boolean
        ) {
            /**
             * url and isChecked are left out, so ticking a domain alone is not a content change.
             */
            fun isSameContent(other: Any): Boolean {
                return if (other !is DomainItem) {
                    false
                } else {
                    domain == other.domain && name == other.name &&
                            isAvailable == other.isAvailable && acme == other.acme &&
                            infoText == other.infoText && showWarningIcon == other.showWarningIcon
                }
            }
        }
    }

    companion object {
        fun itemsSame(left: BookKeenDnsNameItem, right: BookKeenDnsNameItem): Boolean {
            return left.isSameItems(right)
        }

        fun contentSame(left: BookKeenDnsNameItem, right: BookKeenDnsNameItem): Boolean {
            return left.isSameContent(right)
        }

        /**
         * Yields the ViewType number, for example 2 for a TitleItem.
         */
        fun getItemViewType(usbListItem: BookKeenDnsNameItem): Int {
            return usbListItem.viewType.type
        }

        class DeviceLogsItemsDiffCallback : DiffUtil.ItemCallback<BookKeenDnsNameItem>() {
            override fun areItemsTheSame(oldItem: BookKeenDnsNameItem, newItem: BookKeenDnsNameItem): Boolean {
                return itemsSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: BookKeenDnsNameItem,
                newItem: BookKeenDnsNameItem
            ): Boolean {
                return contentSame(oldItem, newItem)
            }
        }

        /**
         * Each variant needs a distinct number for the adapter to tell its layouts apart.
         */
        enum class ViewType(val type: Int) {
            CHECK_NAME(0),
            DOMAIN(1),
            TITLE(2),
            TRANSFER_CODE(3),
        }
    }
}
