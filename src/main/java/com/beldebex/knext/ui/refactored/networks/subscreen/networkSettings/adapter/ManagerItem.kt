/*
 * Holds one managers-list row: email names it for deletion, flags pick icon and delete visibility.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter

data class ManagerItem(val email: String,
                       val isOwner: Boolean,
                       val managerStatus: String,
                       val isCanBeDeleted: Boolean)
