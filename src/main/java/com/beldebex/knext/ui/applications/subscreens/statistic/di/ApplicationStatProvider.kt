/*
 * Lets a holder hand out the statistics subcomponent to the bottom sheet.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.di

interface ApplicationStatProvider {
    fun provideApplicationStatComponent(): ApplicationStatComponent
}
