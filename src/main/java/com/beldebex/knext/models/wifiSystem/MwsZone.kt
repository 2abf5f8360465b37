/*
 * Plain value pair of mac and cid strings, both non-null.
 */
package com.beldebex.knext.models.wifiSystem

data class MwsZone (
        val mac: String,
        val cid: String
)
