/*
 * Supplies an ApplicationsSubscreensComponent to code that needs subscreen dependencies.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.di

interface ApplicationsSubscreensProvider {
    fun provide(): ApplicationsSubscreensComponent
}
