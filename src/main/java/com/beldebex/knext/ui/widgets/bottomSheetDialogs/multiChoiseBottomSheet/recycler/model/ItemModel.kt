/*
 * Holds one row's label and a check flag that can be changed in place.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.recycler.model

data class ItemModel(val name: String, var isChecked: Boolean)
