/*
 * A custom button view built on BaseView whose look comes from a Style chosen once from XML in
 * setAttributes and can be changed later through setButtonStyle. setAttributes also reads the
 * enabled flag, the label, an optional start icon with its tint, and a flag that strips the side
 * margins. That margin flag is only stored while attributes are parsed and is applied later, when
 * the view is attached to a window. Enabled state is mirrored onto the inflated root and the inner
 * button, and click listeners go to the inner button rather than to this view.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnButtonBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class KNButtonView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<DesignKnButtonBinding>(context, attrs, R.styleable.KNButtonView) {

    /**
     * Maps the integer read from the knButtonStyle attribute to a visual style by comparing it
     * with each entry's code.
     */
    enum class Style(val code: Int) {
        SOLID_BLUE(0),
        STROKE_BLUE(1),
        STROKE_RED(2),
        SOLID_BLUE_WITH_ICON(3);

        companion object {
            /**
             * Unknown codes fall back to SOLID_BLUE, so for example a code of 7 yields SOLID_BLUE
             * instead of failing.
             */
            fun getStyleFromCode(code: Int) = entries.firstOrNull { it.code == code } ?: SOLID_BLUE
        }
    }

    /**
     * Passing false for attachToParent means inflate does not add the binding root to this view
     * itself.
     */
    override fun getViewBinding() = DesignKnButtonBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Written in setAttributes and read only in onAttachedToWindow, so changing it has no effect
     * until the next attach.
     */
    private var noMarginsStartEnd = false

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        val currentStyle = Style.getStyleFromCode(attributes.getInt(R.styleable.KNButtonView_knButtonStyle, Style.SOLID_BLUE.code))

        binding.button.apply {
            // The style is applied before the icon block below, so an explicit startIconTint
            // overrides the tint that SOLID_BLUE_WITH_ICON sets here.
            setButtonStyle(currentStyle)
            isEnabled = attributes.getBoolean(R.styleable.KNButtonView_enabled, true)
        }

        noMarginsStartEnd = attributes.getBoolean(R.styleable.KNButtonView_noMarginsStartEnd, false)

        binding.tvText.apply {
            typeface = ResourcesCompat.getFont(context, R.font.default_medium)
            text = attributes.getString(R.styleable.KNButtonView_text).orEmpty()
        }

        binding.acivIcon.apply {
            // -1 marks a missing attribute; the drawable is cleared first so that no stale icon
            // remains when no usable resource id is given.
            val startIcon = attributes.getResourceId(R.styleable.KNButtonView_startIcon, -1)
            setImageDrawable(null)

            if (startIcon > 0) {
                setImageResource(startIcon)
            }

            val iconTint = attributes.getColorStateList(R.styleable.KNButtonView_startIconTint)

            imageTintList = iconTint ?: ContextCompat.getColorStateList(
                context,
                R.color.design_button_blue_icon_color_selector
            )

            // The icon is shown only for SOLID_BLUE_WITH_ICON with a startIcon given;
            // setButtonStyle never touches this visibility, so a later style switch keeps what was
            // decided here.
            setVisible(startIcon != -1 && currentStyle == Style.SOLID_BLUE_WITH_ICON)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (noMarginsStartEnd) {
            // Posting runs the change later on the UI thread instead of inside the attach
            // callback; if the params are not MarginLayoutParams the block does nothing.
            binding.root.post {
                (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Relative and absolute margins are both zeroed so neither start/end nor
                    // left/right values survive, and reassigning layoutParams makes the new
                    // margins take effect.
                    marginStart = 0
                    marginEnd = 0
                    leftMargin = 0
                    rightMargin = 0
                    binding.root.layoutParams = this
                } ?: return@post
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Mirrors the state onto the root and the inner button so their selectors show the
        // disabled look and the button stops handling clicks.
        binding.root.isEnabled = enabled
        binding.button.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        // Reports enabled only when this view, the root and the inner button all are; for example
        // true, true, false gives false.
        return super.isEnabled() && binding.root.isEnabled && binding.button.isEnabled
    }

    fun setText(text: String) {
        binding.tvText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.tvText.setText(textResId)
    }

    /**
     * Changes only the background and text colors, plus the icon tint for SOLID_BLUE_WITH_ICON;
     * the icon's image and visibility stay as they were.
     */
    fun setButtonStyle(style: Style) {
        binding.button.apply {
            when(style) {
                Style.SOLID_BLUE -> {
                    setBackgroundResource(R.drawable.design_button_blue_selector)
                    binding.tvText.setTextColor(ContextCompat.getColorStateList(
                        context,
                        R.color.design_button_blue_text_color_selector
                    ))
                }

                Style.STROKE_BLUE -> {
                    setBackgroundResource(R.drawable.design_button_stroke_blue_selector)
                    binding.tvText.setTextColor(ContextCompat.getColorStateList(
                        context,
                        R.color.design_button_stroke_blue_text_color_selector
                    ))
                }

                Style.STROKE_RED -> {
                    setBackgroundResource(R.drawable.design_button_stroke_red_selector)
                    binding.tvText.setTextColor(ContextCompat.getColorStateList(
                        context,
                        R.color.design_button_stroke_red_text_color_selector
                    ))
                }

                Style.SOLID_BLUE_WITH_ICON -> {
                    setBackgroundResource(R.drawable.design_button_blue_selector)
                    binding.tvText.setTextColor(ContextCompat.getColorStateList(
                        context,
                        R.color.design_button_blue_text_color_selector
                    ))
                    binding.acivIcon.imageTintList = ContextCompat.getColorStateList(
                        binding.acivIcon.context,
                        R.color.design_button_blue_icon_color_selector
                    )
                }
            }
        }
    }

    /**
     * Wraps the lambda in a listener on the inner button, replacing any listener set on it before.
     */
    fun setClickListener(clickListener: () -> Unit) =
        binding.button.setOnClickListener { clickListener.invoke() }

    /**
     * Redirects listeners to the inner button, which receives the touches; passing null clears the
     * button's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }
}
