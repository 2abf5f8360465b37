/*
 * Builds a single row item from styleable attributes: a start icon and name, an end block of info
 * or error text, an end icon with a word under it, an end arrow, and a bottom line that shows info
 * text, error text or a progress bar. setAttributes reads the attributes and sets up the children.
 * The later setters each change one part and then rerun the shared visibility and height steps, so
 * the bottom area and the minimum height follow the current texts. The spacer vEndSpaceSafe
 * follows the end arrow and end icon, and clicks, focus and the selector background are set
 * together on the binding root. The bottom info text is saved and restored through the base
 * class's saved-state bundle.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnActionViewBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.helpers.picasso.CircularTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

/**
 * setAttributes reads the attributes through the KNActionView_* indices, which belong to the
 * styleable passed here to the base constructor.
 */
class KNActionView(context: Context, val attrs: AttributeSet? = null) : BaseView<DesignKnActionViewBinding>(context, attrs, R.styleable.KNActionView) {

    /**
     * With attachToRoot set to false, inflate itself does not add the returned root to this view.
     */
    override fun getViewBinding(): DesignKnActionViewBinding =
        DesignKnActionViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Read once in setAttributes. manageBottomInfoFieldsVisibility shows the progress bar only
     * when this is true and both bottom texts are empty.
     */
    private var bottomInfoProgressBarShow: Boolean = false

    /**
     * super runs first. The order of the later steps matters: the start icon's visibility must be
     * set before the name margin is chosen, the bottom visibility before the height, and both end
     * flags before the end spacer.
     */
    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        bottomInfoProgressBarShow = attributes.getBoolean(R.styleable.KNActionView_bottomInfoProgressBarShow, false)

        //Start item
        binding.ivIconStart.apply {
            // The drawable is cleared first so that a missing attribute leaves no old image.
            // getResourceId defaults to -1, and takeIf rejects both -1 and 0.
            setImageDrawable(null)
            val startIconIsVisible = attributes.getResourceId(R.styleable.KNActionView_startIcon, -1).takeIf { it > 0 }?.let { iconImageResId ->
                setImageResource(iconImageResId)
                true
            } ?: false
            // Without a startIconTint attribute, the tint falls back to R.color.iconTintNew.
            imageTintList = attributes.getColorStateList(R.styleable.KNActionView_startIconTint) ?:
                    ContextCompat.getColorStateList(context, R.color.iconTintNew)
            setVisible(startIconIsVisible)
        }
        binding.tvName.apply {
            // This reads ivIconStart.visibility, so it must come after the start icon's setVisible
            // above.
            setNamePaddingDependingStartIconVisibility()
            text = attributes.getString(R.styleable.KNActionView_text) ?: ""
            attributes.getColorStateList(R.styleable.KNActionView_textColor)?.let {
                setTextColor(it)
            }
            // The title style wins, so nameTextFontFamily is ignored whenever nameTextIsTitleStyle
            // is true.
            if (attributes.getBoolean(R.styleable.KNActionView_nameTextIsTitleStyle, false)){
                setTitleStyle()
            } else {
                setTypeface(
                    ResourcesCompat.getFont(context, attributes.getResourceId(
                        R.styleable.KNActionView_nameTextFontFamily,
                        R.font.default_regular
                    ))
                )
            }
        }

        //End item
        binding.clEnd.apply {
            val valueText = attributes.getString(R.styleable.KNActionView_endInfoText) ?: ""
            val errorText = attributes.getString(R.styleable.KNActionView_endErrorText) ?: ""
            // The end block shows if either text is present. For example, an empty info text with
            // the error text "Failed" still shows clEnd, holding only the error text.
            setVisible(valueText.isNotEmpty() or errorText.isNotEmpty())
        }
        binding.tvEndInfoText.apply {
            val valueText = attributes.getString(R.styleable.KNActionView_endInfoText) ?: ""
            text = valueText
            setVisible(valueText.isNotEmpty())
            // getFont returns a nullable Typeface, and let keeps the current typeface when it is
            // null.
            ResourcesCompat.getFont(context, attributes.getResourceId(R.styleable.KNActionView_endInfoTextFontFamily, R.font.default_regular))?.let {
                typeface = it
            }
        }
        binding.tvEndErrorText.apply {
            val errorText = attributes.getString(R.styleable.KNActionView_endErrorText) ?: ""
            text = errorText
            setVisible(errorText.isNotEmpty())
            ResourcesCompat.getFont(context, attributes.getResourceId(R.styleable.KNActionView_endErrorTextFontFamily, R.font.default_medium))?.let {
                typeface = it
            }
        }
        // This stays false when no endIcon resource is given, whatever showEndIcon says. When an
        // icon is given, showEndIcon decides, with true as its default.
        var endIconIsVisible = false
        binding.ivIconEnd.apply {
            setImageDrawable(null)
            attributes.getResourceId(R.styleable.KNActionView_endIcon, -1).takeIf { it > 0 }?.let { iconImageResId ->
                setImageResource(iconImageResId)
                // The word under the icon is chosen from the same resource id as the picture.
                setEndIconWord(iconImageResId)
                endIconIsVisible = attributes.getBoolean(R.styleable.KNActionView_showEndIcon, true)
            }
            imageTintList = attributes.getColorStateList(R.styleable.KNActionView_endIconTint) ?:
                    ContextCompat.getColorStateList(context, R.color.iconTintNew)
            setVisible(endIconIsVisible)
        }

        //Bottom item
        val bottomInfoText = attributes.getString(R.styleable.KNActionView_bottomInfoText) ?: ""
        val bottomErrorText = attributes.getString(R.styleable.KNActionView_bottomErrorText) ?: ""
        binding.tvBottomInfo.apply {
            text = bottomInfoText
            ResourcesCompat.getFont(context, attributes.getResourceId(R.styleable.KNActionView_bottomInfoTextFontFamily, R.font.default_regular))?.let {
                typeface = it
            }
        }
        binding.tvBottomError.apply {
            text = bottomErrorText
            ResourcesCompat.getFont(context, attributes.getResourceId(R.styleable.KNActionView_errorBottomTextFontFamily, R.font.default_regular))?.let {
                typeface = it
            }
        }
        binding.materialProgressBarBottom.apply {
            // Both max and progress default to 0 when their attributes are missing.
            max = attributes.getInt(R.styleable.KNActionView_bottomInfoProgressBarMax, 0)
            progress = attributes.getInt(R.styleable.KNActionView_bottomInfoProgressBarProgress, 0)
            isIndeterminate = attributes.getBoolean(R.styleable.KNActionView_bottomInfoProgressBarIndeterminate, false)
        }
        manageBottomInfoFieldsVisibility()

        // End arrow icon
        var endArrowIsVisible = true
        binding.ivEndArrow.apply {
            endArrowIsVisible = !attributes.getBoolean(R.styleable.KNActionView_endArrowIsHide, false)
            setVisible(endArrowIsVisible)
            attributes.getColorStateList(R.styleable.KNActionView_endArrowTintColor)?.let {
                imageTintList = it
            }
        }
        // The spacer shows when at least one of the arrow and the end icon is visible. For
        // example, with the arrow hidden and an end icon shown, the spacer stays.
        binding.vEndSpaceSafe.setVisible(endArrowIsVisible || endIconIsVisible)

        // This runs after the bottom visibility is settled, because the height choice reads
        // whether the bottom texts are visible.
        updateViewHeight()

        val notClickable = attributes.getBoolean(R.styleable.KNActionView_notClickable, false)
        // The attribute is inverted, so by default the root is clickable, focusable and has the
        // selector background.
        setRootClickable(!notClickable)

        // Assigning isEnabled calls the overridden setEnabled(enabled), which also enables or
        // disables the root's direct children.
        isEnabled = attributes.getBoolean(R.styleable.KNActionView_enabled, true)
    }

    /**
     * The key "bottomTextInfo" is added only when the base state is a BaseView.SavedState; any
     * other state is returned unchanged.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState().apply {
            (this as? BaseView.SavedState)?.dataBundle?.putString("bottomTextInfo", getBottomTextInfo())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        (state as? BaseView.SavedState)?.apply {
            // Restoring goes through setBottomTextInfo, which also recomputes bottom
            // visibility and height. A missing key restores an empty string.
            setBottomTextInfo(dataBundle.getString("bottomTextInfo") ?: "")
        }
    }

    /**
     * marginStart takes item_margin_end_with_other_item_at_end while the start icon is VISIBLE,
     * and item_margin_start otherwise. The unchecked cast requires tvName to sit directly in a
     * ConstraintLayout.
     */
    private fun setNamePaddingDependingStartIconVisibility() {
        binding.tvName.apply {
            (layoutParams as ConstraintLayout.LayoutParams).marginStart = context.resources.getDimensionPixelSize(when(binding.ivIconStart.visibility) {
                View.VISIBLE -> R.dimen.item_margin_end_with_other_item_at_end
                else -> R.dimen.item_margin_start
            })
        }
    }

    /**
     * This returns the text of tvBottomInfo whether or not it is currently shown.
     */
    fun getBottomTextInfo(): String = binding.tvBottomInfo.text.toString()

    /**
     * This goes through the String? overload, so it also reruns the bottom visibility and height
     * steps.
     */
    fun setBottomTextInfo(value: String) = setBottomInfoText(value)

    /**
     * This returns the largest marginStart plus paddingStart among the visible start views. For
     * example, an icon at 16+0 and a name at 56+0 give 56. When neither view is visible, it
     * returns 0.
     */
    override fun getStartFreeSpaceInPx(): Int {
        return listOf(
            binding.ivIconStart,
            binding.tvName
        ).filter { it.visibility == View.VISIBLE }.map {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + it.paddingStart
        }.maxOrNull() ?: 0
    }

    /**
     * This takes the largest marginEnd plus paddingEnd among the visible end and bottom views,
     * then adds the width of each visible spacer. For example, an arrow at 16 and clEnd at 8 give
     * 16, and a spacer 24 wide brings the total to 40.
     */
    override fun getEndFreeSpaceInPx(): Int {
        var resultSpace = listOf(
            binding.ivEndArrow,
            binding.ivIconEnd,
            binding.clEnd,
            binding.tvName,
            binding.flBottom

        ).filter { it.visibility == View.VISIBLE }.map {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) + it.paddingEnd
        }.maxOrNull() ?: 0

        // width is 0 until a layout pass has run, so before that the spacers add nothing.
        listOf(
            binding.vEndSpaceSafe,
            binding.vEndSpace
        )
            .filter { it.visibility == View.VISIBLE }
            .forEach { resultSpace += it.width }

        return resultSpace
    }

    /**
     * Two rows are needed when any of the three bottom texts is both non-empty and visible.
     * tvBottomExtraInfo counts here, although it plays no part in the flBottom visibility.
     */
    private fun updateViewHeight() {
        val needShowBottom = binding.tvBottomInfo.text.isNotEmpty() && binding.tvBottomInfo.isVisible ||
                binding.tvBottomError.text.isNotEmpty() && binding.tvBottomError.isVisible ||
                binding.tvBottomExtraInfo.text.isNotEmpty() && binding.tvBottomExtraInfo.isVisible

        binding.root.apply {
            // The root is expected to be laid out inside a FrameLayout
            layoutParams as FrameLayout.LayoutParams
            minHeight = context.resources.getDimensionPixelSize(if (needShowBottom)
                R.dimen.itemHeight_two_row else R.dimen.itemHeight_one_row)
        }
    }

    /**
     * This follows whether the end text views are visible, not whether their texts are empty.
     */
    fun updateEndInfoVisibilityByPresenceValue() {
        val isVisible = binding.tvEndInfoText.isVisible || binding.tvEndErrorText.isVisible
        setEndInfoValueVisibility(isVisible)
    }

    fun setEndInfoValueVisibility(isVisible: Boolean) {
        binding.clEnd.setVisible(isVisible)
    }

    /**
     * Hiding the arrow keeps the spacer while the end icon is still visible. Showing the arrow
     * always shows the spacer.
     */
    fun setEndArrowVisibility(isVisible: Boolean) {
        binding.ivEndArrow.setVisible(isVisible)
        if (isVisible) {
            binding.vEndSpaceSafe.show()
        } else if(!binding.ivIconEnd.isVisible) {
            binding.vEndSpaceSafe.hide()
        }
    }

    /**
     * This mirrors setEndArrowVisibility: the spacer is hidden only when the arrow is hidden as
     * well.
     */
    fun setEndIconVisibility(isVisible: Boolean) {
        binding.ivIconEnd.setVisible(isVisible)
        if (isVisible) {
            binding.vEndSpaceSafe.show()
        } else if(!binding.ivEndArrow.isVisible) {
            binding.vEndSpaceSafe.hide()
        }
    }

    /**
     * The order of priority is error, then info, then the progress bar. For example, with error
     * "x" and info "y", only the error shows. The progress bar can show only when both texts are
     * empty and bottomInfoProgressBarShow is true.
     */
    private fun manageBottomInfoFieldsVisibility() {
        binding.tvBottomInfo.setVisibleOrInvisible(false)
        binding.tvBottomError.setVisibleOrInvisible(false)
        binding.materialProgressBarBottom.setVisibleOrInvisible(false)
        val currentBottomInfoText = binding.tvBottomInfo.text
        val currentBottomErrorText = binding.tvBottomError.text
        when {
            currentBottomErrorText.isNotEmpty() -> {
                binding.tvBottomInfo.setVisibleOrInvisible(false)
                binding.tvBottomError.setVisibleOrInvisible(true)
                binding.materialProgressBarBottom.setVisibleOrInvisible(false)
            }
            currentBottomInfoText.isNotEmpty() -> {
                binding.tvBottomInfo.setVisibleOrInvisible(true)
                binding.tvBottomError.setVisibleOrInvisible(false)
                binding.materialProgressBarBottom.setVisibleOrInvisible(false)
            }
            else -> binding.materialProgressBarBottom.setVisibleOrInvisible(bottomInfoProgressBarShow)
        }
        hideBottomIfNeeded()
    }

    /**
     * The bottom frame shows when at least one of the progress bar, the info text and the error
     * text is visible.
     */
    private fun hideBottomIfNeeded() {
        binding.flBottom.setVisible(binding.materialProgressBarBottom.isVisible ||
                binding.tvBottomInfo.isVisible || binding.tvBottomError.isVisible)
    }

    /**
     * A null value is stored as an empty string. The priority rules then run again before the
     * height is recomputed, since the height reads the visibility they set.
     */
    fun setBottomInfoText(info:String?) {
        binding.tvBottomInfo.text = info ?: ""
        manageBottomInfoFieldsVisibility()
        updateViewHeight()
    }

    /**
     * This is the same as the String? overload, but the text comes from a string resource.
     */
    fun setBottomInfoText(@StringRes resId: Int) {
        binding.tvBottomInfo.setText(resId)
        manageBottomInfoFieldsVisibility()
        updateViewHeight()
    }

    /**
     * A non-empty error takes priority over any info text. Setting the error to null or empty
     * brings back the info text or the progress bar.
     */
    fun setBottomErrorText(error:String?) {
        binding.tvBottomError.text = error ?: ""
        manageBottomInfoFieldsVisibility()
        updateViewHeight()
    }

    /**
     * This sets visibility directly and skips the priority rules. Any later text setter reruns
     * those rules and can show the info text again.
     */
    fun setBottomInfoIsVisible(isVisible:Boolean) {
        binding.tvBottomInfo.setVisible(isVisible)
        updateViewHeight()
        hideBottomIfNeeded()
    }

    /**
     * Only the two texts are hidden, so the frame stays if the progress bar is visible. Like
     * setBottomInfoIsVisible, a later text setter can undo this.
     */
    fun hideBottomPart() {
        binding.tvBottomInfo.setVisible(false)
        binding.tvBottomError.setVisible(false)
        updateViewHeight()
        hideBottomIfNeeded()
    }

    fun getNameText(): String = binding.tvName.text.toString()

    fun setNameText(name: String) {
        binding.tvName.text = name
    }

    fun setNameText(@StringRes resId: Int) {
        binding.tvName.setText(resId)
    }

    /**
     * All four relative compound drawables are replaced at their intrinsic bounds, and a null
     * removes the drawable on that side.
     */
    fun setNameTextEndDrawable(drawableStart: Drawable? = null,
                               drawableTop: Drawable? = null,
                               drawableEnd: Drawable? = null,
                               drawableBottom: Drawable? = null) {
        binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }

    /**
     * The extra info text shows only when it is non-empty, and it affects only the height choice
     * among the bottom steps.
     */
    fun setSpannableBottomExtraInfoText(text: CharSequence) {
        binding.tvBottomExtraInfo.text = text
        binding.tvBottomExtraInfo.setVisible(text.isNotEmpty())
        manageBottomInfoFieldsVisibility()
        updateViewHeight()
    }

    fun setSpannableBottomInfoText(text: CharSequence) {
        binding.tvBottomInfo.text = text
        manageBottomInfoFieldsVisibility()
        updateViewHeight()
    }

    /**
     * The text size is applied in pixels from the dimension, and the name can wrap to at most two
     * lines.
     */
    fun setTitleStyle() {
        binding.tvName.apply {
            setTypeface(ResourcesCompat.getFont(context, R.font.default_bold))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_title))
            maxLines = 2
        }
    }

    /**
     * A null icon hides the start icon, and a null tint clears the tint. The name margin is then
     * chosen again from the new visibility.
     */
    fun setStartIcon(iconResId: Int?, tintColorResId: Int? = R.color.iconTintNew) {
        binding.ivIconStart.apply {
            setImageDrawable(null)
            iconResId?.let { setImageResource(it) }
            imageTintList = tintColorResId?.let { ContextCompat.getColorStateList(context, it) }
            setVisible(iconResId != null)
        }
        setNamePaddingDependingStartIconVisibility()
    }

    /**
     * The word under the icon is updated first. vEndSpaceSafe then takes the icon's own visibility
     * here, without checking the arrow.
     */
    fun setEndIcon(icon: Int?, tintColorResId: Int? = R.color.iconTintNew) {
        setEndIconWord(icon)
        binding.ivIconEnd.apply {
            setImageDrawable(null)
            icon?.let { setImageResource(it) }
            imageTintList = tintColorResId?.let { ContextCompat.getColorStateList(context, it) }
            binding.vEndSpaceSafe.setVisible(icon != null)
            setVisible(icon != null)
        }
    }

    fun setEndIconTint(tintColorResId: Int = R.color.iconTintNew) {
        binding.ivIconEnd.apply {
            imageTintList = ContextCompat.getColorStateList(context, tintColorResId)
        }
    }

    /**
     * Showing info text also shows clEnd and hides the end error text.
     */
    fun setEndInfoText(info:String) {
        binding.tvEndInfoText.text = info
        binding.tvEndInfoText.setVisible(true)
        setEndInfoValueVisibility(true)
        binding.tvEndErrorText.setVisible(false)
    }

    fun getEndInfoText(): String {
        return binding.tvEndInfoText.text.toString()
    }

    /**
     * The error replaces the info text within clEnd, but clEnd's own visibility is left as it is.
     */
    fun setEndErrorText(error:String) {
        binding.tvEndErrorText.text = error
        binding.tvEndInfoText.setVisible(false)
        binding.tvEndErrorText.setVisible(true)
    }

    /**
     * This keeps the listener set on the root so that getOnClickListener can return it.
     */
    private var onClickListener: View.OnClickListener? = null

    /**
     * The lambda is wrapped in a View.OnClickListener. Clickability and the background are left
     * unchanged.
     */
    fun setClickListener(clickListener: () -> Unit) {
        onClickListener = View.OnClickListener { clickListener() }
        binding.root.setOnClickListener(onClickListener)
    }

    /**
     * The listener goes on the binding root, not on this view. A null listener also turns off
     * clicking, focus and the selector background.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
        binding.root.setOnClickListener(onClickListener)
        setRootClickable(l != null)
    }

    fun getOnClickListener(): OnClickListener? {
        return onClickListener
    }

    /**
     * Focusability as an int flag is set only on API 26 and above. Resource 0 removes the
     * background when the root is not clickable.
     */
    fun setRootClickable(isClickable: Boolean) {
        binding.root.run {
            this.isClickable = isClickable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = if (isClickable) FOCUSABLE else NOT_FOCUSABLE
            }

            setBackgroundResource(if (isClickable) R.drawable.design_element_selector else 0)
        }
    }

    /** The word under the end icon says what a tap on it does; a picture or a mark has none. */
    private fun setEndIconWord(icon: Int?) {
        // A null icon, or any icon that iconWord does not map, leaves the word empty.
        binding.root.findViewById<TextView>(R.id.tvIconEndWord).showIconWord(icon)
    }

    fun setEndIconOnClickListener(onClickListener: View.OnClickListener?) {
        binding.ivIconEnd.setOnClickListener(onClickListener)
    }

    /**
     * A loaded image file carries no word, so the word is cleared before loading. Picasso crops
     * the image into a circle to fit the end icon, showing placeHolder while loading and
     * errorHolder on failure.
     */
    fun setEndImageFile(imgFile:File, placeHolder:Int, errorHolder:Int) {
        setEndIconWord(null)
        Picasso.get().load(imgFile)
            .placeholder(placeHolder)
            .transform(CircularTransform(0f))
            .fit().centerCrop()
            .error(errorHolder)
            .into(binding.ivIconEnd, object : Callback {
                // After a successful load, the tint list of the loaded drawable is cleared.
                override fun onSuccess() {
                    binding.ivIconEnd.drawable.apply {
                        DrawableCompat.setTintList(this, null)
                    }
                }

                override fun onError(e: Exception) {
                    // do nothing
                }

            })
    }

    /**
     * The name can now wrap to up to ten lines; setTitleStyle sets two.
     */
    fun setLongInfoTextStyle() {
        binding.tvName.maxLines = 10
    }

    fun setStartIconVisibility(isVisible: Boolean) {
        binding.ivIconStart.setVisible(isVisible)

        setNamePaddingDependingStartIconVisibility()
    }

    /**
     * This covers this view, the root and only the root's direct children, not deeper descendants.
     */
    fun setEnabled(enabled: Boolean, setIsEnableChildren: Boolean = true) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        if(setIsEnableChildren) binding.root.children.forEach { it.isEnabled = enabled }
    }

    /**
     * Any enable change made through the plain setter also reaches the root's children.
     */
    override fun setEnabled(enabled: Boolean) {
        setEnabled(enabled, true)
    }

    /**
     * The view counts as enabled only when this view and the binding root are both enabled.
     */
    override fun isEnabled(): Boolean {
        return super.isEnabled() && binding.root.isEnabled
    }

    /**
     * This draws its drawable centred vertically between the line's top and bottom, rather than
     * resting on the baseline.
     */
    class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

        override fun draw(
            canvas: Canvas, text: CharSequence,
            start: Int, end: Int, x: Float,
            top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val b = drawable
            val canvasSaveNumber = canvas.save()
            try {
                // For example, with top 0, bottom 60 and a drawable 24 high, transY is (60-24)/2 =
                // 18. The integer division drops any half pixel.
                val transY = top + (bottom - top - b.bounds.height()) / 2
                canvas.translate(x, transY.toFloat())
                b.draw(canvas)
            } finally {
                // The canvas is restored in finally, so the translation never carries over to text
                // drawn afterwards.
                canvas.restoreToCount(canvasSaveNumber)
            }
        }
    }
}

/** The word shown with a tappable icon of a design item, by its picture: none for a picture that only marks a state. */
@StringRes
internal fun iconWord(icon: Int?): Int? = when (icon) {
    // Only these eight pictures are mapped to a word; any other id, and null, fall through to
    // else.
    R.drawable.add -> R.string.add
    R.drawable.delete -> R.string.action_delete
    R.drawable.edit -> R.string.activity_profile_edit
    R.drawable.ic_cd_internet_control_cross -> R.string.item_networks_list_search_erase
    R.drawable.ic_copy -> R.string.test_page_list_item_info_btnCpy
    R.drawable.ic_help_new_svg -> R.string.button_explain
    R.drawable.internet_start -> R.string.button_turn_on
    R.drawable.torrent_menu -> R.string.button_more_actions
    else -> null
}

/** Shows on this text the word of [icon] (see [iconWord]), or none. */
internal fun TextView.showIconWord(icon: Int?) {
    // An unmapped icon gives an empty string, which clears any word shown earlier.
    text = iconWord(icon)?.let(context::getString).orEmpty()
}
