/*
 * Pairs a router user with an address string that starts empty.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.model

import com.beldebex.knext.models.deviceControl.RouterUserInfo

data class UserModel(
    var address: String = "",
    val user: RouterUserInfo
)
