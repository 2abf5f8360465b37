/*
 * Shows a line of info text with an optional trailing icon, set up from XML attributes and changed
 * later through setters. setAttributes applies the attributes to the text in a fixed order: size,
 * text (optionally parsed as HTML), style, colour, link handling. It then configures the end icon.
 * The text and the icon each take their own click listener, and setting one also switches
 * clickability, focusability and a selector background. The error and warning helpers replace the
 * text and then apply a style through IKNTextStyle. The icon button and tvIconWord are shown or
 * hidden together, and the text's end margin changes with them.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignInfoBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class KNInfo(context: Context, val attrs: AttributeSet? = null) :
    BaseView<DesignInfoBinding>(context, attrs, R.styleable.KNInfo), IKNTextStyle {

    override fun getViewBinding() = DesignInfoBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(a: TypedArray) {
        super.setAttributes(a)
        binding.tvText.apply {
            // Подключение размера текста
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.KNInfo_textSize, resources.getDimension(R.dimen.textSize_value_info))
            )

            // Установка текста
            a.getString(R.styleable.KNInfo_text)?.let {
                // The string is parsed as HTML only when textFromHtml is true; otherwise the raw
                // attribute string is shown as is, with tags left visible.
                text = if (a.getBoolean(R.styleable.KNInfo_textFromHtml, false)) {
                    // The overload that takes a mode flag exists only from API 24, so older
                    // devices fall back to the single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    else Html.fromHtml(it)
                } else it
            }

            // Подключение стиля текста
            setStyle(
                this,
                IKNTextStyle.InfoTextStyle.getINKTextStyleFromAttrCode(
                    a.getInt(R.styleable.KNInfo_textStyle, 0)
                )
            )

            // Подключение цвета текста
            a.getColorStateList(R.styleable.KNInfo_textColor)?.let { setTextColor(it) }

            // Without a link movement method, URL spans from HTML anchors or Linkify are drawn as
            // links but do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()

            if (a.getBoolean(R.styleable.KNInfo_autoLinkAll, false)) {
                // Linkify drops the URL spans the text already has, so the HTML anchors are put back after it.
                val anchors = (text as? Spanned)?.let { s ->
                    s.getSpans(0, s.length, URLSpan::class.java).map { Triple(it, s.getSpanStart(it), s.getSpanEnd(it)) }
                }
                Linkify.addLinks(this, Linkify.ALL)
                // Linkify only adds spans and never changes characters, so the offsets recorded
                // before it still point at the same words. If the text is not Spannable, the
                // anchors are not restored.
                anchors?.forEach { (span, start, end) ->
                    (text as? Spannable)?.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // переменные иконки
        val endIcon = a.getResourceId(R.styleable.KNInfo_endIcon, R.drawable.ic_help_new_svg)
        // The icon stays hidden unless the attribute is set, even though a default drawable is
        // always loaded.
        val showEndIcon = a.getBoolean(R.styleable.KNInfo_showEndIcon, false)

        // обработка цвета иконки
        val _colorSelector = a.getColorStateList(R.styleable.KNInfo_endIconTint) ?: ContextCompat.getColorStateList(context, R.color.iconTintNew)

        // Установка иконки
        setEndIcon(
            iconResId = endIcon,
            isVisible = showEndIcon,
            tintColor = _colorSelector
        )
    }

    /**
     * A null listener makes the text non-clickable and non-focusable and clears its background
     * (resource 0), so the pressed-state selector appears only while a listener exists.
     */
    fun setOnTextClickListener(listener: OnClickListener?) {
        binding.tvText.apply {
            setOnClickListener(listener)
            isClickable = listener != null
            isFocusable = listener != null
            if (listener != null) setBackgroundResource(R.drawable.design_element_selector)
            else setBackgroundResource(0)
        }
    }

    /**
     * Works like setOnTextClickListener but on the icon button, with the icon-sized selector
     * background.
     */
    fun setOnEndIconClickListener(listener: OnClickListener?) {
        binding.ibEndIcon.apply {
            setOnClickListener(listener)
            isClickable = listener != null
            isFocusable = listener != null
            if (listener != null) setBackgroundResource(R.drawable.design_icon_element_selector)
            else setBackgroundResource(0)
        }
    }

    /**
     * Clicks set on the whole view go to the text only, so the end icon keeps its own separate
     * listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) = setOnTextClickListener(listener)

    /*********************************************************************************
     *********************************** END ICON ************************************
     ********************************************************************************* */

    fun setEndIcon(@DrawableRes iconResId: Int, isVisible: Boolean, tintColor: ColorStateList?) {
        // tvIconWord is looked up on the root and receives the same drawable id as the button, so
        // both describe the same icon.
        binding.root.findViewById<TextView>(R.id.tvIconWord).showIconWord(iconResId)
        binding.ibEndIcon.apply {
            setImageResource(iconResId)
            imageTintList = tintColor
            setEndIconVisibility(isVisible)
        }
    }

    /**
     * Hides or shows the button and tvIconWord together. The text's end margin is widened while
     * they are visible, so the text does not run under the icon.
     */
    fun setEndIconVisibility(isVisible: Boolean) {
        binding.ibEndIcon.setVisible(isVisible)
        binding.root.findViewById<View>(R.id.tvIconWord).setVisible(isVisible)
        (binding.tvText.layoutParams as ConstraintLayout.LayoutParams).let {
            it.marginEnd = binding.tvText.context.resources.getDimensionPixelSize(if (isVisible) R.dimen.item_margin_end_with_other_item_at_end else R.dimen.item_margin_end)
        }
    }

    /*********************************************************************************
     ********************************** UTILS/GET/SET ********************************
     ********************************************************************************* */

    fun setText(@StringRes textResId: Int) {
        binding.tvText.setText(textResId)
    }

    fun setText(styledText: CharSequence) {
        binding.tvText.text = styledText
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.tvText.setTextColor(textColor)
    }

    /**
     * Goes through the text property, so the error is set as plain text and any earlier HTML or
     * link spans are replaced.
     */
    fun setError(error: String) {
        text = error
        setStyle(binding.tvText, IKNTextStyle.InfoTextStyle.ERROR)
    }

    fun setError(@StringRes errorResId: Int) {
        setText(errorResId)
        setStyle(binding.tvText, IKNTextStyle.InfoTextStyle.ERROR)
    }

    fun setWarning(@StringRes errorResId: Int) {
        setText(errorResId)
        setStyle(binding.tvText, IKNTextStyle.InfoTextStyle.WARNING)
    }

    fun setWarning(error: String) {
        text = error
        setStyle(binding.tvText, IKNTextStyle.InfoTextStyle.WARNING)
    }

    /**
     * Reading returns toString(), which drops spans, so reading and then writing the value back
     * loses HTML formatting and links.
     */
    var text: String
        get() = binding.tvText.text.toString()
        set(value) = binding.tvText.setText(value)

    var typeface: Typeface?
        get() = binding.tvText.typeface
        set(value) {
            binding.tvText.typeface = value
        }
}
