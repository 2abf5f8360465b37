package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

// Orders pairs by their first (integer) component.
class UsbDslPresenterInterfaceComparator<T> : Comparator<Pair<Int, *>> {
    /**
     * Only the Int firsts count, so pairs with equal firsts compare as 0 whatever their seconds.
     */
    override fun compare(o: Pair<Int, *>, o1: Pair<Int, *>): Int = compareValues(o.first, o1.first)
}
