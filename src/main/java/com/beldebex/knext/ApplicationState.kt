/*
 * Tracks open activities in start order so the newest one still open can be found.
 */
package com.beldebex.knext

import com.beldebex.knext.ui.base.IBaseActivity

class ApplicationState {

    private val openedActivity: MutableList<IBaseActivity> = mutableListOf()

    fun onNewActivityStarted(activity: IBaseActivity) {
        openedActivity.add(activity)
    }

    fun onActivityStopped(activity: IBaseActivity) {
        openedActivity.remove(activity)
    }

    /**
     * Returns null when nothing is tracked, else the last added activity not yet removed.
     */
    fun getLastOpenedActivity(): IBaseActivity? = if (openedActivity.size == 0) {
        null
    } else {
        openedActivity[openedActivity.size - 1]
    }

}
