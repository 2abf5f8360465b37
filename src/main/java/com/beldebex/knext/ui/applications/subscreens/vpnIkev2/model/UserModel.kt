/*
 * Pairs a router user record with an editable address string that is empty by default.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2.model

import com.beldebex.knext.models.deviceControl.RouterUserInfo

data class UserModel(
    var address: String = "",
    val user: RouterUserInfo
)
