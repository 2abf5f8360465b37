/*
 * Parses Wi-Fi QR code text into a network name, an authentication type and a password. parse is
 * the only writer of the three fields, and each field stays null when its key is absent.
 */
package com.beldebex.knext.helpers

import com.beldebex.coala.helpers.logging.LogHelper

class QrCodeHelper {
    companion object {
        /*
           WIFI:S:mySSID;T:WPA;P:myPASSWORDword;H:true
         */
        fun parse(rawText: String): QrCodeHelper? =
            if (!rawText.startsWith("WIFI:")) {
                LogHelper.e("It's not wifi qr code")
                null
            } else {
                // Drops the five-character WIFI: prefix checked above.
                val data: String = rawText.substring(5)
                QrCodeHelper().apply {
                    // For S:home;T:WPA;P:pw;; the pieces are S:home, T:WPA, P:pw and two empty
                    // ones. A piece without a colon splits into one part and is skipped.
                    val pairs = data.split(";".toRegex())
                    for (i in pairs.indices) {
                        // The limit of two keeps any further colons inside the value.
                        val pair = pairs[i].split(":".toRegex(), 2)

                        if (pair.size >= 2) {
                            val key: String = pair[0]
                            val value: String = pair[1]

                            // Only the first character of the key picks the field, so H:true is
                            // logged as unknown. A later duplicate key overwrites an earlier one.
                            when (key[0]) {
                                'S' -> ssid = value
                                'T' -> authenticationType = value
                                'P' -> password = value
                                else -> LogHelper.w("Unknown text in qr code: $key:$value")
                            }
                        }
                    }
                }
            }
    }

    var ssid: String? = null
        private set

    var authenticationType: String? = null
        private set

    var password: String? = null
        private set
}
