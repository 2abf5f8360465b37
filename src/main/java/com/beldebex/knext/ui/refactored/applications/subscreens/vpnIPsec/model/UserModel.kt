/*
 * Pairs a router user with an address string that starts empty and can be reassigned.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model

import com.beldebex.knext.models.deviceControl.RouterUserInfo

data class UserModel (
    var address: String = "",
    val user: RouterUserInfo
)
