/*
 * The Dagger component: inject fills Coala's fields, and provideCurveRepository hands out the
 * module's one key repository.
 */
package com.beldebex.coala.di

import com.beldebex.coala.Coala
import com.beldebex.coala.crypto.CurveRepository
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CoalaModule::class])
interface CoalaComponent {
    fun provideCurveRepository(): CurveRepository

    fun inject(coala: Coala)
}
