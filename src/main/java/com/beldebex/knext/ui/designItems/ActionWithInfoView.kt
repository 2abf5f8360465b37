/*
 * Builds a list row from a view binding with a start icon, a name, an end block holding info or
 * error text, an end icon, a right icon and bottom info or error text. setAttributes reads the
 * styled attributes once and sets each part's text, font, tint, visibility and margins, plus the
 * row's minimum height. The public setters then change single parts at runtime. Each text setter
 * shows its own text and hides its partner, while setAttributes can show both texts of a pair at
 * once. Click listeners are passed on to the binding's root.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignActionWithInfoBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class ActionWithInfoView(context: Context, attrs: AttributeSet) : BaseView<DesignActionWithInfoBinding>(context, attrs, R.styleable.ActionWithInfoView) {
    /**
     * Inflated with attachToRoot false, so this call does not add the root to this view.
     */
    override fun getViewBinding(): DesignActionWithInfoBinding = DesignActionWithInfoBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)

        with(binding) {
            // Начальная иконка
            ivIconStart.setImageDrawable(null)
            // getResourceId returns -1 when the attribute is unset, and takeIf keeps only positive
            // ids. Both 0 and -1 become null, which hides the start icon.
            val startIcon = attributes.getResourceId(14, -1).takeIf { it > 0 }
            val isStartIconVisible = startIcon != null

            // The drawable was cleared just before this, so a missing icon leaves no earlier image
            // behind.
            startIcon?.let { ivIconStart.setImageResource(it) }
            // The tint falls back to iconTintNew and is applied even when the icon is hidden.
            val startIconColor = attributes.getResourceId(15, R.color.iconTintNew)
            ivIconStart.imageTintList = ContextCompat.getColorStateList(ivIconStart.context, startIconColor)

            ivIconStart.setVisible(isStartIconVisible)

            // Название
            tvName.apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).marginStart =
                    this.context.resources.getDimensionPixelSize(
                        if (isStartIconVisible) R.dimen.item_margin_end_with_other_item_at_end
                        else R.dimen.item_margin_end
                    )
                text = attributes.getString(16) ?: ""
                // When index 12 is true, the name gets the bold font and the title text size. When
                // it is false nothing is reset, so the layout's own font and size remain.
                if (attributes.getBoolean(12, false)) {
                    typeface = ResourcesCompat.getFont(context, R.font.default_bold)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_title)
                    )
                }
            }

            // Конечный верхний контент
            val endInfoText = attributes.getString(8) ?: ""
            val endErrorText = attributes.getString(3) ?: ""
            // The end container shows if either text is non-empty, and both texts can then be
            // visible together.
            val isEndVisible = endInfoText.isNotEmpty() || endErrorText.isNotEmpty()

            clEnd.setVisible(isEndVisible)

            tvEndInfoText.apply {
                text = endInfoText
                setVisible(endInfoText.isNotEmpty())

                // getFont can return null, and in that case the let leaves the current typeface in
                // place.
                ResourcesCompat.getFont(
                    context,
                    attributes.getResourceId(
                        9,
                        R.font.default_medium
                    ),
                )?.let { typeface = it }
            }
            tvEndErrorText.apply {
                text = endErrorText
                setVisible(endErrorText.isNotEmpty())

                ResourcesCompat.getFont(
                    context,
                    attributes.getResourceId(
                        4,
                        R.font.default_medium
                    ),
                )?.let { typeface = it }
            }

            // Конечная иконка
            val endIcon = attributes.getResourceId(5, -1).takeIf { it > 0 }
            // Positive ids only, as with the start icon. This value also controls the end spacer
            // below.
            val isEndIconVisible = endIcon != null

            ivIconEnd.setImageDrawable(null)

            endIcon?.let { ivIconEnd.setImageResource(it) }
            val endIconColor = attributes.getResourceId(7, R.color.iconTintNew)
            ivIconEnd.imageTintList = ContextCompat.getColorStateList(ivIconEnd.context, endIconColor)

            ivIconEnd.setVisible(isEndIconVisible)

            // Текст внизу
            val bottomInfo = attributes.getString(1) ?: ""
            val bottomError = attributes.getString(0) ?: ""
            // This decides between the two-row and one-row minimum height further down.
            val isBottomVisible = bottomInfo.isNotEmpty() || bottomError.isNotEmpty()

            tvBottomInfo.apply {
                text = bottomInfo
                setVisible(bottomInfo.isNotEmpty())

                ResourcesCompat.getFont(
                    context,
                    attributes.getResourceId(
                        2,
                        R.font.default_regular
                    ),
                )?.let { typeface = it }
            }
            tvBottomError.apply {
                text = bottomError
                setVisible(bottomError.isNotEmpty())
                ResourcesCompat.getFont(
                    context,
                    attributes.getResourceId(
                        10,
                        R.font.default_regular
                    ),
                )?.let { typeface = it }
            }

            // Иконка вправо скрывается флагом; отступ у конца нужен, если она скрыта или есть конечная иконка
            val isRightIconHidden = attributes.getBoolean(6, false)
            // The index 6 flag hides the right icon when true, so the icon is shown by default.
            ivRight.setVisible(isRightIconHidden.not())
            // For example, with the right icon shown and no end icon, the spacer is hidden.
            vEndSpaceSafe.setVisible(isRightIconHidden or isEndIconVisible)

            root.apply {
                (this.layoutParams as FrameLayout.LayoutParams).apply {
                    // A row with any bottom text gets the two-row height, so a later bottom setter
                    // does not change the height.
                    minHeight = root.context.resources.getDimensionPixelSize(
                        if (isBottomVisible) R.dimen.itemHeight_two_row
                        else R.dimen.itemHeight_one_row
                    )
                }
                // Флаг 13 делает элемент некликабельным и фокусируемым
                isClickable = attributes.getBoolean(13, false).not()

                // Below API level O, only clickability follows index 13.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    isFocusable = attributes.getBoolean(13, false)
                }
            }
        }
    }

    /**
     * Shows the info text and hides the error text. Neither the row height nor the end container
     * is recomputed.
     */
    fun setBottomInfoText(info: String) {
        with(binding) {
            tvBottomInfo.text = info
            tvBottomInfo.setVisible(true)
            tvBottomError.setVisible(false)
        }
    }

    /**
     * Same as the string overload, but the text comes from a resource.
     */
    fun setBottomInfoText(@StringRes resId: Int) {
        with(binding) {
            tvBottomInfo.setText(resId)
            tvBottomInfo.setVisible(true)
            tvBottomError.setVisible(false)
        }
    }

    /**
     * Shows the error text and hides the info text. The row height stays as set from the
     * attributes.
     */
    fun setBottomErrorText(error: String) {
        with(binding) {
            tvBottomError.text = error
            tvBottomInfo.setVisible(false)
            tvBottomError.setVisible(true)
        }
    }

    fun setNameText(name: String) {
        with(binding) {
            tvName.text = name
        }
    }

    /**
     * A null icon hides the view. The name's start margin is not adjusted here, unlike in
     * setAttributes.
     */
    fun setStartIcon(@DrawableRes icon: Int?, @ColorRes tintColorResId: Int = R.color.iconTintNew) {
        with(binding) {
            ivIconStart.apply {
                setImageDrawable(null)
                icon?.let(::setImageResource)
                imageTintList = ContextCompat.getColorStateList(context, tintColorResId)
                setVisible(icon != null)
            }
        }
    }

    /**
     * Here the end spacer follows only the icon and ignores the right-icon flag that setAttributes
     * took into account.
     */
    fun setEndIcon(@DrawableRes icon: Int?, @ColorRes tintColorResId: Int = R.color.iconTintNew) {
        with(binding) {
            ivIconEnd.apply {
                setImageDrawable(null)
                icon?.let(::setImageResource)
                imageTintList = ContextCompat.getColorStateList(context, tintColorResId)
            }

            vEndSpaceSafe.setVisible(icon != null)
            ivIconEnd.setVisible(icon != null)
        }
    }

    /**
     * clEnd's visibility is not touched. If the attributes hid it because both end texts were
     * empty, this text stays unseen.
     */
    fun setEndInfoText(info: String) {
        with(binding) {
            tvEndInfoText.text = info
            tvEndInfoText.setVisible(true)
            tvEndErrorText.setVisible(false)
        }
    }

    /**
     * Like setEndInfoText, this relies on clEnd already being visible.
     */
    fun setEndErrorText(error: String) {
        with(binding) {
            tvEndErrorText.text = error
            tvEndInfoText.setVisible(false)
            tvEndErrorText.setVisible(true)
        }
    }

    /**
     * Wraps the lambda in an OnClickListener, so it also ends up on the root.
     */
    fun setClickListener(clickListener: () -> Unit) {
        setOnClickListener { clickListener.invoke() }
    }

    /**
     * Sends every listener to the binding root, where the clickability from index 13 was set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        with(binding) { root.setOnClickListener(l) }
    }
}
