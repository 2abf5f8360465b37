/*
 * Holds the address, mask and IP address of one interface, either given directly or copied out of
 * a OneInterface.
 */
package com.beldebex.knext.models.deviceControl

import com.beldebex.knext.models.deviceControl.oneInteraceParams.Address
import java.io.Serializable

data class OneInterfaceNetworkPart(val address: String?,
                                   val mask: String?,
                                   val ipAddress: Address?) : Serializable {
    /**
     * Copies fields from the given interface; when its ip is null, ipAddress is null too.
     */
    constructor(oneInterface: OneInterface) : this(
            oneInterface.address,
            oneInterface.mask,
            oneInterface.ip?.address
    )
}
