/*
 * Sorts items by where their cid sits in cidOrderList: listed items come first in that order, and
 * unlisted ones follow in their original relative order.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.managers.MwsManager

fun <T : MwsManager.CidContainingObject> List<T>.sortWithOrder(cidOrderList: List<String>?) =
    sortedWith { e1, e2 ->
        val i1 = cidOrderList?.indexOf(e1.cid) ?: -1
        val i2 = cidOrderList?.indexOf(e2.cid) ?: -1
        return@sortedWith if (i1 == -1 && i2 == -1) {
            indexOf(e1).compareTo(indexOf(e2))
        } else {
            when {
                i1 == -1 -> 1
                i2 == -1 -> -1
                else -> i1.compareTo(i2)
            }
        }
    }
