/*
 * Extension functions that run reactive work on one scheduler and deliver its events on another.
 * composeWith exists for Single, Completable, Observable, Maybe and Flowable and takes both
 * schedulers from an RxSchedulers pair, so each caller chooses them. composeBase exists for
 * Observable, Completable and Single and always uses the IO pool for work and the Android main
 * thread for results.
 */
package com.beldebex.knext.helpers.ktExtensions.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * subscribeOn sets where the upstream source is subscribed and does its work. observeOn then moves
 * every later event to the second scheduler, so operators a caller chains after this call run
 * there.
 */
fun <T> Single<T>.composeWith(rxSchedulers: RxSchedulers): Single<T> =
        this.compose {
            it.subscribeOn(rxSchedulers.subscribeScheduler)
                    .observeOn(rxSchedulers.observeScheduler)
        }

fun Completable.composeWith(rxSchedulers: RxSchedulers): Completable =
        this.compose {
            it.subscribeOn(rxSchedulers.subscribeScheduler)
                    .observeOn(rxSchedulers.observeScheduler)
        }

fun <T> Observable<T>.composeWith(rxSchedulers: RxSchedulers): Observable<T> =
        this.compose {
            it.subscribeOn(rxSchedulers.subscribeScheduler)
                    .observeOn(rxSchedulers.observeScheduler)
        }

fun <T> Maybe<T>.composeWith(rxSchedulers: RxSchedulers): Maybe<T> =
        this.compose {
            it.subscribeOn(rxSchedulers.subscribeScheduler)
                    .observeOn(rxSchedulers.observeScheduler)
        }

fun <T> Flowable<T>.composeWith(rxSchedulers: RxSchedulers): Flowable<T> =
        this.compose {
            it.subscribeOn(rxSchedulers.subscribeScheduler)
                    .observeOn(rxSchedulers.observeScheduler)
        }

/**
 * Same chaining as composeWith, with work on Schedulers.io() and results on the Android main
 * looper, so subscribers may touch views. AndroidSchedulers.mainThread() needs the Android
 * runtime, so plain JVM tests must replace it through the RxAndroid plugins.
 */
fun <T> Observable<T>.composeBase(): Observable<T> =
        this.compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun Completable.composeBase(): Completable =
        this.compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun <T> Single<T>.composeBase(): Single<T> =
        this.compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
