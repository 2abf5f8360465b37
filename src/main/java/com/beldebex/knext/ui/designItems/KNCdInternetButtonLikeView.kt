/*
 * A selectable status button with three looks (on, off, schedule) whose background, icon, tint,
 * text color and label are all redrawn by updateButtonStyle from two pieces of state. The first is
 * viewStyle, fixed once in setAttributes; the second is isCurrentSelected. Selection starts false,
 * is turned on by the first click and can be set either way through setIsCurrentSelected, and
 * every change is followed by a redraw. Because updateButtonStyle reads the lateinit viewStyle,
 * setAttributes must run before any selection change or click reaches it.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnCdInternetButtonBinding

class KNCdInternetButtonLikeView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<DesignKnCdInternetButtonBinding>(context, attrs, R.styleable.KNCdInternetButtonLikeView) {

    enum class Style(val code: Int) {
        On(0),
        Off(1),
        Schedule(2);

        companion object {
            /**
             * Unknown codes fall back to On; for example code 5 gives On.
             */
            fun getStyleFromCode(code: Int) = entries.firstOrNull { it.code == code } ?: On
        }
    }

    override fun getViewBinding() = DesignKnCdInternetButtonBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Assigned only in setAttributes; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewStyle: Style
    /**
     * Selects between the selected and the disabled resource sets in updateButtonStyle.
     */
    private var isCurrentSelected: Boolean = false

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)

        val buttonView = binding.root

        viewStyle = Style.getStyleFromCode(attributes.getInt(R.styleable.KNCdInternetButtonLikeView_knCdInternetButtonLikeStyle, Style.On.code))
        // viewStyle is assigned just above because updateButtonStyle reads it.
        updateButtonStyle()

        binding.text.apply {
            typeface = ResourcesCompat.getFont(buttonView.context, R.font.default_medium)
        }

        buttonView.apply {
            // The enabled flag defaults to true. Below, hasItemAtTheEnd sets the end margin to the
            // dimension and otherwise resets it to 0; the cast throws ClassCastException if the
            // root does not carry FrameLayout.LayoutParams.
            isEnabled = attributes.getBoolean(R.styleable.KNCdInternetButtonLikeView_enabled, true)

            (layoutParams as FrameLayout.LayoutParams)
                .marginEnd =
                if (attributes.getBoolean(R.styleable.KNCdInternetButtonLikeView_hasItemAtTheEnd, false)) {
                    buttonView
                        .context
                        .resources
                        .getDimensionPixelSize(R.dimen.design_kn_cd_internet_button_end_margin)
                } else 0
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrors the state onto the root, whose background and click handling depend on it.
        binding.root.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled() && binding.root.isEnabled
    }

    fun setText(text: String) {
        binding.text.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.text.setText(textResId)
    }

    private fun updateButtonStyle() {
        val buttonView = binding.root
        // Tint and text color use the selected resources only while isCurrentSelected is true;
        // otherwise the disabled variants are used whatever the enabled flag is.
        binding.ivIcon.imageTintList = ContextCompat.getColorStateList(buttonView.context,
            if (isCurrentSelected) R.color.cd_card_internetControlBtn_iconTint_selected else R.color.cd_card_internetControlBtn_iconTint_disabled)
        binding.text.setTextColor(ContextCompat.getColorStateList(buttonView.context,
            if (isCurrentSelected) R.color.cd_card_internetControlBtn_textColor_selected else R.color.cd_card_internetControlBtn_textColor_disabled))

        when (viewStyle) {
            Style.On -> {
                buttonView.setBackgroundResource(
                    if (isCurrentSelected) R.drawable.design_cd_internet_status_on else R.drawable.design_cd_internet_status_on_disabled
                )
                binding.ivIcon.setImageResource(R.drawable.ic_cd_internet_control_circle)
                // The label is reset from the style on every redraw, so text given through setText
                // is replaced on the next selection change; for example setText("X") followed by
                // setIsCurrentSelected(true) shows the On string again.
                binding.text.setText(R.string.activity_connected_device_card_internet_status_on)
            }

            Style.Off -> {
                buttonView.setBackgroundResource(
                    if (isCurrentSelected) R.drawable.design_cd_internet_status_off else R.drawable.design_cd_internet_status_off_disabled
                )
                binding.ivIcon.setImageResource(R.drawable.ic_cd_internet_control_cross)
                binding.text.setText(R.string.activity_connected_device_card_internet_status_off)
            }

            Style.Schedule -> {
                buttonView.setBackgroundResource(
                    if (isCurrentSelected) R.drawable.design_cd_internet_status_scheduled else R.drawable.design_cd_internet_status_schedule_disabled
                )
                binding.ivIcon.setImageResource(R.drawable.ic_cd_internet_control_schedule)
                binding.text.setText(R.string.activity_connected_device_card_internet_status_schedule)
            }
        }
    }

    // Clicks on an already selected button are ignored
    fun setClickListener(clickListener: () -> Unit) =
        binding.root.setOnClickListener {
            // Selection is set before the callback runs and the look is refreshed after it;
            // nothing here deselects, so the button stays selected until
            // setIsCurrentSelected(false).
            if (!isCurrentSelected) {
                isCurrentSelected = true
                clickListener.invoke()
                updateButtonStyle()
            }
        }

    /**
     * Redraws even when the value does not change, and never invokes the click callback.
     */
    fun setIsCurrentSelected(isCurrentSelected: Boolean) {
        this.isCurrentSelected = isCurrentSelected
        updateButtonStyle()
    }
}
