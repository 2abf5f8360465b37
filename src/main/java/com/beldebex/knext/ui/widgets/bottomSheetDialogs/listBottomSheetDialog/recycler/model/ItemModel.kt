/*
 * A list row's label and its check state, which the owner flips in place.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.recycler.model

data class ItemModel(
    val name: String,
    var isChecked: Boolean,
)
