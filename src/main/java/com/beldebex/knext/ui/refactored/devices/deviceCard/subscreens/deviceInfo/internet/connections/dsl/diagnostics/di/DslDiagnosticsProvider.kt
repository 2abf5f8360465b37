/*
 * Hands out a DslDiagnosticsComponent without exposing how or where it is built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di

interface DslDiagnosticsProvider {
    fun provide(): DslDiagnosticsComponent
}
