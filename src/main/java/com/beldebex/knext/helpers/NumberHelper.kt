/*
 * Returns one more than the end of the consecutive run starting at the smallest distinct value,
 * e.g. [3, 4, 6] gives 5; an empty list gives 0.
 */
package com.beldebex.knext.helpers

object NumberHelper {
    fun getMinimumPositiveNumber(busyList: List<Int>): Int {
        val list = ArrayList(busyList.distinct())
        if (list.isEmpty()) return 0
        list.sortWith { o1, o2 -> if (o1 > o2) 1 else -1 }
        var minimumPositiveNumber = list[0]
        for (i in 1 until list.size) {
            if (list[i] - minimumPositiveNumber > 1) {
                break
            } else {
                minimumPositiveNumber = list[i]
            }
        }
        return ++minimumPositiveNumber
    }
}
