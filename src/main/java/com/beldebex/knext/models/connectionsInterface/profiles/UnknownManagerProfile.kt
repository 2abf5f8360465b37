/*
 * Profile tagged InterfaceType.UNKNOWN. Its getPriority_2 has no default, so a null priority
 * throws NullPointerException.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

class UnknownManagerProfile : InternetManagerProfile {
    constructor() {
        interfaceType = InterfaceType.UNKNOWN
    }

    override fun getPriority_2(): Int {
        return priority!!
    }
}
