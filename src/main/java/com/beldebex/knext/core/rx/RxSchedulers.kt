/*
 * Pairs the scheduler for upstream work with the scheduler for delivering results.
 */
package com.beldebex.knext.core.rx

import io.reactivex.Scheduler

data class RxSchedulers(
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler
)
