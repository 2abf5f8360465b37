/*
 * Callback that tells the list which test position changed its status.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model

interface ITestStatusUpdateListener {
    fun statusUpdate(testPosition: Int)
}
