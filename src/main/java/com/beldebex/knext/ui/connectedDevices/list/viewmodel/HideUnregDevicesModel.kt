/*
 * Immutable value with a single checked flag, compared by value.
 */
package com.beldebex.knext.ui.connectedDevices.list.viewmodel

data class HideUnregDevicesModel(val isChecked: Boolean)
