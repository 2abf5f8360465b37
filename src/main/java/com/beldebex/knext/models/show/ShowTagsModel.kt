/*
 * Deserializes a JSON object whose "tag" array holds raw tag strings. Each known string maps to an
 * enum constant that carries a string resource id for its label. getTag resolves a raw string to a
 * constant, and getTagsOrderList sets a fixed display order.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

/**
 * tag is null when the JSON has no "tag" key. Unknown strings stay in the list and only drop out
 * when getTag returns null for them.
 */
data class ShowTagsModel (

        @SerializedName("tag")
        val tag: List<String>?

) {
    enum class TAGS(val tag: String, val nameResId: Int) {
        CLI("cli", R.string.user_tag_cli),
        READONLY("readonly", R.string.user_tag_readonly),
        HTTP("http", R.string.user_tag_http),
        PRINTERS("printers",R.string.user_tag_printers),
        CIFS("cifs", R.string.user_tag_cifs),
        FTP("ftp",R.string.user_tag_ftp),
        TORRENT("torrent", R.string.user_tag_torrent),
        OPT("opt", R.string.user_tag_opt),
        IPSEC_XAUTH("ipsec-xauth",R.string.user_tag_ipsec_xauth),
        IPSEC_IKE1("ipsec-ike1",R.string.user_tag_ipsecIke1),
        IPSEC_IKE2("ipsec-ike2",R.string.user_tag_ipsecIke2),
        SFTP("sftp", R.string.user_tag_sftp),
        WEBDAV("webdav", R.string.user_tag_webdav),
        VPN("vpn", R.string.user_tag_vpn),
        SSTP("sstp", R.string.user_tag_sstp),
        IPSEC_L2TP("ipsec-l2tp",R.string.user_tag_ipsec_l2tp),
        HTTP_PROXY("http-proxy", R.string.user_tag_http_proxy),
        VPN_DLNA("vpn-dlna", R.string.user_tag_vpn_dlna),
        AFP("afp", R.string.user_tag_afp),
        VPN_OC("vpn-oc", R.string.user_tag_openConnectpnServer)
        ;

        companion object{
            /**
             * Linear, case-sensitive scan of every constant: "ipsec-ike1" gives IPSEC_IKE1, while
             * "IPSEC-IKE1" gives null.
             */
            fun getTag(tag: String): TAGS?{
                TAGS.values().forEach {
                    if (it.tag == tag) return it
                }

                return null
            }

            /**
             * Holds each of the 20 constants exactly once, grouped by blank lines. A constant
             * added to the enum but not listed here is absent from this ordering.
             */
            fun getTagsOrderList(): List<TAGS>{
                return listOf(
                        CLI,
                        HTTP,
                        READONLY,

                        CIFS,
                        PRINTERS,

                        FTP,
                        SFTP,
                        WEBDAV,
                        VPN_DLNA,
                        AFP,
                        TORRENT,

                        VPN,
                        SSTP,
                        IPSEC_L2TP,
                        IPSEC_XAUTH,
                        IPSEC_IKE1,
                        IPSEC_IKE2,
                        VPN_OC,

                        HTTP_PROXY,

                        OPT
                )
            }
        }
    }
}
