/*
 * A divider view with an optional title, an optional description and a line, whose visibility is
 * first derived from XML attributes in setAttributes and adjusted later through the setters. The
 * bottom spacer is computed only while attributes are parsed, so the setters leave it as it was.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnDividerBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class KNDivider(
    context: Context,
    val attrs: AttributeSet? = null
) : BaseView<DesignKnDividerBinding>(context, attrs, R.styleable.KNDivider), IKNTextStyle {

    /**
     * Only delegates to the IKNTextStyle default implementation.
     */
    override fun setStyle(view: TextView, style: IKNTextStyle.InfoTextStyle) {
        super.setStyle(view, style)
    }

    override fun getViewBinding() = DesignKnDividerBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)

        binding.tvText.apply {
            text = attributes.getString(R.styleable.KNDivider_text)
            // Shown only when the attribute yields non-empty text; a missing attribute gives null
            // and hides it.
            setVisible(text.isNullOrEmpty().not())
        }
        binding.tvDescription.apply {
            text = attributes.getString(R.styleable.KNDivider_description)
            setVisible(text.isNullOrEmpty().not())
        }

        // The spacer is visible if either text is; for example a title with no description still
        // shows it.
        binding.vBottomSpace.setVisible(
            binding.tvText.visibility == View.VISIBLE
                    || binding.tvDescription.visibility == View.VISIBLE
        )

        // hideLine defaults to false, so the line is shown unless the attribute asks otherwise.
        binding.vLine.setVisible(attributes.getBoolean(R.styleable.KNDivider_hideLine, false).not())
    }

    fun setText(value: String) {
        binding.tvText.text = value
        // Unlike setTitle, this shows the view even for an empty string.
        binding.tvText.setVisible(true)
    }

    fun getText() = binding.tvText.text.toString()

    fun setTitle(title: String) {
        binding.tvText.apply {
            text = title
            setVisible(title.isNotEmpty())
        }
    }

    fun setDescription(title: String) {
        binding.tvDescription.apply {
            text = title
            setVisible(title.isNotEmpty())
        }
    }

    fun setDescriptionVisibility(visible: Boolean) {
        binding.tvDescription.setVisible(visible)
    }

    fun setLineVisibility(visible: Boolean) {
        binding.vLine.setVisible(visible)
    }
}
