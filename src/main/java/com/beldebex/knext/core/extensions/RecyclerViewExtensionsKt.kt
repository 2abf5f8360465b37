/*
 * Gives a ViewHolder shortcuts to strings, string arrays, colours, drawables and colour state
 * lists, all resolved through its item view's context.
 */
package com.beldebex.knext.core.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int) = itemView.context.getString(resId)
/**
 * The format arguments are spread into the context's formatted getString.
 */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArg: Any?) = itemView.context.getString(resId, *formatArg)

fun RecyclerView.ViewHolder.getStringArray(@ArrayRes resId: Int): Array<String> {
    return itemView.context.resources.getStringArray(resId)
}
fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int) = ContextCompat.getColor(itemView.context, resId)
/**
 * The drawable may be null, unlike the colour state list below.
 */
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(itemView.context, resId)
/**
 * The non-null assertion throws if ContextCompat returns null for the resource.
 */
fun RecyclerView.ViewHolder.getColorStateList(@ColorRes resId: Int): ColorStateList = ContextCompat.getColorStateList(itemView.context, resId)!!
fun RecyclerView.ViewHolder.requireContext(): Context = itemView.context
