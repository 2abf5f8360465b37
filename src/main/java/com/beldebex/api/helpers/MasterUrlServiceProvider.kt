/*
 * Supplies the master server URL as a single read-only string.
 */
package com.beldebex.api.helpers

interface MasterUrlServiceProvider {
    val masterServerUrl: String
}
