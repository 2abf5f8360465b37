/*
 * Reports user edits on form views to a callback, so a screen can tell that its data has changed.
 * The three public overloads differ only in the callback they take: a lambda, an
 * OnDataChangeListener or a BaseActivityWithSaveLogic. A BaseView is wired through its own
 * onDataChangeListener, and any other view goes to the private dispatcher. The dispatcher picks a
 * hook by view type: a click for CompoundButton and KNActionView, a checked change for RadioGroup,
 * gaining focus for PasswordInput, and a touch release for any other view. For the click hooks,
 * the click listener already on the view is read first and still runs after the callbacks.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.designItems.KNActionView

object DataChangedListenerHelper {
    interface OnDataChangeListener {
        fun onDataChanged()
    }

    fun addListenerToChange(listener: () -> Unit, view: View?) {
        if(view is BaseView<*>) {
            view.onDataChangeListener {
                listener()
            }
        } else {
            // The named arguments match only the private dispatcher, not the public listener
            // overload, and fromActivity keeps its null default, so only the lambda is called.
            addListenerToChange(onDataChangeListener = object : OnDataChangeListener {
                override fun onDataChanged() {
                    listener()
                }
            }, view = view)
        }

    }

    fun addListenerToChange(listener: OnDataChangeListener, view: View?) {
        if(view is BaseView<*>) {
            view.onDataChangeListener {
                listener.onDataChanged()
            }
        } else {
            addListenerToChange(onDataChangeListener = listener, fromActivity = null, view = view)
        }
    }

    /**
     * On a BaseView only fromActivity.onDataChanged runs, while every dispatcher hook also sets
     * isDataChanged to true before calling it.
     */
    fun addListenerToChange(fromActivity: BaseActivityWithSaveLogic<*>, view: View?) {
        if(view is BaseView<*>) {
            view.onDataChangeListener {
                fromActivity.onDataChanged()
            }
        } else {
            addListenerToChange(onDataChangeListener = null, fromActivity = fromActivity, view = view)
        }
    }


    private fun addListenerToChange(onDataChangeListener: OnDataChangeListener? = null, fromActivity: BaseActivityWithSaveLogic<*>? = null, view: View?) {
        // A null view gets no hook and raises no error.
        if (view == null)
            return
        if (view is CompoundButton) {
            // The old click listener must be read before setOnClickListener replaces it, otherwise
            // the wrapper would read itself back and call itself on every click.
            val l = getOnClickListenerV14(view)
            view.setOnClickListener { v ->
                LogHelper.v("onClick")
                if (fromActivity != null) {
                    fromActivity.isDataChanged = true
                    fromActivity.onDataChanged()
                }
                onDataChangeListener?.onDataChanged()
                // The earlier listener runs after the change callbacks; l is null when none was
                // set or reflection failed.
                l?.onClick(v)
            }
        } else if (view is RadioGroup) {
            // A RadioGroup holds one checked-change listener, so this one takes the place of any
            // set earlier.
            view.setOnCheckedChangeListener { _, _ ->
                LogHelper.v("onClick")
                if (fromActivity != null) {
                    fromActivity.isDataChanged = true
                    fromActivity.onDataChanged()
                }
                onDataChangeListener?.onDataChanged()
            }
        } else if (view is PasswordInput) {
            view.setOnFocusChangeListener { _,hasFocus ->
                if(hasFocus) {
                    if (fromActivity != null) {
                        fromActivity.isDataChanged = true
                        fromActivity.onDataChanged()
                    }
                    onDataChangeListener?.onDataChanged()
                }
            }
        } else if (view is KNActionView) {
            val l = view.getOnClickListener()
            view.setOnClickListener { v ->
                LogHelper.v( "onClick KNActionView")
                if (fromActivity != null) {
                    fromActivity.isDataChanged = true
                    fromActivity.onDataChanged()
                }
                onDataChangeListener?.onDataChanged()
                l?.onClick(v)
            }
        } else {
            view.isFocusable = true
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    LogHelper.v("onTouch view: ${v.javaClass.simpleName}" )
                    if (fromActivity != null) {
                        fromActivity.isDataChanged = true
                        fromActivity.onDataChanged()
                    }
                    onDataChangeListener?.onDataChanged()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }
        }
    }

    // Reads the click listener already set on the view through reflection
    private fun getOnClickListenerV14(view: View): View.OnClickListener? {
        var result: View.OnClickListener? = null
        try {
            var viewObj: Any? = null
            // View keeps its listeners in a private mListenerInfo holder; when no listener has
            // been set it can be null, viewObj stays null and the result is null.
            var field = Class.forName("android.view.View").getDeclaredField("mListenerInfo")

            if (field != null) {
                field.isAccessible = true
                viewObj = field.get(view)
            }

            field = Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener")
            if (field != null && viewObj != null) {
                result = field.get(viewObj) as View.OnClickListener?
            }
        } catch (ex: NoSuchFieldException) {
            LogHelper.e("Reflection No Such Field.")
        } catch (ex: IllegalAccessException) {
            LogHelper.e("Reflection Illegal Access.")
        } catch (ex: ClassNotFoundException) {
            LogHelper.e("Reflection Class Not Found.")
        } catch (e: java.lang.NullPointerException) {
            LogHelper.w("NullPointerException $e")
        }

        // Any of the caught reflection errors is logged and yields null, so the caller simply has
        // nothing to chain.
        return result
    }
}
