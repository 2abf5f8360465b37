/*
 * Contract for an object that builds and returns an ApplicationStatComponent on request.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di

interface ApplicationStatProvider {
    fun provideApplicationStatComponent(): ApplicationStatComponent
}
