/*
 * Supplies a master server URL and a region code as strings.
 */
package com.beldebex.api.interfaces

interface MasterUrlServiceProvider {
    val masterServerUrl: String
    val regionCode: String
}
