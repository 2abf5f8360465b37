/*
 * Enumerates ping check kinds, each with a display string resource and the mode string it maps to.
 * The companion builds the list of options shown to the user and maps mode strings back to types.
 */
package com.beldebex.knext.models.connectionsInterface.pingCheck

import com.beldebex.knext.R

/**
 * Типы проверки соединения Ping Check
 */
enum class PingCheckType(val stringResource: Int, val mode: String? = "") {

    OFF(R.string.activity_wisp_editor_ping_check_off),
    ICMP(R.string.activity_wisp_editor_ping_check_icmp, "icmp"),
    TLS(R.string.activity_wisp_editor_ping_check_tls, "tls"),
    TCP(R.string.activity_wisp_editor_ping_check_tcp, "connect"),
    AUTO(R.string.activity_wisp_editor_ping_check_auto);

    companion object {
        /**
         * The order is fixed as OFF, ICMP, optional TLS, TCP, AUTO, so positions shift with TLS
         * support: TCP is index 3 with TLS and 2 without, and TLS gives -1 without it.
         */
        fun getListForShown(isSupportTls: Boolean): List<PingCheckType> {
            val listForShown = ArrayList<PingCheckType>()
            listForShown.add(OFF)
            listForShown.add(ICMP)
            if(isSupportTls) {
                listForShown.add(TLS)
            }
            listForShown.add(TCP)
            listForShown.add(AUTO)
            return listForShown
        }

        /**
         * Возвращает индекс элемента @param[element] в зависимости от поддержки TLS [isSupportTls]
         */
        fun getIndexOfElementInList(element: PingCheckType, isSupportTls: Boolean): Int =
                getListForShown(isSupportTls).indexOf(element)

        /**
         * Maps "icmp", "connect" and "tls" to their types; null and every other string, AUTO's
         * mode included, give OFF.
         */
        fun getType(mode: String?): PingCheckType {
            if (mode == null) return OFF
            return when (mode) {
                "icmp" -> ICMP
                "connect" -> TCP
                "tls" -> TLS
                else -> OFF
            }
        }
    }
}
