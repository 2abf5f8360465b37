/*
 * Comparator for pairs with Int keys, whose second values may be of any type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

// Orders pairs by their first value.
class DslPresenterComparator : Comparator<Pair<Int, *>> {

    override fun compare(o1: Pair<Int, *>, o2: Pair<Int, *>): Int {
        // Equal keys give 0 whatever the seconds hold, so (3, "a") ties (3, null) and (2, x)
        // precedes (5, y).
        return compareValues(o1.first, o2.first)
    }
}
