/*
 * Base RecyclerView holder that keeps a view binding over the item's root view and can forward
 * clicks to a listener given at construction, along with the item's adapter position. Subclasses
 * read strings and colours through the item view's context.
 */
package com.beldebex.knext.ui.base.recyclerView

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRVViewHolder<VB: ViewBinding>: RecyclerView.ViewHolder {

    private var _binding: VB

    val binding get() = _binding

    private var clickListener: ((View, Int) -> Unit)? = null

    constructor(binding: VB): super(binding.root) {
        _binding = binding
    }

    constructor(binding: VB, clickListener: (View, Int) -> Unit):
            super(binding.root) {
        _binding = binding
        this.clickListener = clickListener
    }


    protected fun getString(@StringRes resId: Int): String {
        return itemView.context.getString(resId)
    }

    protected fun getString(@StringRes resId: Int, vararg args: Any): String {
        return itemView.context.getString(resId, *args)
    }

    protected fun getColor(@ColorRes resId: Int): Int {
        return itemView.context.resources.getColor(resId)
    }

    /**
     * Does nothing when the holder was built without a listener. The position is read when the
     * click happens, so it reflects moves made after binding.
     */
    protected fun onClick(view: View){
        clickListener?.invoke(view, adapterPosition)
    }

}
