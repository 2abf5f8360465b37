/*
 * Shows one parameter row made of a name, a value and an optional image button. setAttributes
 * fills in the name and the button image, visibility and clickability, and sizes the value's end
 * margin to leave room for a shown button. setParamValue and setOnIconClickListener later change
 * the value text and the button's handling.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignOneLineParamNameParamValueBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class OneLineParamView(context: Context, attrs: AttributeSet) : BaseView<DesignOneLineParamNameParamValueBinding>(context, attrs, R.styleable.OneLineParamView) {
    override fun getViewBinding(): DesignOneLineParamNameParamValueBinding = DesignOneLineParamNameParamValueBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)

        with(binding) {
            // A missing name becomes an empty string.
            tvName.text = attributes.getString(3) ?: ""

            // The button image falls back to ic_copy when index 0 is unset.
            ibCopy.setImageResource(attributes.getResourceId(0, R.drawable.ic_copy))
            val showImgBtn = attributes.getBoolean(2, false)
            ibCopy.setVisible(showImgBtn)
            // Clickability is read apart from visibility, so a shown button can start out
            // non-clickable.
            ibCopy.isClickable = attributes.getBoolean(1, false)

            tvValue.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The wider margin keeps the value clear of the button when the button is
                    // shown.
                    marginEnd = resources.getDimensionPixelSize(
                        if (showImgBtn) R.dimen.item_margin_end_with_other_item_at_end
                        else R.dimen.item_margin_end
                    )
                }
            }
        }
    }

    /**
     * Only the text changes; the margin and button state stay as the attributes set them.
     */
    fun setParamValue(value: String) {
        with(binding) {
            tvValue.text = value
        }
    }

    fun setOnIconClickListener(clickListener: () -> Unit) {
        with(binding) {
            // Setting a click listener makes an Android view clickable, so this overrides a false
            // read from index 1.
            ibCopy.setOnClickListener { clickListener.invoke() }
        }
    }

}
