/*
 * Dagger subcomponent for the icon dialog, scoped with SubScreen: its factory binds the selected
 * icon id, the mac and the selection callback under named qualifiers, and inject fills
 * IconsFragmentDialog's members.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.di

import com.beldebex.knext.core.di.SubScreen
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@SubScreen
@Subcomponent
interface IconsComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @Named("selectedIcon") selectedIcon: String,
            @BindsInstance @Named("mac") mac: String,
            @BindsInstance @Named("onIconSelectListener") onIconSelectListener: (IconModel) -> Unit
        ) : IconsComponent
    }

    fun inject(target: IconsFragmentDialog)
}
