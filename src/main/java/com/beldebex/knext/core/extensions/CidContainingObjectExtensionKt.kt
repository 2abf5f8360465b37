/*
 * Sorts items so those whose cid appears in the order list come first, in that list's order,
 * followed by the rest in their original order.
 */
package com.beldebex.knext.core.extensions

import com.beldebex.knext.managers.MwsManager

fun <T: MwsManager.CidContainingObject> List<T>.sortWithOrder(cidOrderList: List<String>?): List<T> {
    return sortedWith(
        Comparator { p1, p2 ->
            val index1 = cidOrderList?.indexOf(p1.cid) ?: -1
            val index2 = cidOrderList?.indexOf(p2.cid) ?: -1

            // A null order list makes both indices -1, so the input order is kept.
            if (index1 == -1 && index2 == -1) {
                indexOf(p1).compareTo(indexOf(p2))

            } else {

                if (index1 == -1) return@Comparator 1

                if (index2 == -1) return@Comparator -1

                return@Comparator index1.compareTo(index2)

            }

        })
}
