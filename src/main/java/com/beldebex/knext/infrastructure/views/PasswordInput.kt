/*
 * Implements a text field that masks or reveals its text when the user taps an end icon. Each
 * constructor runs init, which reads two icon resources from XML attributes, installs a touch
 * listener, then applies the current state to the icon and the text. isPasswordHidden is the
 * shared state: the listener flips it, then calls updateIcon and updateInputField, which both
 * derive their output from it.
 */
package com.beldebex.knext.infrastructure.views

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.R

class PasswordInput : TextInputEditText {

    companion object {
        /**
         * Marks an absent icon attribute; getResourceId falls back to it, and updateIcon then
         * skips setting a drawable.
         */
        private const val NO_ICON = -1
    }

    private var passwordShownIcon: Int = NO_ICON
    private var passwordHiddenIcon: Int = NO_ICON

    /**
     * Starts true, so a new field masks its text until the first toggle.
     */
    private var isPasswordHidden: Boolean = true


    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(attrs)
    }


    /**
     * Order matters: the icon ids must be read before updateIcon uses them.
     */
    private fun init(attrs: AttributeSet?) {
        extractIconResourcesFromAttributes(attrs)
        initIconVisibilityChangeAlgorithm()
        updateIcon()
        updateInputField()
    }


    private fun extractIconResourcesFromAttributes(attrs: AttributeSet?) {
        val attributesArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PasswordInput,
                0,
                0)
        try {
            passwordShownIcon = attributesArray.getResourceId(R.styleable.PasswordInput_passwordShownIcon, NO_ICON)
            passwordHiddenIcon = attributesArray.getResourceId(R.styleable.PasswordInput_passwordHiddenIcon, NO_ICON)
        } finally {
            // finally makes sure the typed array is recycled even if reading an attribute throws.
            attributesArray.recycle()
        }
    }


    private fun initIconVisibilityChangeAlgorithm() {
        setOnTouchListener(ShowPasswordTouchListener())
    }


    private fun updateIcon() {
        val drawableRes = if (isPasswordHidden) passwordHiddenIcon else passwordShownIcon
        // When the icon for the current state is missing, the end drawable is left as it was.
        if (drawableRes != NO_ICON) {
            val passwordToggleDrawable = resources.getDrawable(drawableRes, null)
            // The tint also shows the state: medium gray while hidden, light blue while shown.
            passwordToggleDrawable.setTint(ContextCompat.getColor(context, if (isPasswordHidden) R.color.base_gray_medium else R.color.base_blue_light))

            setCompoundDrawablesWithIntrinsicBounds(null, null, passwordToggleDrawable, null)
        }
    }


    private fun updateInputField() {
        // Swapping the transformation method re-renders the text, so the cursor end is saved first
        // and restored afterwards.
        val endSelection = selectionEnd

        transformationMethod = if (isPasswordHidden) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()

        setSelection(endSelection)
    }


    private inner class ShowPasswordTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Index 2 is the end drawable; without one, the touch falls through to normal editing.
            val drawable = compoundDrawables[2] ?: return false

            // Touch coordinates are view-local, so compare against the view's own width
            if (event.x >= width - drawable.bounds.width() - 50) {

                // Every event inside the icon area is consumed, ACTION_DOWN included, but the
                // state flips only on ACTION_UP, so one tap toggles once. For example, with width
                // 600 and a 48 px icon, touches at x of 502 or more reach this branch.
                if (event.action == MotionEvent.ACTION_UP) {
                    isPasswordHidden = !isPasswordHidden

                    updateIcon()
                    updateInputField()
                }

                return true
            }

            return false
        }
    }
}
