/*
 * Contract for any object that can supply a TechnicalSupportComponent on request.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di

interface TechnicalSupportComponentProvider {
    fun provideTechnicalSupportComponent(): TechnicalSupportComponent
}
