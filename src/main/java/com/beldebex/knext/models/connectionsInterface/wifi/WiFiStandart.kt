/*
 * Lists Wi-Fi standard combinations, each with a short code and a display label, and answers
 * capability checks by substring matches on the code.
 */
package com.beldebex.knext.models.connectionsInterface.wifi

enum class WiFiStandart(val code: String, val label: String) {

    S_802_11B("b", "802.11b"),
    S_802_11BG("bg", "802.11b/g"),
    S_802_11GN("gn", "802.11g/n"),
    S_802_11N("n", "802.11n"),
    S_802_11BGN("bgn", "802.11b/g/n"),
    S_802_11N_AX("n+ax", "802.11n/ax"),
    S_802_11GN_AX("gn+ax", "802.11g/n/ax"),
    S_802_11BGN_AX("bgn+ax", "802.11b/g/n/ax"),
    S_802_11A("a", "802.11a"),
    S_802_11AN("an", "802.11a/n"),
    S_802_11N_AC("n+ac", "802.11n/ac"),
    S_802_11AN_AC("an+ac", "802.11a/n/ac"),
    S_802_11AN_AC_AX("an+ac+ax", "802.11a/n/ac/ax"),
    S_802_11N_AC_AX("n+ac+ax", "802.11n/ac/ax"),
    S_802_11N_AX_BE("n+ax+be", "802.11n/ax/be"),
    S_802_11GN_AX_BE("gn+ax+be", "802.11g/n/ax/be"),
    S_802_11BGN_AX_BE("bgn+ax+be", "802.11b/g/n/ax/be"),
    S_802_11AN_AC_AX_BE("an+ac+ax+be", "802.11a/n/ac/ax/be"),
    S_802_11N_AC_AX_BE("n+ac+ax+be", "802.11n/ac/ax/be");

    /**
     * Prefixes the raw code, so bgn gives 802.11bgn, unlike the label 802.11b/g/n.
     */
    fun codeWith802() = "802.11$code"

    /**
     * True for any code containing n; for example, an+ac and n+ax+be count, while b and a do not.
     */
    fun isNStandard(): Boolean = code.contains("n")

    fun isAcStandard(): Boolean = code.contains("ac")

    /**
     * For example, bgn+ax and n+ax+be return true, while an+ac returns false.
     */
    fun isAxOrBeStandard(): Boolean = code.contains("ax") || code.contains("be")
}
