/*
 * Attaches a device row holder to its views by looking up the icon, name and info views in the row
 * by id, allowing any of them to be absent. unbind nulls those fields and forgets the holder, so a
 * second unbind throws IllegalStateException.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.beldebex.knext.R

class `AssignDeviceAdapter$DeviceViewHolder_ViewBinding`(target: AssignDeviceAdapter.DeviceViewHolder, source: View) : Unbinder {
    private var target: AssignDeviceAdapter.DeviceViewHolder? = null

    init {
        this.target = target

        target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView::class.java)
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView::class.java)
        target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView::class.java)
    }

    override fun unbind() {
        // Guards against a double unbind, because target is cleared right after this check.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.icon = null
        target.name = null
        target.tvInfo = null
    }
}
