/*
 * Pairs an enable flag with an mdid string; neither property accepts null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

data class InterfaceFastTransition(var enable:Boolean, var mdid: String):Serializable
