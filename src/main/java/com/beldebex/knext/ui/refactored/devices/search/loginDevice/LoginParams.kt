package com.beldebex.knext.ui.refactored.devices.search.loginDevice

/**
 * The router administrator's name and password as typed on the login screen.
 */
data class LoginParams(val userName: String, val password: String)
