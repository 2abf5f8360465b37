/*
 * Fragments call this to get the component without knowing its creator.
 */
package com.beldebex.knext.ui.applications.subscreens.di

interface ApplicationsSubscreensProvider {
    fun provide(): ApplicationsSubscreensComponent
}
