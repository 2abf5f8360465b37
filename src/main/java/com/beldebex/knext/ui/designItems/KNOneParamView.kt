/*
 * Shows a single row with a name on the left and a value on the right, plus an optional trailing
 * action icon that defaults to a copy drawable. setAttributes fills the name, configures the icon,
 * then sets the value; a missing name or value becomes an empty string. Listener setters on the
 * icon and on the root switch clickability to match whether the listener is null, and on API 26+
 * they switch focusability too. The free-space overrides report the largest margin plus padding
 * among the visible views at each edge.
 */
package com.beldebex.knext.ui.designItems

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignOneLineParamNameParamValueBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class KNOneParamView(context: Context, attrs: AttributeSet? = null)
    : BaseView<DesignOneLineParamNameParamValueBinding>(context, attrs, R.styleable.KNOneParamView) {

    override fun getViewBinding() =
        DesignOneLineParamNameParamValueBinding
            .inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(a: TypedArray) {
        super.setAttributes(a)
        setText(a.getString(R.styleable.KNOneParamView_text) ?: "")

        setIcon(
            a.getResourceId(R.styleable.KNOneParamView_copyIcon, R.drawable.ic_copy),
            a.getBoolean(R.styleable.KNOneParamView_showActionIcon, false),
            a.getBoolean(R.styleable.KNOneParamView_isActionIconClickable, false)
        )
        setParamValue(a.getString(R.styleable.KNOneParamView_value)?: "")
    }

    fun setIcon(@DrawableRes iconResId: Int, isVisible: Boolean, isClickable: Boolean) {
        binding.root.findViewById<TextView>(R.id.tvIconWord).showIconWord(iconResId)
        binding.ibCopy.apply {
            setImageResource(iconResId)
            // This clickability comes straight from the attribute; a later setOnIconClickListener
            // call replaces it based on the listener.
            this.isClickable = isClickable
            setIconVisibility(isVisible)
        }
    }

    /**
     * While the icon is visible, the value's end margin uses the wider dimension so the value text
     * stays clear of the icon.
     */
    fun setIconVisibility(isVisible: Boolean) {
        binding.ibCopy.setVisible(isVisible)
        (binding.tvValue.layoutParams as ConstraintLayout.LayoutParams).let {
            it.marginEnd = binding.tvValue.context.resources.getDimensionPixelSize(if (isVisible) R.dimen.item_margin_end_with_other_item_at_end else R.dimen.item_margin_end)
        }
    }

    /*********************************************************************************
     *********************************** END ICON ************************************
     ********************************************************************************* */

    /*********************************************************************************
     *********************************** UTILS/GET/SET ********************************
     ********************************************************************************* */

    fun setText(text: String) {
        binding.tvName.text = text
    }

    fun setParamValue(text: String) {
        binding.tvValue.text = text
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnIconClickListener(listener: OnClickListener?) {
        // Clickability is set first. View.setOnClickListener turns clickability back on only for a
        // non-null listener, so a null listener leaves the icon non-clickable.
        setIconClickable(listener != null)
        binding.ibCopy.setOnClickListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setIconClickable(isClickable: Boolean) {
        binding.ibCopy.apply {
            this.isClickable = isClickable
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The int overload of setFocusable exists only from API 26. On older versions
                // focusability is left unchanged, and only clickability follows the flag.
                setFocusable(if (isClickable) View.FOCUSABLE else View.NOT_FOCUSABLE)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnRootClickListener(listener: OnClickListener?) {
        // Same order as for the icon: clickability follows the listener first, then the listener
        // is attached to the root layout.
        setRootClickable(listener != null)
        binding.root.setOnClickListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setRootClickable(isClickable: Boolean) {
        binding.root.apply {
            this.isClickable = isClickable
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                setFocusable(if (isClickable) View.FOCUSABLE else View.NOT_FOCUSABLE)
            }
        }
    }

    /*********************************************************************************
     ****************************** UTILS/GET/SET END ********************************
     ********************************************************************************* */

    var textName: String
        get() = binding.tvName.text.toString()
        set(value) {
            binding.tvName.text = value
        }
    var textValue: String
        get() = binding.tvValue.text.toString()
        set(value) {
            binding.tvValue.text = value
        }

    /**
     * Each visible view contributes its end margin plus its end padding, and the largest value
     * wins. For example, the icon with margin 0 and padding 8 and the value with margin 16 and
     * padding 0 give 16. With both views hidden, the result is 0.
     */
    override fun getEndFreeSpaceInPx(): Int {
        val viewsList = listOf(
            binding.ibCopy,
            binding.tvValue
        )
            .filter { it.visibility == VISIBLE }

        return viewsList
            .map {
                ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                    .plus(it.paddingEnd)
            }
            .maxOrNull() ?: 0
    }

    /**
     * Only the name view is checked, so the result is its start margin plus start padding, or 0
     * when it is not visible.
     */
    override fun getStartFreeSpaceInPx(): Int {
        val viewsList = listOf(
            binding.tvName
        )
            .filter { it.visibility == VISIBLE }

        return viewsList
            .map {
                ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                    .plus(it.paddingStart)
            }
            .maxOrNull() ?: 0
    }
}
