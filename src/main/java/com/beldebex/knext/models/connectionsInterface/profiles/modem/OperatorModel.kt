package com.beldebex.knext.models.connectionsInterface.profiles.modem

/**
 * A mobile operator's connection settings from the app's built-in operator list; login is the
 * list's "identity".
 */
data class OperatorModel(
    val name: String,
    val apn: String,
    val login: String,
    val password: String,
    val phone: String
)
