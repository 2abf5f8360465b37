/*
 * Base Moxy presenter that gives subclasses a shared way to handle Rx stream errors and to manage
 * subscriptions. The defaultErrorListener extensions route an error through defaultErrorProcessing
 * into handleThrowable. That path shows the error on the view state at most once per short window,
 * then hands it to the application's error helper. Subscriptions go into one of two bags: one is
 * cleared when the view detaches or is destroyed, the other only when the presenter itself is
 * destroyed.
 */
package com.beldebex.knext.ui.base

import android.os.Handler
import android.os.Looper
import com.beldebex.api.exceptions.CantGetGumServerException
import com.beldebex.api.exceptions.DeviceOfflineThrowable
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.others.errors.NdmError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeoutException
import moxy.MvpPresenter

abstract class NewBasePresenter<T : IScreen> : MvpPresenter<T>(),
        ServerErrorHelper.ActionsAfterErrorProceed {

    /**
     * Error helper taken from the application dependency graph; handleThrowable delegates the
     * server-side handling of every non-timeout error to it.
     */
    private val serverErrorHelper = KNextApplication.dependencyGraph.errorHelper

    /**
     * Cleared on both detachView and destroyView, so subscriptions added here live only while a
     * view is attached.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Cleared only in onDestroy, for subscriptions that must outlive view detach and reattach.
     */
    private val onDestroyCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Compared against the device-offline hide list, so subclasses can override it to suppress
     * that toast on their screen.
     */
    protected open val errorHandleScreenName: ServerErrorHelper.ErrorHandleScreenName
        get() = ServerErrorHelper.ErrorHandleScreenName.OTHER

    /**
     * Adds a side effect only; the error still reaches downstream subscribers after
     * defaultErrorProcessing runs.
     */
    fun <T> Single<T>.defaultErrorListener(): Single<T> {
        return doOnError(::defaultErrorProcessing)
    }

    fun <T> Observable<T>.defaultErrorListener(): Observable<T> {
        return doOnError(::defaultErrorProcessing)
    }

    fun Completable.defaultErrorListener(): Completable {
        return doOnError(::defaultErrorProcessing)
    }

    /**
     * Open so subclasses can replace the default handling used by all three defaultErrorListener
     * variants.
     */
    open fun defaultErrorProcessing(err: Throwable) {
        handleThrowable(err)
    }

    /**
     * Default callback passed to the error helper; it does nothing unless a subclass overrides it.
     */
    override fun actionsAfterErrorProceed(payloadError: PayloadError?) {

    }

    protected fun addDisposable(disposable: Disposable?) {
        compositeDisposable.add(disposable!!)
    }

    protected fun addOnDestroyDisposable(disposable: Disposable) {
        onDestroyCompositeDisposable.add(disposable)
    }

    @JvmName("addDisposableOf")
    protected fun Disposable.addDisposable() = addDisposable(this)

    @JvmName("addOnDestroyDisposableOf")
    protected fun Disposable.addOnDestroyDisposable() = addOnDestroyDisposable(this)

    protected fun Throwable.handleThrowable() = handleThrowable(this)

    @Suppress("ReplaceSplitPropertyAccessWithDestructuring")
    protected fun handleThrowable(
            error: Throwable,
            actionsAfterErrorProceed: ServerErrorHelper.ActionsAfterErrorProceed = this) {
        // Timeouts are dropped entirely: nothing is shown, printed, or passed to the error helper.
        if (error is TimeoutException) {
            return
        }

        // Only the on-screen display is deduplicated; the stack trace and the error helper still
        // run for repeated errors.
        processWithErrorListAndShowError(error)
        error.printStackTrace()

        // The helper gets the wrapped cause when one exists, otherwise the error itself.
        error.cause?.let {
            serverErrorHelper.handleError(it, actionsAfterErrorProceed)
        } ?: run {
            serverErrorHelper.handleError(error, actionsAfterErrorProceed)
        }
    }

    private val showedErrorList: ArrayList<Pair<Long, Throwable>> = arrayListOf()

    /**
     * Synchronized because doOnError can run on whatever thread emits the error, and the list is
     * shared.
     */
    @Synchronized
    private fun processWithErrorListAndShowError(error: Throwable) {

        // Drop errors shown more than 30 seconds ago
        showedErrorList.listIterator().let { iterator ->
            iterator.forEach { pair: Pair<Long, Throwable> ->
                if (pair.first < System.currentTimeMillis() - 30000) {
                    // Removal goes through the same iterator, which avoids a concurrent
                    // modification during the loop.
                    iterator.remove()
                }
            }
        }

        // Skip the same error if it was already shown within the last 7 seconds
        showedErrorList.any {
            // Two errors match when they have the same class and message. Example: an error shown
            // at t=0 and repeated at t=5s is skipped; at t=8s it is shown again, because the first
            // entry is older than 7 seconds but is not purged until 30.
            it.second.javaClass == error.javaClass && it.second.message == error.message && it.first > System.currentTimeMillis() - 7000
        }.also {
            if (it) {
                return
            }
        }

        // CoAP and session errors show nothing here, yet they are still recorded below, so they
        // also suppress later identical errors.
        when (error) {
            is NdmError -> onUi { viewState.showError(error.textToShow) }
            is CantGetGumServerException -> onUi { viewState.showToast(R.string.error_server_unreachable) }
            is CoAPException,
            is SessionThrowable -> {
            }
            is DeviceOfflineThrowable -> {
                if (!ServerErrorHelper.ErrorHandleScreenName.deviceOfflineErrorHideScreenList().contains(errorHandleScreenName))
                    onUi { viewState.showToast(R.string.activity_applications_item_device_offline) }
            }
            else -> onUi { viewState.showError(error) }
        }

        // Recorded even when nothing was displayed, such as a device-offline error on a hidden
        // screen.
        showedErrorList.add(Pair(System.currentTimeMillis(), error))
    }

    override fun destroyView(view: T) {
        super.destroyView(view)
        compositeDisposable.clear()
    }

    override fun detachView(view: T) {
        super.detachView(view)
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyCompositeDisposable.clear()
    }

    /**
     * viewState commands may be issued from a background thread, so they run inline on the main
     * thread or are posted to its looper.
     */
    private fun onUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke()
        } else {
            Handler(Looper.getMainLooper()).post { block.invoke() }
        }
    }
}
