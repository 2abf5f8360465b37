/*
 * Gives callers a PrivateCloudComponent without them knowing who builds or keeps it.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.di

interface PrivateCloudProvider {
    fun provide(): PrivateCloudComponent
}
