/*
 * Lets a host hand out a WarrantyComponent without exposing how it is built.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di

interface WarrantyComponentProvider {

    fun provideWarrantyComponent(): WarrantyComponent

}
