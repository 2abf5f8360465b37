/*
 * Lets a host hand out the PrivateCloudComponent that its child screens inject from.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di

interface PrivateCloudProvider {
    fun provide(): PrivateCloudComponent
}
