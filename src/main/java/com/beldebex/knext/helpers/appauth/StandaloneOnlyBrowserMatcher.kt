/*
 * Lets AppAuth pick only browser descriptors that open standalone, rejecting every Custom Tab
 * descriptor.
 */
package com.beldebex.knext.helpers.appauth

import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserMatcher

object StandaloneOnlyBrowserMatcher : BrowserMatcher {
    override fun matches(descriptor: BrowserDescriptor) = descriptor.useCustomTab.not()
}
