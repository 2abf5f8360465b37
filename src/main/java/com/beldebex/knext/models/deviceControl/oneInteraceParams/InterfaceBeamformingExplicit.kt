/*
 * Holds two nullable flags, enabled and muMimo; either may be left unset.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

data class InterfaceBeamformingExplicit(
    var enabled: Boolean?,
    var muMimo: Boolean?
):Serializable
