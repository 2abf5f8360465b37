/*
 * Holds width and channel as nullable strings, plus a nullable isAutoChannel flag.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

data class InterfaceChannel (var width: String?, var channel: String?, var isAutoChannel: Boolean?):Serializable
