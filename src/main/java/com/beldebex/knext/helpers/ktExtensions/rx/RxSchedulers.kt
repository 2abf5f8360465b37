/*
 * Pairs the scheduler that runs subscription work with the scheduler that delivers results.
 */
package com.beldebex.knext.helpers.ktExtensions.rx

import io.reactivex.Scheduler

data class RxSchedulers(val subscribeScheduler: Scheduler, val observeScheduler: Scheduler)
