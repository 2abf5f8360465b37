/*
 * Checks one text field value against a configurable set of rules and reports the first failure as
 * a string resource id through one of three callbacks. Callers configure the instance first. They
 * set a bitmask of check flags, plus properties and setters that supply context such as masks,
 * interface lists, busy values, AP security and IPv6 prefixes. isValid then runs the enabled
 * checks in a fixed order and returns false at the first one that fails. Most checkers report
 * their own error before returning false. All configuration lives in fields and persists between
 * calls, so one instance can be reused as the text changes.
 */
package com.beldebex.knext.ui.widgets

import android.text.TextUtils
import android.util.Patterns
import com.beldebex.knext.R
import com.beldebex.knext.helpers.Ipv6Helper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.UrlHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.ip.ServiceModel
import java.util.Locale

/**
 * errorListener receives a bare resource id. errorWithObjectListener receives one format argument
 * and errorWithObjectsListener receives a list. The last two are nullable and invoked with ?., so
 * with no listener those checks still fail but report nothing.
 */
class NextTextInputLayoutValidator @JvmOverloads constructor(flags: Int = 0, requiredTextResId: Int = R.string.nextTextInputLayout_error_ip_empty, private val errorListener: (errorResId: Int) -> Unit, private val errorWithObjectListener:((errorResId: Int, param: Any) -> Unit)? = null, private val errorWithObjectsListener:((errorResId: Int, params: List<Any>) -> Unit)? = null) {

    /**
     * Bitmask that selects which checks isValid runs. The setters below change it, and
     * setApSecurity also toggles bit 1, the required bit.
     */
    private var flags = flags
    /**
     * Message reported when a required field (bit 1, or bit 0x800 while visible) is empty.
     */
    private var requiredTextResId = requiredTextResId
    private var busyStringListError:Int = R.string.nextTextInputLayout_error_ipBusyDevice
    /**
     * Both mask and address default to empty. An empty mask makes isHost and isIpInNetsValid pass
     * without checking.
     */
    private var mask: String = ""
    private var address: String = ""
    /**
     * Interface/network list shared by the 0x20 (inside one of the nets) and 0x80 (already used by
     * an interface) checks.
     */
    private var list: ArrayList<OneInterfaceNetworkPart>? = null
    private var alreadyRegisteredMacList: List<String>? = null
    private var apSecurity: WifiNetworkInfo.WifiNetworkSecurity? = null
    private var ssidCheckSegment: OneSegment? = null
    private var segments: List<OneSegment>? = null
    private var busyStringList: List<String>? = null
    private var busyVlans: List<String>? = null
    /**
     * Length and number bounds use -1 as "off". isValid checks minLength and maxLength when >= 0,
     * and the number range only when both numberMin and numberMax are >= 0.
     */
    var minLength: Int = -1
    var numberMin: Int = -1
    var numberMax: Int = -1
    var maxLength: Int = -1
    /**
     * When set, a hidden field is always valid, whatever the flags.
     */
    var checkIfVisible: Boolean = false
    /**
     * Enables the busy-number check. It also makes isValid return right after that check, skipping
     * every later step.
     */
    var checkForBusyNumber: Boolean = false
    /**
     * Each character here is forbidden in the text, compared ignoring case.
     */
    var unacceptableSymbols:String = ""
    var regex:String = ""
    var regexErrorText:Int = R.string.nextTextInputLayout_error_regex

    /**
     * Lets the IP and IP-or-domain checks accept one ":port" suffix, which is then range-checked
     * as a port.
     */
    var allowPort:Boolean = false

    var busyNumbers:List<Int> = listOf()
    var busyNumberErrorText: Int? = null

    var unique = false
    var uniqueParamIgnoreCase = false
    var uniqueList:List<String> = listOf()
    var uniqueParamNotUniqueError:Int = R.string.nextTextInputLayout_error_notUnique

    /**
     * Inclusive IPv6 prefix-length bounds. The checks apply them only when both values are > 0.
     */
    var ipv6SubnetMin: Int = -1
    var ipv6SubnetMax: Int = -1
    /**
     * With this on, every address ValidationHelper.isRestrictedIpv6 flags is rejected, link-local
     * included. The next flag alone would let restricted link-local addresses through.
     */
    var ipv6CheckRestrictedAddress = true
    var ipv6CheckUnrestrictedOrLocalAddress = false

    private var expectedText:String = ""
    var expectedTextInvalidError = R.string.nextTextInputLayout_error_expectedTextNotEqual

    var validHttpsUrl: Boolean = false
    var validHttpsUrlTextError: Int = R.string.nextTextInputLayout_error_default

    var checkWithBusyIpList: Boolean = false
    var checkWithBusyIpListValues: List<String> = listOf()
    var checkWithBusyIpListError: Int = R.string.nextTextInputLayout_error_default

    var validBase64: Boolean = false
    var validBase64ErrorText: Int = R.string.nextTextInputLayout_error_base64

    /**
     * Enum construction throws for any value whose bit count is 1, that is any power of two.
     * IPV6_ADDRESS_LENGTH uses 0, whose bit count is 0, so it loads.
     */
    enum class Params(val value:Int) {
        IPV6_ADDRESS_LENGTH(0);
        init {
            if (Integer.bitCount(value) == 1) {
                throw RuntimeException("param=$value can not be value power of 2")
            }
        }
    }

    /**
     * Extra string parameters keyed by a flag value. The IPv6 gateway check reads key 0x400000 as
     * its prefix, and the IPv6 prefix check reads key 0x800000 as a custom prefix.
     */
    private var paramList:MutableList<Pair<Int,String>> = arrayListOf()

    private var serviceModelList: List<ServiceModel>? = null
    private var ipPool: PoolRange? = null

    fun setExpectedText(expectedText:String) {
        this.expectedText = expectedText
    }

    fun clearFlags() {
        flags = 0
    }

    fun setFlags(flags: Int) {
        this.flags = flags
    }

    /**
     * Sets the given bits and keeps the rest. For example, flags 0x2 with addFlags(0x1) gives 0x3.
     */
    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /**
     * Clears only the given bits. For example, flags 0x3 with removeFlags(0x1) gives 0x2.
     */
    fun removeFlags(flags: Int) {
        this.flags = this.flags and flags.inv()
    }

    fun setMask(mask: String?) {
        this.mask = mask ?: ""
    }

    fun setAddress(address: String?) {
        this.address = address ?: ""
    }

    fun setList(list: ArrayList<OneInterfaceNetworkPart>?) {
        this.list = list
    }

    fun setAlreadyRegisteredMacList(list: List<String>) {
        this.alreadyRegisteredMacList = list
    }

    /**
     * The SSID uniqueness check runs only when both the list and the current segment are non-null.
     */
    fun setSegmentsForSsidValidation(segments: List<OneSegment>?, currentSegment: OneSegment?) {
        this.segments = segments
        this.ssidCheckSegment = currentSegment
    }

    /**
     * A PSK network makes the password field required by setting bit 1. Any other security mode
     * clears it, so an empty password then passes.
     */
    fun setApSecurity(apSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        this.apSecurity = apSecurity
        if (this.apSecurity!!.isWithPsk()) {
            this.addFlags(1)
        } else {
            removeFlags(1)
        }
    }

    /**
     * Passing null for errorText restores the default busy-device message rather than keeping the
     * previous one.
     */
    fun setBusyStringListWithDefaultError(busyStringList: List<String>, errorText: Int? = null) {
        this.busyStringList = busyStringList
        this.busyStringListError = errorText ?: R.string.nextTextInputLayout_error_ipBusyDevice
    }

    fun setBusyVlans(busyVlans: List<String>?) {
        this.busyVlans = busyVlans
    }

    fun addStringParam(toFlag:Int, param:String) {
        // Removing first keeps at most one entry per key, so the latest call wins.
        paramList.removeAll { it.first == toFlag }
        paramList.add(Pair(toFlag, param))
    }

    /**
     * Runs the checks in the order written and returns false at the first failure. Most checks
     * report their message on the way out. An empty optional field, or any field whose visibility
     * rule says skip, returns true before any check runs.
     */
    fun isValid(text: String, isVisible: Boolean): Boolean {
        // Neither "required" (1) nor "required if visible" (0x800) is set, so empty text is
        // accepted without running format checks.
        if (flags and 0x800 != 0x800 &&
                flags and 1 != 1 &&
                text.isEmpty()) return true
        if (flags and 0x800 == 0x800 && !isVisible) return true
        if (checkIfVisible && !isVisible) return true //check if visible

        // From here on, an empty visible field fails only through these required checks. Format
        // checks also run on empty text if a required bit lets it through.
        if (flags and 0x800 == 0x800 && !isRequiredIfVisible(text, isVisible)) {
            return false
        }

        if (flags and 1 == 1) {
            if (!isRequired(text)) {
                return false
            }
        }

        if (flags and 2 == 2) {
            if (!isIpValid(text)) {
                return false
            }
        }

        if (flags and 8 == 8) {
            if (!isPortValid(text)) {
                return false
            }
        }

        if (flags and 0x10 == 0x10) {
            if (!isIpInNetsValid(text)) {
                return false
            }
        }

        if (flags and 0x40 == 0x40) {
            if (!isIpInNetValid(text)) {
                return false
            }
        }

        if (flags and 0x20 == 0x20) {
            if (!isIpInNetListValid(text)) {
                return false
            }
        }

        if (flags and 0x80 == 0x80) {
            if (!isIpIsBusyIFaceValid(text)) {
                return false
            }
        }

        if (flags and 0x100 == 0x100) {
            if (!isBusyStringValid(text)) {
                return false
            }
        }

        if (flags and 0x200 == 0x200) {
            if (!isSsidValid(text)) {
                return false
            }
        }

        if (flags and 0x400 == 0x400) {
            if (!isApPswValid(text)) {
                return false
            }
        }

        if (flags and 0x1000 == 0x1000) {
            if (!isVlanValid(text)) {
                return false
            }
        }

        if (flags and 0x2000 == 0x2000) {
            if (!isPlmnValid(text)) {
                return false
            }
        }

        if (flags and 0x4000 == 0x4000) {
            if (!isIpWithCidrValid(text)) {
                return false
            }
        }

        if (flags and 0x8000 == 0x8000) {
            if (!isMtuValid(text)) {
                return false
            }
        }

        if (flags and 0x10000 == 0x10000) {
            if (!isPortBusyValid(text)) {
                return false
            }
        }

        if (flags and 0x20000 == 0x20000) {
            if (!isAscii(text)) {
                return false
            }
        }

        if (flags and 0x100000 == 0x100000) {
            if (!isMacValid(text)) {
                return false
            }
        }

        if (flags and 0x400000 == 0x400000) {
            if (!isIp6Valid(text)) {
                return false
            }
        }

        if (flags and 0x8000000 == 0x8000000) {
            if (!isIp6WithSubnetValid(text)) {
                return false
            }
        }

        if (flags and 0x40000000 == 0x40000000) {
            if (!isIp6WithSubnetValid(text, false)) {
                return false
            }
        }

        if (flags and 0x10000000 == 0x10000000) {
            if (!isUrlOrIpv4OrDomainPeerValid(text)) {
                return false
            }
        }

        if (flags and 0x800000 == 0x800000) {
            if (!isIp6PrefixValid(text)) {
                return false
            }
        }

        if (flags and 0x1000000 == 0x1000000) {
            if (!isIp6GatewayValid(text)) {
                return false
            }
        }

        if (flags and 0x2000000 == 0x2000000) {
            if (!isHost(text)) {
                return false
            }
        }

        if (flags and 0x4000000 == 0x4000000) {
            if (!isNoContainSpaces(text)) {
                return false
            }
        }

        if (flags and 0x20000000 == 0x20000000) {
            if (!expectedTextEqual(text)) {
                return false
            }
        }

        // Flag 4 is checked late, after the IPv6, URL and host checks, so those messages take
        // priority for the same text.
        if (flags and 4 == 4) {
            if (!isEmail(text)) {
                return false
            }
        }

        // Int.MIN_VALUE is bit 31, the highest flag bit.
        if (flags and Int.MIN_VALUE == Int.MIN_VALUE) {
            if (!isFqdn(text)) {
                return false
            }
        }

        if (minLength >= 0) { //-1 не проверяем
            if (!isLengthValid(text)) {
                return false
            }
        }

        if (maxLength >= 0) { //-1 не проверяем
            if (!isMaxLengthValid(text)) {
                return false
            }
        }

        // For example, numberMin 1 and numberMax 10 reject "0", "11" and "abc".
        if (numberMin >= 0 && numberMax >= 0) {
            if (!isNumberValue(text)) {
                return false
            }
        }

        // Unlike the other checkers, this one returns true when the text is bad, hence no
        // negation.
        if (unacceptableSymbols.isNotEmpty()) {
            if (isContainUnacceptableSymbols(text)) {
                return false
            }
        }

        if (flags and 0x40000 == 0x40000) {
            if (!isRegexValid(text)) {
                return false
            }
        }

        if (flags and 0x80000 == 0x80000) {
            if (!isIpAddressOrDomainValid(text)) {
                return false
            }
        }

        // With the busy number check enabled, the remaining checks are skipped
        if (this.checkForBusyNumber) {
            if (isInBusyList(text))
                return false
            return true
        } else {
            // Flag 0x200000 is only consulted when the busy-number mode is off.
            if (flags and 0x200000 == 0x200000) {
                if (!isKeendnsNameValid(text)) {
                    return false
                }
            }
        }

        // isUnique does not report anything itself, so the error is raised here with the
        // configurable message.
        if (unique) {
            if (!isUnique(text)) {
                errorListener(uniqueParamNotUniqueError)
                return false
            }
        }

        if (checkWithBusyIpList) {
            if (!isNotInBusyIpListValid(text))
                return false
        }

        // isHostnameAlreadyRegistered returns true when the text is already taken, so true means
        // failure.
        if (!alreadyRegisteredHostnameList.isNullOrEmpty()) {
            if (isHostnameAlreadyRegistered(text))
                return false
        }

        // Pool membership is checked only after setIpPool has supplied a range.
        ipPool?.let {
            if (!isIpInPool(text)) {
                return false
            }
        }

        if (validHttpsUrl) {
            if (!isValidHttpsUrl(text)) {
                return false
            }
        }

        if (validBase64) {
            if (!isValidBase64(text)) {
                return false
            }
        }

        return true
    }

    /**
     * Fails and reports validBase64ErrorText when ValidationHelper.isBase64String rejects the
     * text.
     */
    private fun isValidBase64(text: String): Boolean {
        if (!ValidationHelper.isBase64String(text)) {
            errorListener(validBase64ErrorText)
            return false
        }
        return true
    }

    /**
     * Fails and reports validHttpsUrlTextError when ValidationHelper.isValidHttpsUrl rejects the
     * text.
     */
    private fun isValidHttpsUrl(text: String): Boolean {
        if (!ValidationHelper.isValidHttpsUrl(text)) {
            errorListener(validHttpsUrlTextError)
            return false
        }
        return true
    }

    private fun isFqdn(text: String): Boolean {
        // Writes the shared maxLength when it is unset or above 253, so the later max-length step
        // in isValid also runs with at most 253, and the value stays for every later call on this
        // instance.
        if (maxLength !in 0..253) maxLength = 253
        if (!isMaxLengthValid(text)) return false
        if (!ValidationHelper.isDomainValid(text)) {
            errorListener(R.string.nextTextInputLayout_error_incorrectDomainName)
            return false
        }
        return true
    }

    /**
     * Exact, case-sensitive comparison with the value from setExpectedText, which starts out
     * empty.
     */
    private fun expectedTextEqual(text: String): Boolean {
        if (text!=expectedText) {
            errorListener(expectedTextInvalidError)
            return false
        }
        return true
    }

    /**
     * Uses Android's built-in email pattern, which must match the whole text.
     */
    private fun isEmail(text: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            errorListener(R.string.nextTextInputLayout_error_isEmail)
            return false
        }
        return true
    }

    /**
     * Rejects text that NetHelper.isNet accepts with the current mask, the opposite of
     * isIpInNetsValid. With an empty mask it always passes.
     */
    private fun isHost(text: String): Boolean {
        if (mask.isNotEmpty()) {
            if (NetHelper.isNet(text, mask)) {
                errorListener(R.string.nextTextInputLayout_error_isHost)
                return false
            }
        }

        return true
    }

    private fun isIpInPool(text: String): Boolean {
        if (!ValidationHelper.isIpInPool(text, ipPool)) {
            errorListener(R.string.nextTextInputLayout_error_ip_not_in_ip_pool)
            return false
        }

        return true
    }

    private var alreadyRegisteredHostnameList: List<String>? = null

    /**
     * Exact, case-sensitive membership test. It returns true, after reporting, when the hostname
     * is already in the list.
     */
    private fun isHostnameAlreadyRegistered(text: String): Boolean {
        alreadyRegisteredHostnameList?.let {
            if (it.contains(text)) {
                errorListener(R.string.activity_wireless_access_control_add_device_hostname_already_registered)
                return true
            }
        }

        return false
    }

    /**
     * Exact string match against checkWithBusyIpListValues, so no address normalisation happens.
     */
    private fun isNotInBusyIpListValid(ipAddress: String): Boolean {
        if (checkWithBusyIpListValues.contains(ipAddress)) {
            errorListener(checkWithBusyIpListError)
            return false
        }
        return true
    }

    /**
     * Checks each step only while the previous ones passed, so at most one message is reported.
     */
    private fun isIp6GatewayValid(gateway: String): Boolean {
        var isValid = true

        if (!ValidationHelper.isIpV6Valid(gateway)) {
            errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
            isValid = false
        }

        if (isValid) {
            if (gateway.contains("/")) {
                errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
                isValid = false
            }
        }

        // The block to compare against comes from addStringParam(0x400000, ...). Without it the
        // prefix is an empty string.
        val prefix: String = paramList.firstOrNull {
            it.first == 0x400000
        }?.second ?: ""

        // Link-local gateways are exempt from the inside-subnet test.
        if (isValid && !Ipv6Helper.isLinkLocalAddress(gateway)) {
            if (!Ipv6Helper.isInsideSubnet(gateway, prefix)) {
                errorListener(R.string.nextTextInputLayout_error_ip6_gateway_outside_block)
                isValid = false
            }
        }

        if (isValid) {
            if (Ipv6Helper.isLinkLocalAddress(gateway)) {
                return true
            }
        }

        return isValid
    }

    /**
     * Needs exactly one "/". Only text containing "::/" is split into address and length.
     * Otherwise ip keeps the slash and isIp6Valid rejects it. So "2001:db8::/64" gets past the
     * split, while "2001:db8:0:0:0:0:0:0/64" fails there.
     */
    private fun isIp6PrefixValid(text: String): Boolean {
        if (!(text.contains("/") && text.split("/").size <= 2)) {
            errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
            return false
        }

        var ip = text
        if (text.contains("::/")) {
            ip = text.split("/")[0]
        }
        var subnet = ""
        if (text.contains("::/")) {
            subnet = text.split("/")[1]
        }

        if (!isIp6Valid(ip)) {
            return false
        }

        // With min 48 and max 64, "2001:db8::/56" passes this step, while "/70" or a non-numeric
        // length fails and reports both bounds.
        if (ipv6SubnetMin>0 && ipv6SubnetMax>0) {
            val range = IntRange(ipv6SubnetMin, ipv6SubnetMax)
            if (subnet?.toIntOrNull() == null || !range.contains(subnet.toInt())) {
                errorWithObjectsListener?.invoke(R.string.nextTextInputLayout_error_ip6_subnet_invalid, listOf(ipv6SubnetMin, ipv6SubnetMax ))
                return false
            }
        }

        // A prefix set through addStringParam(0x800000, ...) replaces the typed length in the
        // final prefix test.
        val customPrefix = paramList.firstOrNull { it.first == 0x800000 }?.second

        if (!Ipv6Helper.isIpv6Prefix(ip, customPrefix ?: subnet)) {
            errorListener(R.string.nextTextInputLayout_error_ip6_prefix)
            return false
        }

        return true
    }

    private fun isUrlOrIpv4OrDomainPeerValid(text: String): Boolean {
        if (text.isEmpty())
            return true

        val cleared = text.lowercase(Locale.ROOT).trim()

        // Only https is recognised here. Any other scheme falls through to the host[:port] parsing
        // below.
        if (cleared.startsWith("https://")) {
            val uri = UrlHelper.parse(cleared)

            if (!uri.authority.isNullOrEmpty() && !uri.host.isNullOrEmpty()) {
                return true /* этого вполне достаточно на данном этапе */
            } else {
                errorListener(R.string.nextTextInputLayout_error_isUrlOrIpv4OrDomainPeerValid_invalid)
                return false
            }
        }

        // Text with more than one colon, for example "a:b:c", is not treated as host:port and is
        // validated as a whole below.
        val parts = cleared.split(":")

        if (parts.size == 2) {
            if (ValidationHelper.isIpAddressValid(parts[0])) {
                isIpValid(cleared) /* внутри обрезается ":порт" */

            } else if (!ValidationHelper.isDomainValid(parts[0])) {
                errorListener(R.string.nextTextInputLayout_error_isUrlOrIpv4OrDomainPeerValid_invalid)
                return false
            }

            // The port is validated whether the host was an IP or a domain, and reports the
            // peer-specific message.
            if (!isPortValid(parts[1], errorTextResId = R.string.nextTextInputLayout_error_isUrlOrIpv4OrDomainPeerValid_invalid)) return false

        } else {
            if (ValidationHelper.isIpAddressValid(cleared)) {
                isIpValid(cleared)

            } else if (!ValidationHelper.isDomainValid(cleared)) {
                errorListener(R.string.nextTextInputLayout_error_isUrlOrIpv4OrDomainPeerValid_invalid)
                return false
            }
        }

        return true
    }

    /**
     * Flag 0x8000000 calls this with the subnet required. Flag 0x40000000 calls it with the subnet
     * optional, so "2001:db8::1" passes without "/".
     */
    private fun isIp6WithSubnetValid(text: String, subnetIsRequired: Boolean = true): Boolean {
        val useSubnet = text.contains("/") || subnetIsRequired
        // Fails when the slash is missing while required, or when there is more than one slash.
        if (!text.contains("/") && useSubnet || text.split("/").size > 2) {
            errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
            return false
        }

        var ip = text
        if (text.contains("/")) {
            ip = text.split("/")[0]
        }
        var subnet = ""
        if (text.contains("/")) {
            subnet = text.split("/")[1]
        }

        if (!isIp6Valid(ip)) {
            return false
        }

        // The length range applies only when a subnet is in use and both bounds are positive.
        if (useSubnet && ipv6SubnetMin>0 && ipv6SubnetMax>0) {
            val range = IntRange(ipv6SubnetMin, ipv6SubnetMax)
            if (subnet?.toIntOrNull() != null && range.contains(subnet.toInt())) {

            } else {
                errorWithObjectsListener?.invoke(R.string.nextTextInputLayout_error_ip6_subnet_invalid, listOf(ipv6SubnetMin, ipv6SubnetMax))
                return false
            }
        }

        return true
    }

    /**
     * Unlike most checkers, this one does not stop at the first failure. A text with "/" that is
     * also malformed reports the invalid message twice.
     */
    private fun isIp6Valid(address: String): Boolean {
        var isValid = true

        if (address.contains("/")) {
            errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
            isValid = false
        }

        if (!ValidationHelper.isIpV6Valid(address)) {
            errorListener(R.string.nextTextInputLayout_error_ip6_invalid)
            isValid = false
        }

        // Restricted addresses are rejected here unless they are link-local.
        if (ipv6CheckUnrestrictedOrLocalAddress && isValid) {
            val restricted = ValidationHelper.isRestrictedIpv6(address)
            val linkLocal = Ipv6Helper.isLinkLocalAddress(address)

            if (restricted && !linkLocal) {
                errorListener(R.string.nextTextInputLayout_error_ip6_reserved)
                isValid = false
            }
        }

        if (ipv6CheckRestrictedAddress && isValid) {
            if (ValidationHelper.isRestrictedIpv6(address)) {
                errorListener(R.string.nextTextInputLayout_error_ip6_reserved)
                isValid = false
            }
        }

        return isValid
    }

    /**
     * Passes when no list entry equals the text. Case is ignored when uniqueParamIgnoreCase is
     * set.
     */
    private fun isUnique(text: String): Boolean {
        return uniqueList.none {
            it.equals(text, uniqueParamIgnoreCase)
        }
    }

    private fun isKeendnsNameValid(text: String): Boolean {
        if (!ValidationHelper.isValidKeendnsDomain(text)) {
            errorListener(R.string.nextTextInputLayout_error_ndns_incorrect_name)
            return false
        }
        return true
    }

    /**
     * Non-numeric text is never considered busy. A busy match uses busyNumberErrorText, or a
     * default message when that is null.
     */
    private fun isInBusyList(text: String): Boolean {
        text.toIntOrNull()?.let {
            if (busyNumbers.isNotEmpty())
            if (busyNumbers.contains(it)) {
                errorListener(busyNumberErrorText ?: R.string.nextTextInputLayout_error_number_busy)
                return true
            }
        }
        return false
    }

    /**
     * With allowPort and a colon, the text must split into exactly two parts. The host must be an
     * IP or a domain, and the result then comes from the port check. Otherwise it reports and
     * fails; for example, "host:80:1" fails.
     */
    private fun isIpAddressOrDomainValid(text: String): Boolean {
        if (allowPort) {
            if (text.contains(":")) {
                if (text.split(":").size == 2 && (ValidationHelper.isIpAddressValid(text.split(":")[0]) || ValidationHelper.isDomainValid(text.split(":")[0])))
                    return isPortValid(text.split(":")[1])
                else
                    errorListener(R.string.nextTextInputLayout_error_ip_address_or_domain_invalid)
                return false
            }
        }
        if (!(ValidationHelper.isIpAddressValid(text) || ValidationHelper.isDomainValid(text))) {
            errorListener(R.string.nextTextInputLayout_error_ip_address_or_domain_invalid)
            return false
        }
        return true
    }

    /**
     * An empty regex disables the check. Kotlin's matches requires the whole text to match, and
     * the pattern is compiled on each call.
     */
    private fun isRegexValid(text:String):Boolean {
        if (regex.isNotEmpty()) {
            if (!regex.toRegex().matches(text)) {
                errorListener(regexErrorText)
                return false
            }
        }
        return true
    }

    /**
     * Reports the full set of forbidden characters as the single format argument. Nothing is
     * reported if errorWithObjectListener is null.
     */
    private fun isContainUnacceptableSymbols(text:String):Boolean {
        if (unacceptableSymbols.isNotEmpty()) {
            unacceptableSymbols.forEach { symbol ->
                if (text.contains(symbol, true)) {
                    errorWithObjectListener?.invoke(R.string.nextTextInputLayout_error_unacceptableSymbols, unacceptableSymbols)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bounds are inclusive. Both a non-integer and an out-of-range value report the same range
     * message with [numberMin, numberMax].
     */
    private fun isNumberValue(text:String):Boolean {
        text.toIntOrNull()?.let { number ->
            if (number > numberMax || number < numberMin) {
                errorWithObjectsListener?.invoke(R.string.nextTextInputLayout_error_numberRange, listOf(numberMin, numberMax))
                return false
            }
        } ?: kotlin.run {
            errorWithObjectsListener?.invoke(R.string.nextTextInputLayout_error_numberRange, listOf(numberMin, numberMax))
            return false
        }
        return true
    }

    private fun isAscii(text: String): Boolean {
        if (!ValidationHelper.isASCII(text)) {
            errorListener(R.string.nextTextInputLayout_error_ascii)
            return false
        }
        return true
    }

    /**
     * The message receives minLength-1. For example, minLength 8 passes 7.
     */
    private fun isLengthValid(text: String): Boolean {
        if (text.length < minLength) {
            errorWithObjectListener?.invoke(R.string.nextTextInputLayout_error_length, minLength-1)
            return false
        }
        return true
    }

    /**
     * The message receives maxLength+1. For example, maxLength 253 passes 254.
     */
    private fun isMaxLengthValid(text: String): Boolean {
        if (text.length > maxLength) {
            errorWithObjectListener?.invoke(R.string.nextTextInputLayout_error_length_max, maxLength+1)
            return false
        }
        return true
    }

    /**
     * Accepts integers from 64 to 65535 inclusive. Non-integer text fails.
     */
    private fun isMtuValid(text: String): Boolean {
        val parts = text.toIntOrNull()

        if (parts != null &&
                parts >= 64 && parts <= 65535) {
            return true
        }

        errorListener(R.string.nextTextInputLayout_error_mtu)
        return false
    }

    private fun isIpWithCidrValid(text: String): Boolean {
        val parts = text.split("/")

        if (parts.size != 2) {
            errorListener(R.string.nextTextInputLayout_error_ipv4_with_cidr_invalid)
            return false
        }

        val ip = parts[0]
        val cidr = parts[1]
        
        if (ValidationHelper.isIpV4Valid(ip)
            && IntRange(0, 32).contains(cidr.toIntOrNull())
            && NetHelper.isNet(ip,
                NetHelper.convertCIDRToNetmask(cidr.toIntOrNull() ?: 0))) {
            return true
        }

        errorListener(R.string.nextTextInputLayout_error_ipv4_with_cidr_invalid)
        return false
    }

    /**
     * Digits only, 3 to 5 characters. Empty text passes isDigitsOnly and then fails the length
     * test.
     */
    private fun isPlmnValid(text: String): Boolean {
        if (!TextUtils.isDigitsOnly(text)) {
            errorListener(R.string.nextTextInputLayout_error_plmn_only_number)
            return false
        }

        if (text.length < 3 || text.length > 5) {
            errorListener(R.string.nextTextInputLayout_error_plmn_len)
            return false
        }

        return true
    }

    /**
     * The busy list is matched against the raw text, while the range 1..4094 uses the number
     * parsed by NumberParseHelper.
     */
    private fun isVlanValid(text: String): Boolean {
        val vlan = NumberParseHelper.getIntFromString(text, 0)!!

        busyVlans?.let { busyVlans ->
            if (busyVlans.contains(text)) {
                errorListener(R.string.nextTextInputLayout_error_vlan_busy)
                return false
            }
        }

        if (vlan in 1..4094)
            return true
        else
            errorListener(R.string.nextTextInputLayout_error_vlan_outOfRange)

        return false
    }

    /**
     * Called only when flag 0x800 is set. Since isValid already returned for hidden fields, this
     * fails only on empty visible text.
     */
    private fun isRequiredIfVisible(text: String, isVisible: Boolean): Boolean {
        if (isVisible && text.isEmpty()) {
            errorListener(requiredTextResId)
            return false
        }
        return true
    }

    private fun isRequired(text: String): Boolean {
        if (text.isEmpty()) {
            errorListener(requiredTextResId)
            return false
        }
        return true
    }

    private fun isIpValid(text: String):Boolean {
        var ip = text
        if (allowPort) {
            if (text.contains(":")) {
                if (text.split(":").size == 2)
                    ip = text.split(":")[0]
                else {
                    errorListener(R.string.nextTextInputLayout_error_port_value)
                    return false
                }
                if (!isPortValid(text.split(":")[1])) return false
            }
        }
        if (!ValidationHelper.isIpAddressValid(ip)) {
            errorListener(R.string.nextTextInputLayout_error_ip_invalid)
            return false
        }
        return true
    }

    /**
     * Passes when the mask is empty. Otherwise the text must satisfy NetHelper.isNet with that
     * mask.
     */
    private fun isIpInNetsValid(text: String): Boolean {
        if (mask.isNotEmpty()) {
            if (!NetHelper.isNet(text, mask)) {
                errorListener(R.string.nextTextInputLayout_error_mask)
                return false
            }
        }

        return true
    }

    /**
     * Accepts ports 1 to 65535 inclusive. errorTextResId, when given, replaces the default port
     * message.
     */
    private fun isPortValid(text: String, errorTextResId:Int? = null): Boolean {
        val port = NumberParseHelper.getIntFromString(text, 0)!!

        if (port <= 65535 && port >= 1)
            return true
        else {
            errorListener(errorTextResId ?: R.string.nextTextInputLayout_error_port_value)
        }
        return false
    }

    /**
     * Must be called before any check with flag 0x10000, or isPortBusyValid throws.
     */
    fun setServiceModelList(serviceModelList: List<ServiceModel>) {
        this.serviceModelList = serviceModelList
    }

    fun setAlreadyRegisteredHostnameList(hostNameList: List<String>) {
        this.alreadyRegisteredHostnameList = hostNameList
    }

    fun setIpPool(ipPool: PoolRange) {
        this.ipPool = ipPool
    }

    /**
     * After the port passes its range check, the first service using the same port fails the
     * check. That ServiceModel is passed to the message as its argument.
     */
    private fun isPortBusyValid(text: String): Boolean {
        if (serviceModelList == null)
            throw RuntimeException("serviceModelList is null")

        val addresses = serviceModelList!!

        if (!isPortValid(text)) {
            return false
        }

        val port = NumberParseHelper.getIntFromString(text, 0)!!
        val portModel = addresses.firstOrNull {
            (it.port != null && it.port == port)
        }
        return if (portModel != null) {
            errorWithObjectListener?.invoke(R.string.nextTextInputLayout_error_port_is_busy, portModel)
            false

        } else {
            true
        }
    }

    /**
     * Uses the address and mask from setAddress and setMask, both empty unless set.
     */
    private fun isIpInNetValid(text: String): Boolean {
        if (NetHelper.isIpInNet(text, address, mask)) {
            return true
        }
        errorListener(R.string.nextTextInputLayout_error_subnet)
        return false
    }

    /**
     * Relies on setList. The outcome with a null list is decided by NetHelper.isIpInNets.
     */
    private fun isIpInNetListValid(text: String): Boolean {
        if (NetHelper.isIpInNets(text, list)) {
            return true
        }
        errorListener(R.string.nextTextInputLayout_error_subnet)
        return false
    }

    /**
     * Fails when NetHelper.ipInIFaceList finds the address in the same list used by the 0x20
     * check.
     */
    private fun isIpIsBusyIFaceValid(text: String): Boolean {
        if (NetHelper.ipInIFaceList(text, list)) {
            errorListener(R.string.nextTextInputLayout_error_ipBusyIface)
            return false
        }

        return true
    }

    /**
     * Exact membership in the list given to setBusyStringListWithDefaultError. It passes while
     * that list is null.
     */
    private fun isBusyStringValid(text: String): Boolean {
        busyStringList?.let {
            if (it.contains(text)) {
                errorListener(busyStringListError)
                return false
            }
        }

        return true
    }

    /**
     * The SSID must be 1 to 32 characters, then not used by another segment when segment context
     * is set.
     */
    private fun isSsidValid(text: String): Boolean {
        if (text.isEmpty()) {
            errorListener(R.string.activity_segments_editor_error_wifi_ssid_empty)
            return false
        }

        if (text.length > 32) {
            errorListener(R.string.activity_segments_editor_error_wifi_ssid_len)
            return false
        }

        segments?.let { segments ->
            ssidCheckSegment?.let { ssidCheckSegment ->
                if (NetHelper.isSsidUsed(segments, ssidCheckSegment, text)) {
                    errorListener(R.string.activity_segments_editor_error_wifi_ssid_unique)
                    return false
                }
            }
        }

        return true
    }

    /**
     * Applies only when security is set and uses PSK. Otherwise any text passes.
     */
    private fun isApPswValid(text: String): Boolean {
        apSecurity?.let { security ->
            if (security.isWithPsk()) {
                if (text.isEmpty()) {
                    errorListener(R.string.activity_segments_editor_error_wifi_pswPsk_empty)
                    return false
                }

                if (text.length < 8) {
                    errorListener(R.string.activity_segments_editor_error_wifi_pswPsk_len)
                    return false
                }

                if (!ValidationHelper.isAsciiOnlyValid(text)) {
                    errorListener(R.string.activity_segments_editor_error_wifi_pswPsk_lat)
                    return false
                }

                // Accepts 8 to 63 ASCII characters, or exactly 64 characters that are all hex. For
                // example, a 64-character hex string passes, while 64 characters containing "g",
                // or any 65 characters, fail.
                if (text.length > 63 && !(text.length == 64 && ValidationHelper.isHexOnlyValid(text))) {
                    errorListener(R.string.activity_segments_editor_error_wifi_pswPsk_len_max)
                    return false
                }

            }
        }
        return true
    }

    /**
     * Checks the format first, then rejects an exact, case-sensitive match in the registered list.
     */
    private fun isMacValid(text: String): Boolean {
        if (!ValidationHelper.isMacAddressValid(text)) {
            errorListener(R.string.nextTextInputLayout_error_mac_invalid)
            return false
        }

        if (alreadyRegisteredMacList?.contains(text) == true) {
            errorListener(R.string.activity_wireless_access_control_add_device_already_registered)
            return false
        }

        return true
    }

    /**
     * Any space, as judged by ValidationHelper.isContainSpace, fails the check and reports the
     * generic regex message.
     */
    private fun isNoContainSpaces(text: String): Boolean {
        if (ValidationHelper.isContainSpace(text)) {
            errorListener(R.string.nextTextInputLayout_error_regex)
            return false
        }
        return true
    }
}
