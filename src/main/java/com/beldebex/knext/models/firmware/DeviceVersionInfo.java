/*
 * Parses firmware version strings in one of four layouts, holds their numeric and text parts,
 * orders versions, and prints them back in a dotted form or a v-prefixed parenthesised form.
 * parseVersionFromString tries the layouts from most to least specific and stops at the first
 * match. The parenthesised layout also stores a code in the static deviceSpecificCode, which every
 * instance shares and which toZyXELString reads later. compareTo defines the ordering that
 * versionLess relies on.
 */
package com.beldebex.knext.models.firmware;

import com.beldebex.knext.helpers.EventHelper;
import com.beldebex.infrastructure.logging.LogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceVersionInfo implements Comparable<DeviceVersionInfo> {
    public Integer majorVersion;
    public Integer minorVersion;
    public String branch;
    public Integer build;

    /**
     * Set only through the six-argument constructor; the other constructors leave patch and
     * revision null.
     */
    public Integer patch;
    public Integer revision;

    /**
     * Shared by all instances: written only when the first pattern matches, and never cleared, so
     * it holds the code from the latest string parsed in that layout.
     */
    public static String deviceSpecificCode;

    /**
     * Returns null for null input or when no layout matches; Matcher.find accepts a match anywhere
     * in the string, so the more specific patterns must be tried first or a longer string would be
     * cut short by a looser one.
     */
    public static DeviceVersionInfo parseVersionFromString(String version) {

        if (version == null)
            return null;

        //v2.04(AND.0)C1
        Pattern pattern = Pattern.compile("v(\\d+)\\.(\\d+)\\(([^.]*)\\.([^)]*)\\)(.)(\\d+)");
        // Example v2.04(AND.0)C1: major 2, minor 4 (Integer.valueOf drops the leading zero), code
        // AND, revision 0, branch C, build 1; the revision text must be digits or Integer.valueOf
        // throws NumberFormatException.
        Matcher matcher = pattern.matcher(version);
        if (matcher.find()) {
            Integer major = Integer.valueOf(matcher.group(1));
            Integer minor = Integer.valueOf(matcher.group(2));
            deviceSpecificCode = matcher.group(3);
            String branch = matcher.group(5);
            String build = matcher.group(6);
            String revision = matcher.group(4);

            LogHelper.v("Version: " + major + "." + minor + "." + branch + "." + build + ".0-" + revision);

            // This layout has no patch field, so patch is fixed at 0.
            return new DeviceVersionInfo(major, minor, branch, Integer.valueOf(build), Integer.valueOf("0"), Integer.valueOf(revision));
        } else {
            //ex.: 2.04.C.6.0-a77693
            pattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(.)\\.(\\d+)\\.(.)-([^.-]+).*");
            // Example 2.04.C.6.0-a77693: major 2, minor 4, branch C, build 6, patch 0; patch is a
            // single character and must be a digit for Integer.valueOf.
            matcher = pattern.matcher(version);
            if (matcher.find()) {
                Integer major = Integer.valueOf(matcher.group(1));
                Integer minor = Integer.valueOf(matcher.group(2));
                String branch = matcher.group(3);
                String build = matcher.group(4);
                String patch = matcher.group(5);
                String revision = matcher.group(6);

                LogHelper.v("Version: " + major + "." + minor + "." + branch + "." + build + "." + patch + "-" + revision);

                // A revision that is not a number, such as the hash a77693, is left null.
                return new DeviceVersionInfo(major, minor, branch, Integer.valueOf(build), Integer.valueOf(patch), revision.matches("\\d+") ? Integer.valueOf(revision) : null);
            } else {
                //ex.: 2.04.C.6
                pattern = Pattern.compile("(\\d+)\\.(\\d+)\\.([^.]+)\\.([^.]+)");
                // Example 2.04.C.6: branch C and build 6, with patch and revision left null; the
                // build text must be digits for Integer.valueOf.
                matcher = pattern.matcher(version);
                if (matcher.find()) {
                    Integer major = Integer.valueOf(matcher.group(1));
                    Integer minor = Integer.valueOf(matcher.group(2));
                    String branch = matcher.group(3);
                    String build = matcher.group(4);

                    LogHelper.v("Version: " + major + "." + minor + "." + branch + "." + build);

                    return new DeviceVersionInfo(major, minor, branch, Integer.valueOf(build));
                } else {
                    pattern = Pattern.compile("v?(\\d+)\\.(\\d+)");
                    // Fallback for a bare major.minor such as v3.10, giving major 3 and minor 10
                    // with every other field null.
                    matcher = pattern.matcher(version);
                    if (matcher.find()) {
                        Integer major = Integer.valueOf(matcher.group(1));
                        Integer minor = Integer.valueOf(matcher.group(2));

                        return new DeviceVersionInfo(major, minor);
                    } else {
                        new EventHelper().logEvent("Wrong version", "version", version);
                        LogHelper.e("Wrong Version: " + version);
                        return null;
                    }
                }
            }
        }
    }

    public DeviceVersionInfo(Integer majorVersion, Integer minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public DeviceVersionInfo(Integer majorVersion, Integer minorVersion, String branch, Integer build, Integer patch, Integer revision) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.branch = branch;
        this.build = build;
        this.patch = patch;
        this.revision = revision;
    }

    public DeviceVersionInfo(Integer majorVersion, Integer minorVersion, String branch, Integer build) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.branch = branch;
        this.build = build;
    }

    /**
     * A null current version counts as less, so callers treat an unknown version as too old. With
     * equal major and minor, the required version's null branch makes compareTo return 0 or 1, so
     * the result is false; for example, 2.04.C.6 against 2.5 is true.
     */
    public static boolean versionLess(DeviceVersionInfo currentVersionInfo, int major, int minor) {
        if (currentVersionInfo == null) {
            LogHelper.w("Version is null, Can't check.");
            return true;
        }

        LogHelper.v("Current version: " + currentVersionInfo.majorVersion + "." + currentVersionInfo.minorVersion + " compare to " + major + "." + minor);

        DeviceVersionInfo requiredVersionInfo = new DeviceVersionInfo(Integer.valueOf(major), Integer.valueOf(minor));

        return currentVersionInfo.compareTo(requiredVersionInfo) < 0;
    }

    @Override
    public String toString() {
        return toCanonicalString();
    }

    /**
     * The minor version is padded to two digits (4 gives 04, 10 stays 10) and must not be null.
     * The six-part form is used only when both patch and revision are set, so 2.04.C.6.0-a77693
     * prints as 2.04.C.6.
     */
    public String toCanonicalString() {

        String minorVersionForUP;

        if (minorVersion >= 10)
            minorVersionForUP = String.valueOf(minorVersion);
        else
            minorVersionForUP = "0" + minorVersion;

        if (patch != null && revision != null) {
            //                   major    minor          branch            build            patch          revision
            return majorVersion + "." + minorVersionForUP + "." + branch + "." + build + "." + patch + "-" + revision;
        } else {
            //                   major    minor            branch              build
            return majorVersion + "." + minorVersionForUP + "." + branch + "." + build;
        }

    }

    /**
     * Uses the shared deviceSpecificCode, not a value of this instance. After parsing
     * v2.04(AND.0)C1 it gives v2.04(AND.0)C1 back; with no code stored, the same version gives
     * v2.04(0)C1.
     */
    public String toZyXELString() {

        String minorVersionForUP;

        if (minorVersion >= 10)
            minorVersionForUP = String.valueOf(minorVersion);
        else
            minorVersionForUP = "0" + minorVersion;

        if (deviceSpecificCode == null) {
            LogHelper.w("Device specific code is NULL");

            if (revision != null)
                return "v" + majorVersion + "." + minorVersionForUP + "(" + revision + ")" + branch + build;
            else
                return "v" + majorVersion + "." + minorVersionForUP + "(" + ")" + branch + build;
        }

        if (revision != null)
            return "v" + majorVersion + "." + minorVersionForUP + "(" + deviceSpecificCode + "." + revision + ")" + branch + build;
        else
            return "v" + majorVersion + "." + minorVersionForUP + "(" + deviceSpecificCode + ")" + branch + build;
    }

    @Override
    public int compareTo(DeviceVersionInfo other) {
        // Both canonical strings are built for the log first, so other and both minor versions
        // must be non-null.
        LogHelper.v("Compare " + this.toCanonicalString() + " with " + other.toCanonicalString());
        // Order: major, minor, branch ignoring case, build, patch, revision. A null branch, patch or
        // revision sorts first; two null branches end the comparison as equal.
        Integer compare = majorVersion.compareTo(other.majorVersion);
        if (compare != 0) return compare;

        compare = minorVersion.compareTo(other.minorVersion);
        if (compare != 0) return compare;

        if(branch == null && other.branch == null) return 0;
        else if(branch == null) return -1;
        else if(other.branch == null) return 1;
        else{
            // Lower-casing makes branch c equal to branch C.
            compare = branch.toLowerCase().compareTo(other.branch.toLowerCase());
            if (compare != 0) return compare;
        }

        // Builds are compared without a null check, so two versions with non-null branches must
        // both have builds.
        compare = build.compareTo(other.build);
        if (compare != 0) return compare;

        // Two null patches end the comparison as equal and skip revision; for example,
        // 2.04.C.6.0-1 against 2.04.C.6 returns 1 because only the other patch is null.
        if(patch == null && other.patch == null) return 0;
        else if(patch == null) return -1;
        else if(other.patch == null) return 1;
        else{
            compare = patch.compareTo(other.patch);
            if (compare != 0) return compare;
        }

        if(revision == null && other.revision == null) return 0;
        else if(revision == null) return -1;
        else if(other.revision == null) return 1;

        compare = revision.compareTo(other.revision);
        if (compare != 0) return compare;

        return 0;
    }
}
