/*
 * Checks local discovery by taking the first list that deviceManager.discoverAllRouters emits
 * within timerTime seconds. Each item's cid is stored in findCidList and the count is shown in
 * subtitle, while an error or timeout shows its message instead. Both outcomes set status and
 * notify the listener with this row's position.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class Discovery(override var position: Int,
                override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                private val deviceManager: DeviceManager) : IOneTestModel() {
    override val title: String
        get() = "${position + 1}. Discover local clients"
    override var subtitle: String = ""
        private set
    override var status: Boolean? = null
        private set

    private var completable: Completable? = null

    /**
     * Cleared at the start of each update and then filled in list order, so it holds only the
     * latest run's results; duplicate cids are kept.
     */
    val findCidList = mutableListOf<String>()

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        findCidList.clear()
        status = null
        return deviceManager.discoverAllRouters()
            .firstElement()
            .toObservable()
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnNext {
                it.forEach { item ->
                    findCidList.add(item.cid)
                }
                // For example, a list of three items gives "find 3 device".
                subtitle = "find ${it.size} device"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()
            .apply { completable = this }
    }
}
