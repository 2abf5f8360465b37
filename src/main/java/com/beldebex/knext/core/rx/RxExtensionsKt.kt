/*
 * RxJava 2 helpers: `+=` for CompositeDisposable, single-item sources built from a value, delayed
 * resubscription after completion, and retry after errors. Observable and Flowable retries wait
 * seconds and never give up, while Single and Completable retries wait milliseconds and fail after
 * a set number of attempts.
 */
package com.beldebex.knext.core.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Both defaults are in seconds, because the functions that use them pass TimeUnit.SECONDS.
 */
const val DEFAULT_REPEAT_INTERVAL = 10L
const val DEFAULT_RETRY_INTERVAL = 3L

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Each success delays the completion signal by repeatInterval seconds and then resubscribes, so
 * the result is an endless Flowable of values that only an error ends.
 */
fun <T: Any> Single<T>.repeatDelayed(repeatInterval: Long = DEFAULT_REPEAT_INTERVAL): Flowable<T> {
    return repeatWhen { it.delay(repeatInterval, TimeUnit.SECONDS) }
}

fun <T: Any> Observable<T>.repeatDelayed(repeatInterval: Long = DEFAULT_REPEAT_INTERVAL): Observable<T> {
    return repeatWhen { it.delay(repeatInterval, TimeUnit.SECONDS) }
}

fun <T> T.toSingle(): Single<T> {
    return Single.fromCallable { this }
}

fun <T> T.toFlowable(): Flowable<T> {
    return Flowable.fromCallable { this }
}

fun <T> T.toObservable(): Observable<T> {
    return Observable.fromCallable { this }
}

/**
 * Each error waits retryInterval seconds and then resubscribes, with no cap on the number of
 * attempts.
 */
fun <T> Observable<T>.retryOnError(retryInterval: Long = DEFAULT_RETRY_INTERVAL) : Observable<T> {
    return retryWhen {
        it.flatMap { error -> retryFlowable(error, retryInterval = retryInterval).toObservable() }
    }
}

fun <T> Flowable<T>.retryOnError(retryInterval: Long = DEFAULT_RETRY_INTERVAL) : Flowable<T> {
    return retryWhen {
        it.flatMap { error -> retryFlowable(error, retryInterval = retryInterval) }
    }
}

/**
 * Each error is paired with an attempt number from 1 to repeatTimes, and its stack trace is
 * printed. With repeatTimes = 3, errors 1 and 2 wait retryIntervalMs and then resubscribe, while
 * error 3 becomes a RuntimeException, so at most three subscriptions run.
 */
fun <T> Single<T>.retryOnError(retryIntervalMs: Long = 50, repeatTimes: Int) : Single<T> {
    return retryWhen { it
        .zipWith(Flowable.range(1, repeatTimes), BiFunction<Throwable, Int, Int> { error, integer -> error.printStackTrace(); integer } )
        .flatMap {
            if (it < repeatTimes) {
                Flowable.timer(retryIntervalMs, TimeUnit.MILLISECONDS)
            } else {
                Flowable.error(RuntimeException("Out of repeatTimes:$repeatTimes"))
            }
        }
    }
}

fun Completable.retryOnError(retryIntervalMs: Long = 50, repeatTimes: Int): Completable {
    return this.retryWhen { it
        .zipWith(Flowable.range(1, repeatTimes), BiFunction<Throwable, Int, Int> { error, integer -> error.printStackTrace(); integer } )
        .flatMap {
            if (it < repeatTimes) {
                Flowable.timer(retryIntervalMs, TimeUnit.MILLISECONDS)
            } else {
                Flowable.error(RuntimeException("Out of repeatTimes:$repeatTimes"))
            }
        }
    }
}

/**
 * The retry signal is a timer of retryInterval seconds, or the same error when retryable rejects
 * it.
 */
private fun retryFlowable(error: Throwable?, retryable: (Throwable) -> Boolean = {true}, retryInterval: Long) : Flowable<Long> {
    return if (retryable(error as Throwable)) Flowable.timer(retryInterval, TimeUnit.SECONDS) else Flowable.error(error)
}
