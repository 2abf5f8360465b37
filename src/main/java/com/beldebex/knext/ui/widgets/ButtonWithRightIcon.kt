/*
 * A horizontal, vertically centred, clickable row that inflates its own text and icon layout and
 * styles it from custom XML attributes. Each of the four constructors calls init. init sets the
 * layout properties, inflates the binding into this view, and then applies the ButtonWithRightIcon
 * styleable values to the icon and text.
 */
package com.beldebex.knext.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ButtonWithRightIconBinding

class ButtonWithRightIcon : LinearLayout {

    private var _binding: ButtonWithRightIconBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        (resources.getDimension(R.dimen.activity_standard_left_right_padding).toInt()).also { padding ->
            this.setPadding(padding, 0, padding, 0)
        }
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        _binding = ButtonWithRightIconBinding.inflate(LayoutInflater.from(context), this, true)

        // Also works with null attrs from the one-argument constructor; every lookup then returns
        // its default.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonWithRightIcon, 0, 0)
        try {
            // -1 marks an absent rightIcon, leaving the layout's own image in place.
            val iconResId = array.getResourceId(R.styleable.ButtonWithRightIcon_rightIcon, -1)
            if (iconResId != -1)
                binding.icon.setImageResource(iconResId)
            // Falls back to colorControlNormal when no tint is given. The != -1 check skips an
            // opaque white tint, since ARGB 0xFFFFFFFF is -1 as an Int.
            val iconColor = array.getColor(R.styleable.ButtonWithRightIcon_rightIconTint, resources.getColor(R.color.colorControlNormal))
            if (iconColor != -1)
                binding.icon.setColorFilter(iconColor)
            val textColor = array.getColorStateList(R.styleable.ButtonWithRightIcon_textColorS)
            if (textColor != null)
                binding.text.setTextColor(textColor)
            val text = array.getString(R.styleable.ButtonWithRightIcon_text)
            text?.let {
                binding.text.text = it
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws; it must not be
            // used afterwards.
            array.recycle()
        }
    }
}
