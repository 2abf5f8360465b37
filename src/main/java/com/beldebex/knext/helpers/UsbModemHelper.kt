/*
 * Maps an interface name to a modem type by case-insensitive prefix match against a fixed name
 * table. Any name that matches no entry, and a null name, fall back to Unknown; each step is
 * logged.
 */
package com.beldebex.knext.helpers

import com.beldebex.coala.helpers.logging.LogHelper

import java.util.HashMap

class UsbModemHelper {

    enum class ModemType {
        USBModem,
        Yota,
        YotaOne,
        USBLte,
        CdcEthernet,
        UsbQmi,

        Unknown;

        companion object {
            /**
             * Unknown has no entry, so it is reached only by the fallback returns.
             */
            private val stringToModemTypeMap = HashMap<String, ModemType>()

            init {
                stringToModemTypeMap["USBModem"] = USBModem
                stringToModemTypeMap["YotaOne"] = YotaOne
                stringToModemTypeMap["Yota"] = Yota
                stringToModemTypeMap["USBLte"] = USBLte
                stringToModemTypeMap["CdcEthernet"] = CdcEthernet
                stringToModemTypeMap["UsbQmi"] = UsbQmi
            }

            @JvmStatic fun parseFromString(interfaceName: String?): ModemType {
                if (interfaceName == null) {
                    LogHelper.w("Null interface name.")
                    return Unknown
                }

                LogHelper.v("Interface name = $interfaceName")

                for ((modemName, modemType) in stringToModemTypeMap) {
                    // Names shorter than the candidate are skipped, which keeps the substring
                    // below within bounds.
                    if (interfaceName.length < modemName.length) {
                        LogHelper.v("Length '$interfaceName' less then $modemName")
                        continue
                    }

                    LogHelper.v("Compare ignore case ${interfaceName.substring(0, modemName.length)} and $modemName, result: ${interfaceName.substring(0, modemName.length).equals(modemName, true)}")

                    // For example, "usbmodem0" starts with "USBModem" when case is ignored, giving
                    // USBModem. The first match in the HashMap's iteration order wins.
                    if (interfaceName.substring(0, modemName.length).equals(modemName, true)) {
                        return modemType
                    }
                }

                // Reached when no table name is a prefix.
                return Unknown
            }
        }
    }

}
