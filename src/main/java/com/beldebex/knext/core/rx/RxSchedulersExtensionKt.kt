/*
 * Wraps Rx sources so that work is subscribed on one scheduler and results arrive on another. The
 * schedulers come either from a given RxSchedulers pair or are fixed to the IO pool and the
 * Android main thread.
 */
package com.beldebex.knext.core.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * subscribeOn picks where the upstream subscription and work run. observeOn comes after it, so
 * every later signal and every operator chained after this call moves to observeScheduler.
 */
fun <T: Any> Single<T>.composeWith(rxSchedulers: RxSchedulers): Single<T> = compose {
    it.subscribeOn(rxSchedulers.subscribeScheduler)
        .observeOn(rxSchedulers.observeScheduler)
}

fun Completable.composeWith(rxSchedulers: RxSchedulers): Completable = compose {
    it.subscribeOn(rxSchedulers.subscribeScheduler)
    .observeOn(rxSchedulers.observeScheduler)
}

fun <T: Any> Observable<T>.composeWith(rxSchedulers: RxSchedulers): Observable<T> = compose {
    it.subscribeOn(rxSchedulers.subscribeScheduler)
        .observeOn(rxSchedulers.observeScheduler)
}

fun <T: Any> Maybe<T>.composeWith(rxSchedulers: RxSchedulers): Maybe<T> = compose {
    it.subscribeOn(rxSchedulers.subscribeScheduler)
        .observeOn(rxSchedulers.observeScheduler)
}

fun <T: Any> Flowable<T>.composeWith(rxSchedulers: RxSchedulers): Flowable<T> = compose {
    it.subscribeOn(rxSchedulers.subscribeScheduler)
        .observeOn(rxSchedulers.observeScheduler)
}

/**
 * Uses the same order with fixed schedulers and ignores any RxSchedulers, so operators chained
 * after this call run on the Android main thread.
 */
fun <T: Any> Observable<T>.composeBase(): Observable<T> =
    compose {
        it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

fun Completable.composeBase(): Completable =
    compose {
        it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

fun <T: Any> Single<T>.composeBase(): Single<T> =
    compose {
        it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
