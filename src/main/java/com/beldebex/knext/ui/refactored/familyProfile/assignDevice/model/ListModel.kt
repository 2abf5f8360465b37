/*
 * Pairs an unassigned device with the content description text shown for it.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model

import com.beldebex.knext.models.UnassignedDevice

data class ListModel(
        val unassignedDevice: UnassignedDevice,
        val contentDescription: String)
