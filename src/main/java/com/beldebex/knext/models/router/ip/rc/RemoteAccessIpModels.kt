/*
 * Groups optional remote access settings for the http, telnet and ssh services.
 */
package com.beldebex.knext.models.router.ip.rc

data class RemoteAccessIpModels(
        var http: RemoteAccessIpModel?,
        var telnet: RemoteAccessIpModel?,
        var ssh: RemoteAccessIpModel?
)
