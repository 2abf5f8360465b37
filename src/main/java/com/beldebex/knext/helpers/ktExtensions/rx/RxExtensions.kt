package com.beldebex.knext.helpers.ktExtensions.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Both intervals are in seconds.
 */
const val DEFAULT_RETRY_INTERVAL = 3L
const val DEFAULT_REPEAT_INTERVAL = 10L

/** Добавление к CompositeDisposable используя '+=' */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) { add(disposable) }


/** Расширение для возможности преобразования любого типа к Single.
 */
fun <T> T.toSingle(): Single<T> = Single.fromCallable { this }

/** Расширение для возможности преобразования любого типа к Flowable.
 */
fun <T> T.toFlowable(): Flowable<T> = Flowable.fromCallable { this }

/** Расширение для возможности преобразования любого типа к Observable.
 */
fun <T> T.toObservable(): Observable<T> = Observable.fromCallable { this }

/** Расширение для повторного выполнения Single с задерживающей логикой.
 *
 * @param repeatInterval интервал повтора в секундах.
 */
fun <T : Any> Single<T>.repeatDelayed(repeatInterval: Long = DEFAULT_REPEAT_INTERVAL) : Flowable<T> {
    // Each completion resubscribes after repeatInterval seconds, so the result never completes by
    // itself. An error still ends it without a repeat.
    return this
        .repeatWhen { it.delay(repeatInterval, TimeUnit.SECONDS) }
}

/** Расширение для повторного выполнения Observable с задерживающей логикой.
 *
 * @param repeatInterval интервал повтора в секундах.
 */
fun <T: Any> Observable<T>.repeatDelayed(repeatInterval: Long = DEFAULT_REPEAT_INTERVAL) : Observable<T> =
        this.repeatWhen { it.delay(repeatInterval, TimeUnit.SECONDS) }


/** Расширение для повторной подписки Observable в случае ошибки с задерживающей логикой.
 *
 * @param retryInterval интервал повтора в секундах.
 */
fun <T: Any> Observable<T>.retryOnError(retryInterval: Long = DEFAULT_RETRY_INTERVAL) : Observable<T> = this
    .retryWhen { err ->
        err.flatMap {
            // Every error is retried, with no limit on attempts.
            retryFlowable(it, { true }, retryInterval)
                .toObservable()
        }
    }

/** Расширение для повторной подписки Single в случае ошибки с задерживающей логикой.
 *
 * @param retryInterval интервал повтора в секундах.
 * @param retryErrorList список ошибок (класс и сообщение), по которым необходимо повторить подписку.
 */
fun <T: Any> Single<T>.retryOnError(retryErrorList: List<Throwable> = emptyList(), retryInterval: Long = DEFAULT_RETRY_INTERVAL) : Single<T> =
        this
                .retryWhen { err ->
                    err.flatMap {
                        // Only errors of exactly the same class with an equal message are retried.
                        // With the default empty list, every error passes through at once.
                        retryFlowable(it, { retryErrorList.any { error -> error.javaClass == it.javaClass && error.message == it.message } }, retryInterval)
                    }
                }

fun <T: Any> Flowable<T>.retryOnError(retryInterval: Long = DEFAULT_RETRY_INTERVAL) : Flowable<T> =
        this
                .retryWhen { err ->
                    err.flatMap {
                        // Every error is retried, with no limit on attempts.
                        retryFlowable(it, retryInterval = retryInterval)
                    }
                }

/** Расширение для повторной подписки Single в случае ошибки
 * не более repeatTimes раз с задержкой между попытками.
 *
 * @param retryIntervalMs интервал повтора в миллисекундах.
 * @param repeatTimes максимальное количество попыток.
 */
fun <T : Any> Single<T>.retryOnError(
        retryIntervalMs: Long = 50,
        repeatTimes: Int
) : Single<T> =
        this
                .retryWhen { e ->
                    e
                            .zipWith(
                                    Flowable.range(1, repeatTimes)
                            ){ err, repeatCount ->
                                err.printStackTrace()
                                // The range caps the count. With repeatTimes = 3, errors 1 and 2
                                // retry after retryIntervalMs, and error 3 fails with a
                                // RuntimeException instead of the source error. repeatTimes = 1
                                // never retries.
                                repeatCount
                            }
                            .flatMap {
                                if(it < repeatTimes)
                                    Flowable.timer(retryIntervalMs, TimeUnit.MILLISECONDS)
                                else
                                    Flowable.error<Long>(
                                        RuntimeException("Out of repeatTimes:$repeatTimes")
                                    )
                            }
                }

fun Completable.retryOnError(
        retryIntervalMs: Long = 50,
        repeatTimes: Int
) : Completable =
        this
                .retryWhen { e ->
                    e
                            .zipWith(
                                    Flowable.range(1, repeatTimes)
                            ){ err, repeatCount ->
                                err.printStackTrace()
                                // Same counting as the Single overload: at most repeatTimes
                                // attempts in total, with every error's stack trace printed.
                                repeatCount
                            }
                            .flatMap {
                                if(it < repeatTimes)
                                    Flowable.timer(retryIntervalMs, TimeUnit.MILLISECONDS)
                                else
                                    Flowable.error<Long>(
                                        RuntimeException("Out of repeatTimes:$repeatTimes")
                                    )
                            }
                }

/**
 * The timer's single item triggers one resubscription. The error branch ends retrying with the
 * original throwable.
 */
private fun retryFlowable(throwable: Throwable, retryable: (Throwable) -> Boolean = { true }, retryInterval: Long) : Flowable<Long> {
    return when (retryable(throwable)) {
        true -> {
            Flowable.timer(retryInterval, TimeUnit.SECONDS)
        }
        false -> {
            Flowable.error(throwable)

        }
    }
}
