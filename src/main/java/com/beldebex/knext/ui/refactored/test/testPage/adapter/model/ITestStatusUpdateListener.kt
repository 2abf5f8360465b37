/*
 * Receives a test's position whenever that test's status or subtitle changes.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model

interface ITestStatusUpdateListener {
    fun statusUpdate(testPosition: Int)
}
