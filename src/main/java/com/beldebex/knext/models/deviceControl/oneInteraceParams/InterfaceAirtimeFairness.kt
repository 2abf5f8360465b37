package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

/**
 * enable sits outside the constructor, so equals, hashCode and copy ignore it.
 */
data class InterfaceAirtimeFairness (
    var disable: Boolean,
    var inbound: Boolean
):Serializable {

    // Taken once at construction; later changes to disable do not update it
    val enable: Boolean = !disable

}
