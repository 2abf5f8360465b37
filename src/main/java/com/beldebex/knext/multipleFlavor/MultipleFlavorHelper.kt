/*
 * Works out the store market from the build flavor name and exposes the GMS build flag from
 * BuildConfig.
 */
package com.beldebex.knext.multipleFlavor

import com.beldebex.knext.BuildConfig

object MultipleFlavorHelper {

    enum class MARKET(val nameForShown: String){
        GP("gp"), RUSTORE("rustore"), AG("ag"), UNKNOWN("unknown")
    }

    fun getMarketForBuild(): MARKET {
        // The checks run in order on the lowercased flavor, and the first substring match wins. A
        // flavor containing both "gp" and "ag" maps to GP, and a flavor that matches none gives
        // UNKNOWN.
        return when{
            BuildConfig.FLAVOR.lowercase().contains("gp") -> MARKET.GP
            BuildConfig.FLAVOR.lowercase().contains("rustore") -> MARKET.RUSTORE
            BuildConfig.FLAVOR.lowercase().contains("ag") -> MARKET.AG
            else -> MARKET.UNKNOWN
        }
    }

    fun isGmsVersion(): Boolean = BuildConfig.IS_GMS

}
