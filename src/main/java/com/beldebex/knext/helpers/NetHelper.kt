/*
 * Works on dotted IPv4 strings for network setup: checks SSID reuse across segments, proposes the
 * next free /24 gateway, converts addresses and masks between text, Long, Int and CIDR forms,
 * tests whether addresses or networks overlap, and probes an HTTP endpoint. Two numeric paths
 * coexist: ipToLong splits the text and weights parts by powers of 256, giving non-negative
 * values, while ipToInt resolves through InetAddress and packs the bytes into a signed Int. The
 * mask and membership checks build on ipToLong; the DHCP pool check uses ipToInt.
 */
package com.beldebex.knext.helpers

import android.text.TextUtils
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.OneSegment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import kotlin.math.abs
import kotlin.math.pow

object NetHelper {
    /**
     * Segments are told apart by name, so the current segment's own SSIDs never count; a band
     * marked removed is ignored for that segment.
     */
    fun isSsidUsed(sList: Collection<OneSegment>, currentSegment: OneSegment, ssid: String): Boolean {
        for (s in sList) {
            if (s.name != currentSegment.name) {
                val wifi2Ssid = if (s.isWifi2Removed) null else s.mainWifi2Interface?.ssid
                val wifi5Ssid = if (s.isWifi5Removed) null else s.mainWifi5Interface?.ssid
                if (wifi2Ssid != null && wifi2Ssid == ssid || wifi5Ssid != null && wifi5Ssid == ssid) return true
            }
        }
        return false
    }

    fun getNextSubnetIp(firstTwoOctets: String, sList: Collection<OneSegment>, iList: Collection<OneInterface>?): String {
        val baseIpInt = intArrayOf(
                NumberParseHelper.getIntFromString(firstTwoOctets.split("\\.".toRegex())[0], 192)!!,
                NumberParseHelper.getIntFromString(firstTwoOctets.split("\\.".toRegex())[1], 168)!!)
        var thirdOctet = 0//третий октет начального адреса
        for (s in sList) {
            val segmentServer = s.dhcpInfo?.dhcpStartAddress
                    ?: s.dhcpInfo?.dhcpRelayServer
                    ?: s.ipAddress
            if (segmentServer != null) {
                val segmentOct = parseIpOctets(segmentServer)
                if (segmentOct[0] == baseIpInt[0] && segmentOct[1] == baseIpInt[1]) {
                    if (thirdOctet > segmentOct[2]) continue
                    thirdOctet = segmentOct[2]
                }
            }
        }
        if (iList != null) {
            for (oi in iList) {
                if (oi.address == null) continue
                if (oi.address?.length ?: 0 > 0) {
                    val ifaceOct = parseIpOctets(oi.address)
                    if (ifaceOct[0] == baseIpInt[0] && ifaceOct[1] == baseIpInt[1]) {//сеть та же второго октета
                        if (thirdOctet > ifaceOct[2]) continue
                        thirdOctet = ifaceOct[2]
                    }
                }
            }
        }
        return if (thirdOctet < 255) firstTwoOctets + "." + (thirdOctet + 1) + ".1"
        else ""
    }

    /**
     * Needs a non-null string with at least four dot-separated parts; 192, 168, 0 and 0 are passed
     * as the per-position defaults to NumberParseHelper.getIntFromString.
     */
    fun parseIpOctets(ip: String?): IntArray {
        val o = intArrayOf(0, 0, 0, 0)
        val sOct = ip!!.split("\\.".toRegex())
        o[0] = NumberParseHelper.getIntFromString(sOct[0], 192)!!
        o[1] = NumberParseHelper.getIntFromString(sOct[1], 168)!!
        o[2] = NumberParseHelper.getIntFromString(sOct[2], 0)!!
        o[3] = NumberParseHelper.getIntFromString(sOct[3], 0)!!
        return o
    }

    fun isIpInNet(ipStr: String?, netIpStr: String?, netMaskStr: String?): Boolean {
        if (netIpStr == null || netIpStr.isEmpty()) {
            return false//если сеть не указана
        } else if (netMaskStr == null || netMaskStr.isEmpty()) {
            return false//если маска не указана
        }
        val ip = ipToLong(ipStr)
        val ifaceIp = ipToLong(netIpStr)
        val ifaceMask = ipToLong(netMaskStr)
        return ip and ifaceMask == ifaceIp and ifaceMask//проверка попадания в сеть
    }

    fun isIpInNets(ipStr: String?, iList: Collection<OneInterfaceNetworkPart>?): Boolean {
        if (iList == null) {
            return false//если список сетей не задан
        } else {
            for (ni in iList) {
                if (ni.mask != null && ni.address != null) {//если указан IP и маска подсети для NI
                    if (isIpInNet(ipStr, ni.address, ni.mask)) {
                        return true//попадает в сеть
                    }
                }
            }
        }
        return false//если не попадает ни в одну из сетей
    }

    fun isUserIpInDhcpPool(begin: String, size: Int, userIpStr: String): Boolean {
        val startInt = ipToInt(begin)
        val userIntIp = ipToInt(userIpStr)
        return startInt <= userIntIp && userIntIp < startInt + size
    }

    @JvmStatic
    fun inNets(ipOne: String?, maskOne: String?, iName: String, iList: Collection<OneInterface>): Boolean = getIfaceInNets(ipOne, maskOne, iName, iList) != null

    /**
     * Returns the first interface, other than the named one, that has both an IP and a mask and
     * overlaps the given network under either mask; inNets reduces this to a Boolean.
     */
    fun getIfaceInNets(ipOne: String?, maskOne: String?, iName: String, iList: Collection<OneInterface>): OneInterface? {
        for (oi in iList) {
            if (oi.interfaceName != iName//в цикле по ВСЕМ интерфейсам.
                    && (oi.ip?.address?.mask != null && oi.ip?.address?.address != null)//интерфейс с IP и маской
                    && inNet(ipOne, maskOne, oi.ip?.address?.address, oi.ip?.address?.mask)
            ) {
                return oi
            }
        }
        return null
    }

    fun ipInIFaceList(ip: String, iList: Collection<OneInterfaceNetworkPart>?): Boolean {
        if (iList == null) {
            return false//если список сетей не задан
        } else {
            for (ni in iList) {
                // Matches either the part's plain address or the address nested in its ipAddress.
                if (ni.address != null && ip == ni.address || ni.ipAddress?.address == ip) return true
            }
        }
        return false
    }

    private fun inNet(ipOne: String?, maskOne: String?, ipTwo: String?, maskTwo: String?): Boolean {
        val one = ipToLong(ipOne)
        val oneMask = ipToLong(maskOne)
        val two = ipToLong(ipTwo)
        val twoMask = ipToLong(maskTwo)
        // Either mask, applied to both addresses, may yield the same prefix, so a /16 that
        // contains a /24 matches through the shorter mask.
        return oneMask and one == oneMask and two
                ||
                twoMask and one == twoMask and two
    }

    fun isNet(ipOne: String?, maskOne: String?): Boolean {
        return if (ipOne == null || maskOne == null || ipOne.isEmpty() || maskOne.isEmpty()) false else {
            val one = ipToLong(ipOne)
            val oneMask = ipToLong(maskOne)
            oneMask.inv() and one == 0L
        }
    }

    fun ipToLong(ipAddress: String?): Long {

        val ipAddressInArray = ipAddress!!.split("\\.".toRegex())

        var result: Long = 0
        val max = ipAddressInArray.size
        for (i in 0 until max) {
            val ip = NumberParseHelper.getIntFromString(ipAddressInArray[i], 0)!!
            val power = (3 - i).toDouble()
            result += (ip * Math.pow(256.0, power)).toLong()
        }

        return result
    }

    fun ipToIntUnsigned(ip: String) = abs(ipToInt(ip))

    fun ipToInt(ip: String): Int = try {
        val bytes = (InetAddress.getByName(ip) as Inet4Address).address
        (bytes[0].toInt().and(0xFF).shl(24)) or
                (bytes[1].toInt().and(0xFF).shl(16)) or
                (bytes[2].toInt().and(0xFF).shl(8)) or
                (bytes[3].toInt().and(0xFF))
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        0
    }

    /**
     * Converts a textual netmask to its CIDR prefix length.
     *
     * @param maskStr textual representation of the netmask.
     * @return the CIDR prefix length, or 0 if the mask is invalid.
     */
    @JvmStatic
    fun convertNetmaskToCIDR(maskStr: String?): Int {
        return try {
            var bitCount = 0
            for (b in InetAddress.getByName(maskStr).address) {
                var bb = b.toInt()
                var rangeEnded = false // true when reaching 0 bit
                for (i in 0..7) {
                    if ((bb and 0x80) == 0) { // lookin for 1
                        rangeEnded = true
                    } else {
                        if (rangeEnded) return 0
                        bitCount++ // add to result
                    }
                    bb = bb shl 1 // go next bit
                }
            }
            bitCount
        } catch (e: UnknownHostException) {
            0
        } catch (e: Throwable) {
            LogHelper.e(e.message ?: "")
            0
        }
    }

    fun convertCIDRToNetmask(cidr: Int): String {
        val octets: MutableList<String> = ArrayList()
        var addressBits = cidr
        for (i in 0..3) {
            // Each octet takes up to 8 of the remaining bits and becomes 256 - 2^(8 - bits); e.g.
            // 20 splits 8, 8, 4, 0 into 255.255.240.0.
            val octetBits = addressBits.coerceAtMost(8)
            val octet = 256 - 2.0.pow((8 - octetBits).toDouble()).toInt()
            octets.add(octet.toString())
            addressBits -= octetBits
        }
        return TextUtils.join(".", octets)
    }

    fun provideSubnetMasks(from: Int): ArrayList<String> {
        val result = ArrayList<String>()
        for (type in from..32) {
            val shift = 32 - type
            val mask = (1 shl shift) - 1
            val subnet = (mask.inv()).toLong()

            val services = String.format("%d.%d.%d.%d",
                    (subnet and 0xff000000L) shr 24,
                    (subnet and 0xff0000L) shr 16,
                    (subnet and 0xff00L) shr 8,
                    subnet and 0xffL)

            result.add(services)
        }
        return result
    }

    @JvmStatic
    fun isAnyIp(ipStr: String?): Boolean =
            when (ipStr) {
                // Null, empty, broadcast and all-zeros addresses all count as any address.
                null, "", "255.255.255.255", "0.0.0.0" -> true
                else -> false
            }

    fun checkWireguardKey(key: String?): Boolean {
        return ValidationHelper.isBase64String(key ?: "")
    }

    /**
     * Cold Observable: nothing is sent until subscription; the request runs on the IO scheduler
     * and the single Boolean arrives on the main thread. It emits true only for HTTP 200 after
     * reading and logging the whole body; a malformed URL throws before the try and reaches
     * subscribers as an error, not false.
     */
    fun isKeycloakAvailable(hostToCheck: String) =
            Observable.just(false)
                    .map {
                        val url = URL(hostToCheck)
                        val urlc = url.openConnection() as HttpURLConnection
                        urlc.connectTimeout = 5000 //set timeout to 5 seconds
                        urlc.readTimeout = 5000 //set timeout to 5 seconds
                        try {
                            // getInputStream throws for 4xx and 5xx statuses, so those, and
                            // connect or read timeouts of 5 s, land in the catch and emit false.
                            val inputStream = BufferedInputStream(urlc.inputStream)
                            if (urlc.responseCode == HttpURLConnection.HTTP_OK) {
                                val outputStream = ByteArrayOutputStream()
                                var nRead: Int
                                val data = ByteArray(1024)
                                nRead = inputStream.read(data)
                                while (nRead > 0) {
                                    outputStream.write(data, 0, nRead)
                                    nRead = inputStream.read(data)
                                }
                                LogHelper.v("isKeycloakAvailable answer: $outputStream")
                                outputStream.close()
                                return@map true
                            } else return@map false
                        } catch (e: Exception) {
                            LogHelper.d("isKeycloakAvailable $e")
                            return@map false
                        } finally {
                            // Runs on every path, including the returns from inside the try.
                            urlc.disconnect()
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
