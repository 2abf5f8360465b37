/*
 * Base Moxy presenter that owns two disposable containers and a shared error pipeline.
 * Subscriptions added with addDisposable are cleared when the view detaches or is destroyed, while
 * those added with addOnDestroyDisposable last until the presenter itself is destroyed. Errors
 * that reach handleThrowable, directly or through defaultErrorListener, are first shown to the
 * view at most once per short window and then passed to ServerErrorHelper, which calls back
 * actionsAfterErrorProceed. View calls in this error path run on the main thread, posted there
 * when needed.
 */
package com.beldebex.knext.ui.base

import android.os.Handler
import android.os.Looper
import com.beldebex.api.exceptions.CantGetGumServerException
import com.beldebex.api.exceptions.DeviceOfflineThrowable
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.ServerErrorHelper.ActionsAfterErrorProceed
import com.beldebex.knext.others.errors.NdmError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import moxy.MvpPresenter

abstract class BasePresenter<T : IScreen> : MvpPresenter<T>(), ActionsAfterErrorProceed {

    private val errorHelper : ServerErrorHelper = KNextApplication.dependencyGraph.errorHelper
    private val compositeDisposable = CompositeDisposable()
    private val onDestroyCompositeDisposable = CompositeDisposable()

    protected open val errorHandleScreenName = ServerErrorHelper.ErrorHandleScreenName.OTHER

    /**
     * Adds the shared handling as a side effect; the error still reaches the subscriber.
     */
    fun <T> Single<T>.defaultErrorListener() = doOnError { defaultErrorProcessing(it) }
    fun <T> Observable<T>.defaultErrorListener() = doOnError { defaultErrorProcessing(it) }
    fun Completable.defaultErrorListener() = doOnError { defaultErrorProcessing(it) }

    open fun defaultErrorProcessing(err : Throwable){
        handleThrowable(err)
    }

    /**
     * A null disposable throws on !!. This container is cleared on detachView and destroyView, so
     * these subscriptions end with the view.
     */
    protected fun addDisposable(disposable: Disposable?) {
        compositeDisposable.add(disposable!!)
    }

    protected fun addOnDestroyDisposable(disposable: Disposable?) {
        onDestroyCompositeDisposable.add(disposable!!)
    }

    @JvmName("addOnDestroyDisposableOf")
    protected fun Disposable.addOnDestroyDisposable() = addOnDestroyDisposable(this)

    override fun destroyView(view: T) {
        super.destroyView(view)
        LogHelper.v("destroyView presenter ${this.javaClass.simpleName}")
        compositeDisposable.clear()
    }

    override fun detachView(view: T) {
        super.detachView(view)
        LogHelper.v("detachView presenter ${this.javaClass.simpleName}")
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.v("onDestroy presenter ${this.javaClass.simpleName}")
        onDestroyCompositeDisposable.clear()
    }

    @JvmName("handleThrowableOf")
    fun Throwable.handleThrowable(): Boolean = handleThrowable(this)

    /**
     * Returns false for null without showing anything; otherwise the result comes from the
     * errorHelper delegation.
     */
    fun handleThrowable(error: Throwable?) : Boolean {
        if (error == null) {
            return false
        }

        processWithErrorListAndShowError(error)

        error.printStackTrace()

        return handleThrowable(error, this)
    }

    /**
     * Pairs of timestamp and error for recently shown errors, used to suppress repeats.
     */
    private val showedErrorList = ArrayList<Pair<Long, Throwable>>()

    @Synchronized
    private fun processWithErrorListAndShowError(error: Throwable) {
        val needClearList = showedErrorList.listIterator()
        while (needClearList.hasNext()) {
            val record = needClearList.next()
            // Records older than 30 seconds are dropped, which keeps the list short.
            if (record.first < System.currentTimeMillis() - 30000) {
                needClearList.remove()
            }
        }

        // A repeat is the same exception class with the same message shown within the last 7
        // seconds. Example: a TimeoutException at t=0 is shown, the same one at t=5 s is
        // suppressed, and at t=8 s it is shown again. Suppressed errors are not recorded, so the
        // window counts from the last one shown.
        if (!showedErrorList.any { it.second::class.java == error::class.java && it.second.message == error.message && it.first > System.currentTimeMillis() - 7000 }) {
            when {
                error is NdmError -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        viewState.showError(error.textToShow)
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            viewState.showError(error.textToShow)
                        }
                    }
                }
                error is TimeoutException -> {
                    onUi { viewState.showToast(R.string.error_request_timeout) }
                }
                // Matches a direct CantGetGumServerException, or one wrapped as the cause with an
                // UnknownHostException beneath it. The toast then depends on whether the device
                // reports an internet connection.
                error is CantGetGumServerException ||
                        (error.cause is CantGetGumServerException && error.cause?.cause is UnknownHostException) -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (KNextApplication.instance.isInternetConnected()) {
                            viewState.showToast(R.string.error_server_unreachable)
                        } else {
                            viewState.showToast(R.string.error_no_internet_connection)
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            if (KNextApplication.instance.isInternetConnected()) {
                                viewState.showToast(R.string.error_server_unreachable)
                            } else {
                                viewState.showToast(R.string.error_no_internet_connection)
                            }
                        }
                    }
                }
                // Nothing is shown, but the error is still recorded below and so counts for
                // duplicate suppression.
                error is CoAPException || error is SessionThrowable -> {
                    //ничего не показываем
                }
                error is DeviceOfflineThrowable -> {
                    // Screens in deviceOfflineErrorHideScreenList, selected by overriding
                    // errorHandleScreenName, never get this toast.
                    if(!ServerErrorHelper.ErrorHandleScreenName.deviceOfflineErrorHideScreenList().contains(errorHandleScreenName)) {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewState.showToast(R.string.activity_applications_item_device_offline)
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                viewState.showToast(R.string.activity_applications_item_device_offline)
                            }
                        }
                    }
                }
                else -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        viewState.showError(error)
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            viewState.showError(error)
                        }
                    }
                }
            }
            showedErrorList.add(Pair(System.currentTimeMillis(), error))
        }
    }

    /**
     * Unwraps one level only: for a wrapper whose cause is X, X goes to the helper, and the cause
     * of X is not followed.
     */
    protected open fun handleThrowable(error: Throwable, proceed: ActionsAfterErrorProceed): Boolean {
        return if (error.cause != null) {
            errorHelper.handleError(error.cause!!, proceed)
        } else errorHelper.handleError(error, proceed)
    }

    override fun actionsAfterErrorProceed(payloadError: PayloadError?) {
        // Only these two payload codes hide the loading indicator; for any other code it stays as
        // it is.
        if (payloadError == PayloadError.CODE_2006 || payloadError == PayloadError.CODE_2008)
            onUi { viewState!!.hideLoading() }
    }

    override fun attachView(view: T) {
        // Skips a view that is already attached, so the same view is not attached twice.
        if (attachedViews.contains(view)) {
            return
        }

        super.attachView(view)
    }

    private fun onUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post {
                block()
            }
        }
    }
}
