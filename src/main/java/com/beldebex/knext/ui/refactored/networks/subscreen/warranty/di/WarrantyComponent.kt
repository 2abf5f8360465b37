/*
 * Declares the Dagger subcomponent that injects WarrantyFragment; it is built through its Factory
 * and bound to WarrantyScope.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di

import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment

import dagger.Subcomponent

@WarrantyScope
@Subcomponent
interface WarrantyComponent {

    fun inject(warrantyFragment: WarrantyFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): WarrantyComponent
    }

}
