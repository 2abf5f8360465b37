/*
 * Holds a KNSwitch built from the context and passes the checked state to its setChecked.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import com.beldebex.knext.ui.designItems.KNSwitch

open class KNSwitchViewHolder(context: Context) : BaseKNViewHolder<KNSwitch>(KNSwitch(context)) {
    fun setChecked(checked: Boolean) {
        root.setChecked(checked)
    }
}
