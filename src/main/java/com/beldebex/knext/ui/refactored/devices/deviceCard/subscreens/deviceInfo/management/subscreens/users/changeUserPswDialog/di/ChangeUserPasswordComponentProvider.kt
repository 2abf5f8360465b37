/*
 * Hands out a built ChangeUserPasswordComponent without exposing how it is assembled.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di

interface ChangeUserPasswordComponentProvider {
    fun provide(): ChangeUserPasswordComponent
}
