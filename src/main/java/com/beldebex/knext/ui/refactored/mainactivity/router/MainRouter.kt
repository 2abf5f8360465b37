/*
 * Navigation contract for the main activity; omitting the start action sends StartAction.Default.
 */
package com.beldebex.knext.ui.refactored.mainactivity.router

import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

interface MainRouter {

    fun openAuthorizedFlow(startAction: MainActivity.Companion.StartAction = MainActivity.Companion.StartAction.Default)

    fun exit()
}
