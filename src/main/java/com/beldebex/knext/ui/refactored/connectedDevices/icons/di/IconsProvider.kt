/*
 * Contract for building an IconsComponent from a selected icon id, a mac and a selection callback.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.di

import com.beldebex.knext.models.service.account.IconModel

interface IconsProvider {
    fun provideIconsComponent(
        selectedIconId: String,
        mac: String,
        onIconSelectListener: (IconModel) -> Unit
    ): IconsComponent
}
