/*
 * Models the device list's rows as either a device keyed by mac or a single stub marker. Companion
 * helpers give the adapter's diff callback its identity and content checks and map each kind to
 * view type 0 or 1.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices.adapter

sealed class FamilyProfileDevicesWrapper {

    data class DeviceItem(
        val mac: String,
        val name: String,
        val vendor: String?,
        val iconUrl: String?,
        val iconContentDescription: String?
    ) : FamilyProfileDevicesWrapper()

    object StubItem : FamilyProfileDevicesWrapper()

    companion object {

        fun itemsSame(left: FamilyProfileDevicesWrapper, right: FamilyProfileDevicesWrapper): Boolean {
            // Mixed kinds never count as the same item, so replacing a stub with a device becomes
            // a removal plus an insertion.
            return if (left is StubItem && right is StubItem) {
                true
            } else if (left is DeviceItem && right is DeviceItem) {
                left.mac == right.mac
            } else {
                false
            }
        }

        fun contentSame(left: FamilyProfileDevicesWrapper, right: FamilyProfileDevicesWrapper): Boolean {
            if (left is StubItem && right is StubItem) {
                return true
            } else if (left is DeviceItem && right is DeviceItem) {
                // Compares all five properties, the same ones the data class equals uses, so a
                // change in any of them triggers a rebind.
                return left.mac == right.mac
                        && left.name == right.name
                        && left.vendor == right.vendor
                        && left.iconUrl == right.iconUrl
                        && left.iconContentDescription == right.iconContentDescription
            }
            return false
        }

        fun getViewViewType(item: FamilyProfileDevicesWrapper): Int {
            return when (item) {
                is DeviceItem -> 0
                is StubItem -> 1
            }
        }
    }
}
