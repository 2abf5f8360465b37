package com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules

import com.beldebex.knext.models.connectedDevice.ConnectedDevice

/**
 * Ip regexp sort rule
 */
class IPSortRule : SortRule {
    /**
     * Devices without an IP sort after those with one, and two missing IPs compare equal.
     */
    override fun compare(o1: ConnectedDevice, o2: ConnectedDevice): Int {
        when {
            o1.ip == null -> {

                if (o2.ip == null) {
                    //o1.ip == null && o2.ip == null
                    return 0
                } else {
                    //o1.ip == null && o2.ip != null
                    return 1
                }
            }
            o2.ip == null -> {
                //o1.ip != null && o2.ip == null
                return -1
            }
            else -> {
                //o1.ip != null && o2.ip != null
                val arr1 =
                    o1.ip!!.split("\\.".toRegex()).toTypedArray()
                val arr2 =
                    o2.ip!!.split("\\.".toRegex()).toTypedArray()
                // явної помилки немає, спробуємо зрівняння
                if (arr1.size > arr2.size) return 1
                if (arr1.size < arr2.size) return -1

                // Parts past the fourth are ignored, and addresses with fewer parts (IPv6, empty)
                // use the ones they have. Each part is left-padded to width 3, so "9" becomes "  9"
                // and sorts before " 10".
                val ipStr1 = arr1.take(4).joinToString(".") { String.format("%3s", it) }
                val ipStr2 = arr2.take(4).joinToString(".") { String.format("%3s", it) }

                // Arguments are swapped, so isActive sorts in descending order and outranks the
                // address. Only devices with equal part counts are grouped this way.
                val compareByType = o2.isActive.compareTo(o1.isActive)
                if (compareByType == 0) {
                    return ipStr1.compareTo(ipStr2)
                } else {
                    return compareByType
                }
            }
        }
    }
}
