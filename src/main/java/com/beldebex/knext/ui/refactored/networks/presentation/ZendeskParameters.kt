/*
 * Pairs a help center configuration builder with a request configuration, so the two are passed
 * together.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import zendesk.configurations.Configuration
import zendesk.support.guide.HelpCenterConfiguration

data class ZendeskParameters(
    val builder: HelpCenterConfiguration.Builder,
    val config: Configuration
)
