/*
 * Holds a name and an access flag that are fixed at construction, plus an address that can be
 * reassigned later.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model

data class OCUser(
    val name: String,
    val access: Boolean,
    var address: String
)
