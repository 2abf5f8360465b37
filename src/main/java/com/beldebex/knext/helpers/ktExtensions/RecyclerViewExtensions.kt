/*
 * ViewHolder shortcuts that read strings, string arrays, colors and drawables through the context
 * of itemView, so adapters can load resources without holding a Context.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = itemView.context.getString(resId)
/**
 * The vararg is spread so that the format arguments reach getString as separate values.
 */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArg: Any): String = itemView.context.getString(resId, *formatArg)
fun RecyclerView.ViewHolder.getStringArray(@ArrayRes resId: Int): Array<String> = itemView.context.resources.getStringArray(resId)
fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int) = ContextCompat.getColor(itemView.context, resId)
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(itemView.context, resId)
/**
 * The !! turns a null result from ContextCompat into a NullPointerException rather than a nullable
 * return.
 */
fun RecyclerView.ViewHolder.getColorStateList(@ColorRes resId: Int): ColorStateList = ContextCompat.getColorStateList(itemView.context, resId)!!
fun RecyclerView.ViewHolder.requireContext(): Context = itemView.context
