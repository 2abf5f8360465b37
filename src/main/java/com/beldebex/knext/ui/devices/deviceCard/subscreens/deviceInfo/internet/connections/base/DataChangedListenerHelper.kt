/*
 * Attaches "data changed" notifications to form views. The three public overloads turn a lambda,
 * an OnDataChangeListener or a BaseActivityWithSaveLogic into one private routine. That routine
 * chooses the trigger by view type: a click for CheckBox, a checked change for RadioGroup, focus
 * gain for PasswordInput, and a touch release for any other view. When an activity is given, it
 * sets isDataChanged and calls onDataChanged. Each call replaces the view's existing listener of
 * that kind; only the CheckBox path keeps and chains the earlier listener.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic

object DataChangedListenerHelper {
    /**
     * The lambda is wrapped in an OnDataChangeListener so that all paths use one callback type.
     */
    fun addListenerToChange(listener: () -> Unit, view: View?) {
        addListenerToChange(object : OnDataChangeListener {
            override fun onDataChanged() {
                listener()
            }
        }, null, view)
    }

    fun addListenerToChange(listener: OnDataChangeListener, view: View?) {
        addListenerToChange(listener, null, view)
    }

    fun addListenerToChange(fromActivity: BaseActivityWithSaveLogic, view: View?) {
        addListenerToChange(null, fromActivity, view)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun addListenerToChange(onDataChangeListener: OnDataChangeListener?, fromActivity: BaseActivityWithSaveLogic?, view: View?) {

        // A null view does nothing, which lets callers pass unbound optional views.
        if (view == null) return

        if (view is CheckBox) {
            // The old listener must be read before setOnClickListener replaces it. Read
            // afterwards, it would be the new listener, which would then call itself.
            val onClickListener = getOnClickListenerV14(view)
            view.setOnClickListener {
                LogHelper.v("onClick")
                fromActivity?.isDataChanged = true
                fromActivity?.onDataChanged()
                onDataChangeListener?.onDataChanged()
                // The earlier click behaviour runs after the change notification, if one existed.
                onClickListener?.onClick(it)
            }
        } else if (view is RadioGroup) {
            // This replaces any checked-change listener already set on the group.
            view.setOnCheckedChangeListener { _, _ ->
                LogHelper.v("onClick")
                fromActivity?.isDataChanged = true
                fromActivity?.onDataChanged()
                onDataChangeListener?.onDataChanged()
            }
        } else if (view is PasswordInput) {
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    fromActivity?.isDataChanged = true
                    fromActivity?.onDataChanged()
                    onDataChangeListener?.onDataChanged()
                }
            }
        } else {
            // The view is made focusable, and a touch release counts as a change whether or not
            // the value changes.
            view.isFocusable = true
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    LogHelper.v("onTouch view: ${v.javaClass.simpleName}")
                    fromActivity?.isDataChanged = true
                    fromActivity?.onDataChanged()
                    onDataChangeListener?.onDataChanged()
                }
                // Returning false leaves the touch unconsumed, so the view still handles it as
                // usual, for example opening a spinner or placing a cursor.
                false
            }
        }
    }

    // Reads the click listener already set on the view via reflection, so it can be chained
    private fun getOnClickListenerV14(view: View): View.OnClickListener? {
        // Reads the framework's private View.mListenerInfo. When the view has no listeners yet,
        // that holder is null and the result is null.
        try {
            val viewClass = Class.forName("android.view.View")
            val field = viewClass.getDeclaredField("mListenerInfo")
            field.isAccessible = true
            val listenerInfo = field.get(view)

            val clickListenerField = Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener")

            return if (listenerInfo != null) {
                clickListenerField.get(listenerInfo) as View.OnClickListener?
            } else {
                null
            }
        } catch (e: NoSuchFieldException) {
            LogHelper.e("Reflection No Such Field.")
        } catch (e: IllegalAccessException) {
            LogHelper.e("Reflection Illegal Access.")
        } catch (e: ClassNotFoundException) {
            LogHelper.e("Reflection Class Not Found.")
        }

        return null
    }

    /**
     * Callback type used by the first two overloads.
     */
    interface OnDataChangeListener {
        fun onDataChanged()
    }
}
