/*
 * Validates user-entered network and account strings: IPv4/IPv6 addresses, CIDR subnets, domains,
 * HTTPS URLs, MAC addresses, passwords, logins and pool ranges. Most checks are stateless regex
 * matches that compile their pattern on each call, so they can be called in any order. Subnet
 * checks go through parseAddress into InetAddress objects and compare raw address bytes under a
 * prefix mask. isIpInPool compares dotted octet strings against a PoolRange start and size.
 */
package com.beldebex.knext.helpers

import android.util.Patterns
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.show.PoolRange
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.experimental.and
import org.apache.commons.validator.routines.InetAddressValidator

object ValidationHelper {
    fun isBase64String(text: String) = Pattern.compile(PATTERN_BASE_64).matcher(text).matches()

    fun isValidHttpsUrl(url: String) = Pattern.compile(PATTERN_HTTPS_URL).matcher(url).matches()

    fun isIpV4Valid(ipAddrString: String?) = InetAddressValidator.getInstance().isValidInet4Address(ipAddrString)

    fun isIpV6Valid(ipAddrString: String?) = InetAddressValidator.getInstance().isValidInet6Address(ipAddrString)

    /**
     * Returns true on the first listed block that contains the address: multicast ff00::/8,
     * link-local fe80::/10, loopback ::1, unspecified :: and the mapped, translation and discard
     * prefixes.
     */
    fun isRestrictedIpv6(ipAddrString: String): Boolean {
        val restrictedSubnets = listOf(
            "ff00::/8",
            "fe80::/10",
            "::ffff:0:0/96",
            "64:ff9b::/96",
            "100::/64",
            "::1/128",
            "::/128"
        )

        // An IPv4-mapped address parses to an IPv4 address, so the IPv6 masks cannot be applied to it.
        if (ipAddrString.contains(':') && parseAddress(ipAddrString) is Inet4Address) return true
        for (subnet in restrictedSubnets) {
            if (ipAddressMatchWithSubnet(subnet, ipAddrString)) return true
        }
        return false
    }

    /**
     * Accepts a subnet as "address/prefix" or as a bare address. It returns false when either
     * string fails to parse or when the two parse to different families, because a v4 and a v6
     * byte array cannot be compared.
     */
    fun ipAddressMatchWithSubnet(subnet: String, address: String): Boolean {
        var prefixLength = -1
        val ipSubnet = if (subnet.indexOf('/') > 0) {
            val subnetParams = subnet.split("/")
            prefixLength = subnetParams[1].toInt()
            subnetParams[0]
        } else {
            subnet
        }
        val ipAddr = parseAddress(ipSubnet)
        val reqAddr = parseAddress(address)
        if (ipAddr == null || reqAddr == null) {
            return false
        }
        if (ipAddr::class != reqAddr::class){
            return false
        }
        // Without a prefix, the subnet is a single host, so only exact equality matches.
        if (prefixLength < 0) {
            return reqAddr == ipAddr
        } else {
            // CIDR mask
            val shiftNum = prefixLength
            val ipa = reqAddr.address
            val netWorkAddress = ipAddr.address
            // Whole prefix bytes are compared directly, and the remaining prefixLength and 7 bits
            // form the mask for the next byte. For /10: shiftByte is 1, and 0xFF00 shr 2 is
            // 0x3FC0, whose low byte is 0xC0. So byte 0 must be equal, and only the top two bits
            // of byte 1 are compared.
            val shiftByte = shiftNum / 8
            val mask = (255 shl 8 shr (shiftNum and 7)).toByte()
            for (j in 0 until shiftByte) {
                if (ipa[j] != netWorkAddress[j])
                    return false
            }
            // A prefix that is a multiple of 8 gives mask 0; returning here also keeps a /128 or
            // /32 from indexing one byte past the array.
            if (mask == 0.toByte()) {
                return true
            }
            return (ipa[shiftByte] and mask) == (netWorkAddress[shiftByte] and mask)
        }
    }

    /**
     * Drops any "/prefix" suffix before parsing and maps UnknownHostException to null, which
     * callers treat as "no match".
     */
    private fun parseAddress(address: String): InetAddress? {
        try {
            return InetAddress.getByName(
                if (address.contains("/"))
                    address.split("/").first()
                else
                    address
            )
        } catch (confe: UnknownHostException) {
            return null
        }
    }

    fun isDomainValid(ipAddrString: String) = Pattern.compile(PATTERN_DOMAIN).matcher(ipAddrString).matches()

    @JvmStatic
    fun isIpAddressValid(ipAddrString: String) =
        Patterns.IP_ADDRESS.matcher(ipAddrString).matches() || ipAddrString == "0.0.0.0"

    @JvmStatic
    fun isMacAddressValid(macAddrString: String) = Pattern.compile(PATTERN_MAC).matcher(macAddrString).matches()

    @JvmStatic
    fun isPositiveInteger(str: String) = str.matches("^\\d+?".toRegex())

    /**
     * Requires 1 to 32 printable ASCII characters (0x20 to 0x7E) with no whitespace. For example,
     * "a b" fails.
     */
    @JvmStatic
    fun isPasswordValid(psw: String) =
        (psw.isNotEmpty() &&
                isAsciiOnlyValid(psw) &&
                !isContainSpace(psw) &&
                psw.length <= 32)

    /**
     * Same rules as isPasswordValid, except that spaces are allowed.
     */
    @JvmStatic
    fun isPasswordWithSpacesValid(psw: String) =
        (psw.isNotEmpty() &&
                isAsciiOnlyValid(psw) &&
                psw.length <= 32)

    /**
     * Same character rules as a password, but the limit is 64 characters.
     */
    @JvmStatic
    fun isLoginValid(login: String) =
        (login.isNotEmpty() &&
                isAsciiOnlyValid(login) &&
                !isContainSpace(login) &&
                login.length <= 64)

    fun isAsciiOnlyValid(text: String) = Pattern.compile("^[\\x20-\\x7E]+\$").matcher(text).matches()

    /**
     * Matches when any whitespace character occurs anywhere. After the ASCII check, only the space
     * character can trigger it.
     */
    fun isContainSpace(text: String): Boolean = Pattern.compile("^(.*\\s+.*)+\$").matcher(text).matches()

    fun isHexOnlyValid(text: String) = Pattern.compile("^\\p{XDigit}+\$").matcher(text).matches()

    /**
     * Six colon-separated hex pairs, such as "00:1A:2B:3C:4D:5E". Hyphen separators are rejected.
     */
    private const val PATTERN_MAC = "^([0-9A-Fa-f]{2}[:]){5}([0-9A-Fa-f]{2})$"
    /**
     * Dot-separated labels of 1 to 63 alphanumerics. Hyphens are allowed only inside a label, and
     * there is no trailing dot.
     */
    private const val PATTERN_DOMAIN =
        "^([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?)(\\.[a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?)*$"
    /**
     * Only the https scheme is accepted. The host is letters, digits, hyphens and dots, followed
     * by an optional 1 to 5 digit port and an optional path that begins with "/".
     */
    private const val PATTERN_HTTPS_URL = "^(https)://[a-zA-Z0-9\\-.]+(:[0-9]{1,5})?(/.*)?$"
    /**
     * Checks only the alphabet; the length and the position of "=" are not checked.
     */
    private const val PATTERN_BASE_64 = "^[A-Za-z0-9+/=]+$"

    /**
     * Проверяет, находится ли первый октет IPv4-адреса в диапазоне от 1 до 223 включительно.
     *
     * @param ipAddrString IPv4-адрес, например "192.168.1.1"
     * @return true, если первый октет между 1 и 223 включительно, иначе false
     */
    @JvmStatic
    fun isIpAddressFirstPartValid(ipAddrString: String): Boolean {
        val parts = ipAddrString.split("\\.".toRegex())
        if (parts.isEmpty()) return false
        val firstOctet = NumberParseHelper.getIntFromString(parts[0], 0)!!
        return firstOctet in 1..223
    }

    /**
     * Логин должен состоять только из букв английского алфавита, арабских цифр, символов _.
     *
     * @param userName строка для проверки на соответствие требованиям
     * @return True - если соответсвует, иначе False
     */
    @JvmStatic
    fun isUserNameValid(userName: String): Boolean {
        val pattern = Pattern.compile("^[A-Za-z0-9_]+$")
        val matcher = pattern.matcher(userName)
        return userName.isNotEmpty() && matcher.matches()
    }

    fun isASCII(text: String): Boolean {
        val pattern = "^[\\x20-\\x7E]+\$".toRegex() // Регулярное выражение для проверки ASCII символов
        return text.matches(pattern)
    }

    fun isSymbolsWithNumbersOnly(text: String) =
        text.matches("^[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789]+$".toRegex())

    /**
     * The text is lowercased first, then must form one label that starts and ends alphanumeric,
     * such as "my-host". "a" passes because the inner group is optional, while "-a" fails.
     */
    fun isValidKeendnsDomain(text: String): Boolean {
        val pattern = "^[a-z0-9]([-a-z0-9]*[a-z0-9])?$".toRegex()
        return text.lowercase(Locale.getDefault()).matches(pattern)
    }

    fun isIpInPool(text: String, ipPool: PoolRange?): Boolean {
        val ipPoolStart = ipPool?.begin
        val ipPoolSize = ipPool?.size
        if (ipPoolStart != null && ipPoolSize != null && isPositiveInteger(ipPoolSize)) {
            val octetsEntity = text.split(".")
            val octetsStart = ipPoolStart.split(".")
            if (octetsEntity.size == 4 && octetsStart.size == 4) {
                var equalFirstThree = true
                for (i in 0..2) {
                    // Octets are compared as text, so "01" and "1" count as different.
                    if (octetsEntity[i] != octetsStart[i]) {
                        equalFirstThree = false
                        break
                    }
                }
                if (equalFirstThree) {
                    // A last octet that is not numeric makes toInt throw instead of returning
                    // false.
                    val lastOctetEntity = octetsEntity.last().toInt()
                    val firstOctetRangeInclusive = octetsStart.last().toInt()

                    val lastOctetRangeInclusive = octetsStart.last().toInt() + ipPoolSize.toInt() - 1
                    // The last value logged is the exclusive end, start plus size.
                    LogHelper.d("isIpInPool $text $lastOctetEntity $firstOctetRangeInclusive ${octetsStart.last().toInt() + ipPoolSize.toInt()}")
                    if (firstOctetRangeInclusive <= lastOctetEntity && lastOctetEntity <= lastOctetRangeInclusive) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
