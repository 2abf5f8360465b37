/*
 * Lets a host hand out the DSL diagnostics subcomponent on request.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di

interface DslDiagnosticsProvider {
    fun provide(): DslDiagnosticsComponent
}
