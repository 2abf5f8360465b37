/*
 * Holds a row's label and a selection flag that can be changed in place.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.recycler.model

data class ItemModel(val name: String, var isChecked: Boolean)
