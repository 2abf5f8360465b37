/*
 * Keeps a segment's IGMP settings: a chosen interface name, a list of candidate interfaces and a
 * protocol version. The enum's toString turns the version into auto, igmp-v1 or igmp-v2.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

import com.beldebex.knext.models.deviceControl.OneInterface
import java.io.Serializable

class IgmpInfo: Serializable {
    var igmpInterfaceName: String? = null
    /**
     * Entries are only appended here, with no removal or check for duplicates.
     */
    val igmpInterfaces: MutableList<OneInterface> = mutableListOf()
    var igmpProtocol: IgmpProtocol = IgmpProtocol.AUTO

    fun addIgmpInterface(oneInterface: OneInterface){
        igmpInterfaces.add(oneInterface)
    }

    enum class IgmpProtocol(){
        AUTO, V1, V2;

        override fun toString(): String {
            return when(this){
                AUTO -> "auto"
                V1 -> "igmp-v1"
                V2 -> "igmp-v2"
            }
        }
    }

    override fun toString(): String {
        return "IgmpInfo(igmpInterfaceName=$igmpInterfaceName, igmpInterfaces=$igmpInterfaces, igmpProtocol=$igmpProtocol)"
    }

}
