/*
 * Implements a unidirectional base view model. Actions sent through dispatch reach handleAction,
 * which subclasses use to publish state changes. Those changes are merged with a subclass-provided
 * stream and reduced one at a time into the state on a dedicated single thread. Each state is then
 * mapped to a UI model, throttled and posted to LiveData. Both streams are bound only when the
 * model LiveData first becomes active, so items pushed earlier wait in the unicast subjects until
 * then. One-shot events use a separate SingleLiveEvent, and onCleared disposes subscriptions,
 * stops the reducer thread and cancels coroutines.
 */
package com.beldebex.knext.core.arch.mvi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.core.arch.SingleLiveEvent
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.helpers.ktExtensions.rx.composeWith
import com.beldebex.knext.helpers.ktExtensions.rx.plusAssign
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.UnicastSubject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class MVIViewModel<A : MVIAction, C : MVIStateChange, S : MVIState, M : MVIUIModel>(
    protected val schedulers: RxSchedulers,
    private val reducer: MVIReducer<S, C>,
    private val stateToModelMapper: StateToModelMapper<S, M>,
    protected val savedStateHandler: SavedStateHandler<S>? = null
) : ViewModel(), CoroutineScope {

    /**
     * Read once, inside bindChanges, so it must be set before the first observer attaches; when
     * true the reducer runs on the calling thread through the trampoline scheduler.
     */
    var isTestMode: Boolean = false

    private val modelName = javaClass.simpleName

    private val model: MutableLiveData<M> = object : MutableLiveData<M>() {

        // onActive fires on every inactive-to-active transition, so this flag is what keeps the
        // streams from being bound more than once.
        private var hasObserverBeenAttached: Boolean = false

        override fun onActive() {
            val isFirstTimeActive = !hasObserverBeenAttached
            // True only when a handler exists and reports an earlier creation; it is computed
            // before markAsCreated below so that the first activation after recreation still sees
            // true.
            val isRecreated = savedStateHandler != null && !savedStateHandler.isFirstTimeCreated()

            if (!hasObserverBeenAttached) {
                (if (isRecreated) "observer attached after recreation"
                else "observer attached first time")
                    .also { LogHelper.d("$modelName: $it") }
                hasObserverBeenAttached = true
            } else {
                LogHelper.d("$modelName: observer attached not first time")
            }
            onObserverActive(isFirstTimeActive, isRecreated)

            // Streams are bound only once, when the first observer attaches
            if (isFirstTimeActive) {
                savedStateHandler?.markAsCreated()

                bindChanges()
                bindActions()
            }
        }

        override fun onInactive() {
            LogHelper.d("$modelName: observer detached")
            onObserverInactive()
            // Saves the latest reduced state each time the last observer goes away, so a recreated
            // view model can restore it.
            savedStateHandler?.writeState(state)
        }

        override fun setValue(value: M) {
            // getValue still returns the previous model here, so the hook receives old and new
            // models before the new one is stored.
            onSetModel(getValue(), value)
            super.setValue(value)
        }

    }

    /**
     * UnicastSubject accepts a single subscriber and buffers anything emitted before it
     * subscribes, so dispatch and publishChange work before binding and nothing is lost.
     */
    private val changes = UnicastSubject.create<C>()
    private val actions = UnicastSubject.create<A>()

    protected val disposables = CompositeDisposable()

    /**
     * Stays null in test mode; it is kept only so onCleared can shut the reducer thread down.
     */
    private var reducerExecutor: ExecutorService? = null

    /**
     * Read and replaced by the reducer step in bindChanges; subclasses supply the storage and the
     * initial value.
     */
    protected abstract var state: S
    protected abstract fun provideChangesObservable(): Observable<C>

    fun dispatch(action: A) {
        LogHelper.d("$modelName: Received action: ${action.log()}")
        actions.onNext(action)
    }

    protected open fun publishChange(change: C) {
        changes.onNext(change)
    }

    protected open fun onSetModel(oldModel: M?, newModel: M) = Unit
    protected open fun onUpdateState(oldState: S, newState: S) = Unit
    protected open fun onObserverActive(firstTime: Boolean, isRecreated: Boolean) = Unit
    protected open fun onObserverInactive() = Unit

    val observableModel: LiveData<M> = model

    private val event = object : SingleLiveEvent<MVIUIEvent>() {
        override fun setValue(t: MVIUIEvent?) {
            t?.let {
                if (it.isLoggable()) LogHelper.d("$modelName: event created: ${it.log()}")
            }
            super.setValue(t)
        }
    }
    val observableEvent: LiveData<MVIUIEvent> = event

    protected fun publishEvent(event: MVIUIEvent) {
        this.event.value = event
    }

    init {
        LogHelper.d(
            "$modelName: " + when (savedStateHandler) {
                null -> "viewModel created (without state saving)"
                else -> if (savedStateHandler.isFirstTimeCreated()) "viewModel created" else "viewModel recreated"
            }
        )
    }

    private fun bindChanges() {
        val scheduler = if (isTestMode) Schedulers.trampoline()
        else Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "${REDUCER_THREAD_NAME}_$modelName") }.also { reducerExecutor = it })

        // startWith emits the current state first, so the UI gets a model even with no changes;
        // throttleLast then keeps only the last model per 50 ms window, for example five changes
        // arriving within 30 ms yield one model.
        disposables += changes
            .mergeWith(provideChangesObservable())
            .observeOn(scheduler)
            .map { change ->
                val newState = reducer.reduce(state, change)
                // Captured after reduce so the two can be compared; a reducer returning an equal
                // state skips onUpdateState, but the model is still mapped and emitted.
                val oldState = state
                state = newState
                if (oldState != newState) onUpdateState(oldState, newState)
                newState
            }
            .startWith(state)
            .observeOn(scheduler)
            .map { stateToModelMapper.mapStateToModel(it) }
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .composeWith(schedulers)
            .doOnTerminate { LogHelper.e("Changes observable terminated! $modelName") }
            .subscribe({
                model.value = it
            }, {
                onError(it)
            })
    }

    private fun bindActions() {
        // Exceptions thrown by handleAction are caught per action and reported, so one failing
        // action does not terminate the action stream.
        disposables += actions
            .doOnNext { try { handleAction(it) } catch (e: Exception) { onError(e) } }
            .doOnError { onError(it) }
            .retry()
            .subscribe()
    }

    protected abstract fun handleAction(action: A)

    /**
     * Every failure path in this class ends here; subclasses choose the screen reported to the
     * error helper by overriding errorHandleScreenName.
     */
    fun onError(error: Throwable) {
        error.printStackTrace()

        KNextApplication.dependencyGraph.errorHelper
                .handleError(error, errorHandleScreenName = errorHandleScreenName)
    }

    protected open val errorHandleScreenName = ServerErrorHelper.ErrorHandleScreenName.OTHER

    override fun onCleared() {
        LogHelper.d("$modelName: viewModel destroyed")
        disposables.clear()
        // Lets the single reducer thread end; cancel() below cancels the job in coroutineContext
        // and so every coroutine launched in this scope.
        reducerExecutor?.shutdown()
        cancel()
    }

    /**
     * These helpers apply the shared schedulers, send errors to onError and add the subscription
     * to disposables, so it is disposed in onCleared.
     */
    protected fun <T> Single<T>.onSuccess(doOnSuccess: (T) -> Unit) {
        disposables += composeWith(schedulers).subscribe({
            doOnSuccess(it)
        }, {
            onError(it)
        })
    }

    protected fun <T> Observable<T>.onNext(doOnNext: (T) -> Unit) {
        disposables += composeWith(schedulers).subscribe({
            doOnNext(it)
        }, {
            onError(it)
        })
    }

    protected fun <T> Flowable<T>.onNext(doOnNext: (T) -> Unit) {
        disposables += composeWith(schedulers).subscribe({
            doOnNext(it)
        }, {
            onError(it)
        })
    }

    protected fun Completable.onCompleted(doOnCompleted: () -> Unit) {
        disposables += composeWith(schedulers).subscribe({
            doOnCompleted()
        }, {
            onError(it)
        })
    }

    companion object {
        private const val REDUCER_THREAD_NAME = "MVIReducerThread"
    }

    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings, and the handler
     * routes uncaught failures to onError.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, throwable -> onError(throwable) }
}
