/*
 * Models the device list's rows as a closed set: a single stub row, or a device keyed by its mac.
 * The companion supplies the identity and content checks that the adapter's diff callback calls,
 * and the type numbers the adapter uses to pick a holder.
 */
package com.beldebex.knext.ui.familyProfile.devices.adapter

sealed class FamilyProfileDevicesWrapper{
    object StubItem: FamilyProfileDevicesWrapper()

    data class DeviceItem(
        val mac: String,
        val name: String,
        val vendor: String?,
        val icon: String?
    ): FamilyProfileDevicesWrapper()

    companion object{
        fun itemsSame(left: FamilyProfileDevicesWrapper, right: FamilyProfileDevicesWrapper): Boolean{
            // Devices match on mac alone, so a renamed device counts as the same row changed in
            // place.
            return left is StubItem && right is StubItem ||
                    left is DeviceItem && right is DeviceItem && left.mac == right.mac
        }

        fun contentSame(left: FamilyProfileDevicesWrapper, right: FamilyProfileDevicesWrapper): Boolean{
            // Mixed kinds never match; for two devices this compares all four fields.
            return left is StubItem && right is StubItem ||
                    left is DeviceItem && right is DeviceItem
                    && left.mac == right.mac
                    && left.name == right.name
                    && left.vendor == right.vendor
                    && left.icon == right.icon
        }

        // View types: 0 for a device row, 1 for the stub row
        fun getViewViewType(item: FamilyProfileDevicesWrapper): Int{
            // The when is exhaustive over the sealed class, so a new subtype won't compile until
            // it gets a type here.
            return when (item) {
                is DeviceItem -> 0
                is StubItem -> 1
            }
        }
    }

}
