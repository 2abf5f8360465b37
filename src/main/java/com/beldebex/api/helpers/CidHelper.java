/*
 * Process-wide static holder for a cid and a display name; getName falls back to the cid while no
 * name is set.
 */
package com.beldebex.api.helpers;

public class CidHelper {
    private static String cid = "someDummyCid";
    private static String name;

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        CidHelper.cid = cid;
    }

    public static String getName() {
        return name != null ? name : cid;
    }

    public static void setName(String name) {
        CidHelper.name = name;
    }
}
