/*
 * Parses firmware version strings of several shapes into comparable version objects and orders
 * them field by field. parseVersionFromString tries four regular expressions in a fixed order and
 * builds an instance from the first match, falling back to 0.0. versionLess uses compareTo to test
 * a parsed version against a plain major.minor threshold. Fields that a shape does not carry stay
 * null, and null sorts first.
 */
package com.beldebex.knext.helpers

import com.beldebex.coala.helpers.logging.LogHelper

import java.util.Locale
import java.util.regex.Pattern

class DeviceVersionHelper : Comparable<DeviceVersionHelper> {
    var majorVersion: Int

    var minorVersion: Int

    private var tag: String? = null

    private var build: Int? = null

    private var patch: Int? = null

    private var revision: Int? = null

    constructor(major: Int, minor: Int) {
        majorVersion = major
        minorVersion = minor
    }

    constructor(major: Int, minor: Int, tag: String?, build: Int?, patch: Int?, revision: Int?) {
        majorVersion = major
        minorVersion = minor
        this.tag = tag
        this.build = build
        this.patch = patch
        this.revision = revision
    }

    constructor(major: Int, minor: Int, tag: String?, build: Int?) {
        majorVersion = major
        minorVersion = minor
        this.tag = tag
        this.build = build
    }

    override fun toString(): String = toCanonicalString()

    /**
     * Minor is zero-padded to two digits, so 4 prints as "04". Patch and revision are appended
     * only when both are set: tag "b", build 6, patch 0 and revision 0 give "2.04.b.6.0-0".
     */
    fun toCanonicalString() =
        "${majorVersion}.${if (minorVersion >= 10) minorVersion else "0$minorVersion"}." +
                if (patch != null && revision != null)
                // vX.0(crs?.Y)rZ
                    "${tag}.${build}.$patch-$revision"
                else
                // vX.0(crs?.Y)
                    "${tag}.${build}"


    /**
     * Compares in this order: major, minor, tag (null first, case-insensitive), build, patch (null
     * first), then revision (null first). When both tags are set, both builds must be non-null.
     */
    override fun compareTo(other: DeviceVersionHelper): Int {
        LogHelper.v("Compare ${this.toCanonicalString()} with ${other.toCanonicalString()}")
        // majorVersion
        var v = majorVersion.compareTo(other.majorVersion)
        if (v != 0) return v

        // minorVersion
        v = minorVersion.compareTo(other.minorVersion)
        if (v != 0) return v

        // tag (null before not null)
        if (tag == null && other.tag == null) return 0
        if (tag == null) return -1
        if (other.tag == null) return 1

        v = tag!!.lowercase(Locale.getDefault()).compareTo(other.tag!!.lowercase(Locale.getDefault()))
        if (v != 0) return v

        // build
        v = build!!.compareTo(other.build!!)
        if (v != 0) return v

        // If both patches are null, revision is never compared.
        if (patch == null && other.patch == null) return 0
        if (patch == null) return -1
        if (other.patch == null) return 1

        // patch
        v = patch!!.compareTo(other.patch!!)
        if (v != 0) return v

        // revision (null, as for a hash, before not null)
        if (revision == null && other.revision == null) return 0
        if (revision == null) return -1
        if (other.revision == null) return 1
        return revision!!.compareTo(other.revision!!)
    }

    companion object {
        /**
         * This is held in the companion, so each successful first-pattern parse overwrites it for
         * all instances.
         */
        private var deviceSpecificCode: String? = null

        // fallback check version
        @JvmStatic
        fun parseVersionFromString(version: String): DeviceVersionHelper {
            // 0: "v2.04(crs.0)b6 2018-08-31 10:11:58"
            // 1: "v2.04(M15.1)C6 2018-05-08 15:24:52"
            var pattern = Pattern.compile("v(\\d+)\\.(\\d+)\\(([^.]*)\\.([^)]*)\\)(.)(\\d+)")
            // Each pattern uses find, so a match may start anywhere in the string and trailing
            // text such as a date is ignored. The first pattern that matches wins.
            var matcher = pattern.matcher(version)
            if (matcher.find()) {

                // A digit run too long for Int makes toIntOrNull return null, and the !! below
                // then throws.
                val major = matcher.group(1).toIntOrNull()
                val minor = matcher.group(2).toIntOrNull()
                deviceSpecificCode = matcher.group(3)//M15
                val tag = matcher.group(5)
                val build = matcher.group(6)
                // For "v2.04(M15.1)C6", group 3 is "M15", group 4 ("1") becomes the revision,
                // group 5 ("C") the tag and group 6 ("6") the build. Patch is fixed at 0.
                val revision = matcher.group(4)
                LogHelper.v("Version: $major.$minor.$tag.$build" +
                        ".0-${revision}")
                return DeviceVersionHelper(
                        major!!,
                        minor!!,
                        tag,
                        build?.toIntOrNull(),
                        "0".toIntOrNull(),
                        revision?.toIntOrNull()
                )
            }
            // helper patterns not really supported!
            // 0:"2.11.R.28034.4-1.1.4" - just copy of helper
            pattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(.)\\.(\\d+)\\.(.)-([^.-]+).*")
            // For "2.11.R.28034.4-1.1.4" this gives tag "R", build 28034, patch "4" and revision
            // "1", because group 6 stops at the next dot or dash. Patch is a single character, so
            // a letter there becomes a null patch.
            matcher = pattern.matcher(version)
            if (matcher.find()) {

                val major = matcher.group(1).toIntOrNull()
                val minor = matcher.group(2).toIntOrNull()
                val tag = matcher.group(3)
                val build = matcher.group(4)
                val patch = matcher.group(5)
                val revision = matcher.group(6)
                LogHelper.v("Version: $major.$minor.$tag.$build" +
                        ".$patch-${revision}")
                return DeviceVersionHelper(
                        major!!,
                        minor!!,
                        tag,
                        build?.toIntOrNull(),
                        patch?.toIntOrNull(),
                        revision?.toIntOrNull()
                )
            }
            // helper patterns not really supported!
            // 0:"2.11.R.24160" - just copy of helper
            pattern = Pattern.compile("(\\d+)\\.(\\d+)\\.([^.]+)\\.(\\d+)")
            // This also matches the start of strings of the previous shape, which is why that
            // shape is tried first. "2.11.R.24160" gives tag "R" and build 24160.
            matcher = pattern.matcher(version)
            if (matcher.find()) {

                val major = matcher.group(1).toIntOrNull()
                val minor = matcher.group(2).toIntOrNull()
                val tag = matcher.group(3)
                val build = matcher.group(4)?.toIntOrNull()
                LogHelper.v("Version: $major.$minor.$tag.$build")
                return DeviceVersionHelper(
                        major!!,
                        minor!!,
                        tag,
                        build
                )
            }


            // 0: "v3.03" - emulator version
            pattern = Pattern.compile("v?(\\d+)\\.(\\d+)")
            // This is the last resort, with an optional leading v: "v3.03" yields 3.3, with tag,
            // build, patch and revision left null.
            matcher = pattern.matcher(version)
            if (matcher.find()) {

                val major = matcher.group(1).toIntOrNull()
                val minor = matcher.group(2)?.toIntOrNull()
                return DeviceVersionHelper(major!!, minor!!)
            }
            LogHelper.e("Wrong Version: $version")
            return DeviceVersionHelper(0, 0)
        }

        @JvmStatic
        fun versionLess(version: DeviceVersionHelper?, majorVersion: Int, minorVersion: Int): Boolean {
            if (version == null) {
                LogHelper.w("Version is null, Can't check.")
                // A missing version counts as older than any threshold.
                return true
            }
            LogHelper.v("Current version: ${version.majorVersion}.${version.minorVersion}" +
                    " compare to $majorVersion.$minorVersion")
            // The threshold has a null tag, so a tagged version with the same major and minor
            // compares greater and is not less. For example, a tagged 2.04 checked against (2, 4)
            // gives false, and against (2, 5) gives true.
            return version < DeviceVersionHelper(majorVersion, minorVersion)
        }
    }
}
