/*
 * Holds a router user plus an editable address shown beside it.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model

import com.beldebex.knext.models.deviceControl.RouterUserInfo

data class UserModel(
    var address: String = "",
    val user: RouterUserInfo,
)
