/*
 * Contract for building an interface's display name. It depends on the router mode flag and on an
 * optional internet interface.
 */
package com.beldebex.knext.infrastructure.router

import com.beldebex.knext.models.deviceControl.OneInterface

interface IConnectionNameProvider {
    fun getConnectionNameForShow(iFace: OneInterface, routerInAdditionalModeWithoutMws: Boolean, inetIface: OneInterface? = null): String
}
