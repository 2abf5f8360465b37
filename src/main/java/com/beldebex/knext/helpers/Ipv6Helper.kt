/*
 * Checks and parses IPv6 address text. expandIpv6Str does the shared work: it splits off any "/"
 * suffix, rewrites an embedded dotted IPv4 as two hextets, fills "::" with zero hextets, pads each
 * hextet to four digits, and throws on a malformed result. isIpv6 treats that throw as a
 * rejection, and toBigInt packs the expanded hextets into a 128-bit number that isIpv6Prefix then
 * masks.
 */
package com.beldebex.knext.helpers

import java.math.BigInteger
import java.util.regex.Pattern

object Ipv6Helper {
    private const val HEXTET_COUNT = 8
    private const val BITS_SIZE = 128
    private const val ZERO_FILL = "::"
    private const val HEXTET_ZERO = "0000"
    private const val HEXTET_SEPARATOR = ":"
    private const val LINK_LOCAL_PREFIX = "fe80"
    private const val IP_V4_REGEX = "(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})"
    private val MATCHER_PATTERN = Pattern.compile("(?:(?:\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.){3}(?:\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])")
    /**
     * Rejects a leading single colon, a trailing single colon, and any run of three or more
     * colons.
     */
    private val INVALID_IPV6_REGEXES = listOf(
        "^:[^:]",
        "[^:]:$",
        ":{3,}",
    ).map { Pattern.compile(it).toRegex() }

    /**
     * Both strings must pass the local syntax check before ValidationHelper does the subnet match.
     */
    fun isInsideSubnet(address: String, subnet: String): Boolean {
        return if (isIpv6(address) && isIpv6(subnet))
            ValidationHelper.ipAddressMatchWithSubnet(subnet, address)
        else false
    }

    /**
     * The fe80 test is a plain, case-sensitive string prefix check.
     */
    fun isLinkLocalAddress(address: String): Boolean =
        ValidationHelper.isIpV6Valid(address) && address.startsWith(LINK_LOCAL_PREFIX)

    /**
     * Returns true when address and length form one well-formed pair and none of the address's low
     * 128 - length bits is set. For example, 2001:db8:: with length 32 has its low 96 bits all
     * zero, so the result is true; 2001:db8::1 with length 64 has bit 0 set, so it is false. Any
     * exception gives false.
     */
    fun isIpv6Prefix(address: String, length: String): Boolean {
        val full = ("$address/$length")
        val addressAndMasks = full.split("/")
        val contains = full.isNotEmpty() && full.contains("/")
        val withLength = address.isNotEmpty() && length.isNotEmpty()

        val maskNum = length.toIntOrNull()
        if (addressAndMasks.size != 2 || addressAndMasks.any { it.isEmpty() } || addressAndMasks[1].toIntOrNull() == null || !contains || !withLength || maskNum == null) {
            return false
        }
        return runCatching {
            val allOnes = BigInteger.ONE.shiftLeft(BITS_SIZE - maskNum).subtract(BigInteger.ONE)
            // A prefix has no bits set outside its mask
            toBigInt(address)
                .and(allOnes);
        }.map { it == BigInteger.ZERO }.getOrDefault(false)
    }

    /**
     * Shifts in the eight hextets 16 bits at a time, so the first hextet ends up in the top bits.
     */
    private fun toBigInt(str: String): BigInteger {
        val splitToList = expandIpv6Str(str).split("/")
        val maskLength = splitToList.getOrNull(1)?.toInt(10) ?: 0
        var length = 0;
        var result = BigInteger.ZERO

        for (part in expandIpv6Str(str).split("/")[0].split(":")) {
            result = result.shiftLeft(16)
                .or(BigInteger.valueOf(part.toLong(16)));
            length += 16
        }
        return result.shiftLeft(BITS_SIZE - length + maskLength)
    }

    /**
     * Also requires at most one "/" and an expansion that does not throw.
     */
    private fun isIpv6(address: String) =
        !INVALID_IPV6_REGEXES.any { it.find(address) != null } &&
                address.split("/").size <= 2 && runCatching { expandIpv6Str(address) }.fold(onSuccess = { true }, onFailure = {
            it.printStackTrace()
            false
        })

    private fun expandIpv6Str(ipv6Str: String): String {
        val ipv6StrAndMask = ipv6Str.split("/")
        var expanded = ipv6StrAndMask.first()
        val zeroMask = ipv6StrAndMask.getOrNull(1).orEmpty()
        // An IPv4 tail is rewritten only when a dotted quad with octets 0-255 appears, and the
        // whole match must pass ValidationHelper.isIpV4Valid.
        if (MATCHER_PATTERN.matcher(expanded).find()) {
            val address = expanded
            var ipv4Regex = Pattern.compile(IP_V4_REGEX)
            var ipv4 = ipv4Regex.toRegex();
            var ipv4MatchResult = ipv4.find(ipv6Str);
            //Expand extension in IPv6 (IPv4 to IPv6)
            if (ipv4MatchResult != null) {
                var ipv4MatchValues = ipv4MatchResult.groupValues
                if (ipv4MatchValues.isEmpty() || !ValidationHelper.isIpV4Valid(ipv4MatchValues.first())) {
                    throw RuntimeException("$ipv6Str contains an invalid IPv4 inside")
                }
                val slice = ipv4MatchValues.slice(1..ipv4MatchValues.size - 1)
                val hexValues = slice.map { value ->
                    val hexValue = value.toInt(10).toString(16)
                    ("00" + hexValue).slice(hexValue.length..hexValue.length + 1)
                }

                expanded = ipv4.replace(address, hexValues[0] + hexValues[1] + ":" + hexValues[2] + hexValues[3])
            }
        }

        //Expand shorthand notation in IPv6 (::)
        if (expanded.contains(ZERO_FILL)) {
            val halves = expanded.split(ZERO_FILL)

            if (halves.size > 2) {
                throw RuntimeException(expanded + " contains multiple " + ZERO_FILL + " fragments!")
            }

            var count = 0

            // An empty half still counts as one piece because it later becomes an empty hextet
            // padded to 0000: in ::1 the halves count 1 + 1 = 2, so six zero hextets are added and
            // the result splits into exactly eight.
            halves.forEach { count += it.split(HEXTET_SEPARATOR).size }
            val hextetZero: MutableList<String> = mutableListOf()
            for (i in 0 until (HEXTET_COUNT - count)) {
                hextetZero.add(HEXTET_ZERO)
            }

            val result: MutableList<String> = mutableListOf()
            result.add(halves[0])
            // If both halves are non-empty and already hold eight hextets, the empty group is
            // still added, which makes nine hextets and a throw.
            if (hextetZero.isNotEmpty() || halves.all { it.isNotEmpty() }) {
                result.add(hextetZero.joinToString(HEXTET_SEPARATOR))
            }
            result.add(halves[1])
            expanded = result.joinToString(HEXTET_SEPARATOR)
        }

        val hextets = expanded.split(HEXTET_SEPARATOR)

        if (hextets.size != HEXTET_COUNT) {
            throw RuntimeException("Expanded form for the " + expanded + " address contains an invalid number of hextets: " + hextets.size)
        }
        val expandedHextets = hextets.map { it.padStart(length = 4, padChar = '0') }
        // Only lowercase hex digits are accepted, so an uppercase hextet makes the expansion
        // throw.
        val invalidHextets = expandedHextets.filter { !Pattern.compile("^[0-9a-f]{1,4}$").toRegex().matches(it) }
        if (invalidHextets.isNotEmpty()) {
            throw RuntimeException(ipv6Str + " contains an invalid hextet(s): " + invalidHextets.joinToString(", "))
        }
        return expandedHextets.joinToString(HEXTET_SEPARATOR) + zeroMask
    }

}
