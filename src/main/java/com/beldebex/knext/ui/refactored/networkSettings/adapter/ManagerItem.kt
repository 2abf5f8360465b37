/*
 * Immutable row data describing one network manager for the list adapter.
 */
package com.beldebex.knext.ui.refactored.networkSettings.adapter

data class ManagerItem (
        val email: String,
        val isOwner: Boolean,
        val managerStatus: String,
        val isCanBeDeleted: Boolean
)
