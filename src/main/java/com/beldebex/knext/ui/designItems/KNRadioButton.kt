/*
 * A radio button that keeps its own checked flag, shows it on an inner radio icon and reports
 * changes to an optional listener. A click toggles the button on its own, or, when any ancestor is
 * a KNRadioGroup, asks that group to check this button's id. The group can then set the state
 * directly through setCheckedFromGroup. Layout attributes fill the texts, the info icon, the
 * enabled flag and the initial checked state, and that initial state is applied without notifying
 * the listener.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnRadiobuttonBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.designItems.additional.KNRadioGroup

class KNRadioButton (context: Context,  val attrs: AttributeSet? = null) : BaseView<DesignKnRadiobuttonBinding>(context, attrs,
    R.styleable.KNRadioButton
), Checkable {

    /**
     * The value that isChecked returns; radioIcon only displays it and is never read back.
     */
    private var checked = false
    private var onCheckedChangeListener: ((KNRadioButton, Boolean) -> Unit)? = null
    private var broadcast = false
    /**
     * Picks the click behaviour. It is computed again in onAttachedToWindow because the parent
     * chain can change after construction.
     */
    private var inRadioGroup = false

    init {
        broadcast = true
        inRadioGroup = findParentRadioGroup() != null
        // A generated id lets the group's check(id) call find this button even when the layout
        // gives it no id.
        if (id == NO_ID) {
            id = generateViewId()
        }
    }

    override fun getViewBinding() = DesignKnRadiobuttonBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {

        super.setAttributes(attributes)

        with(binding) {
            // The image is cleared first so an unset attribute (default -1) or a non-positive id
            // leaves no earlier image behind.
            ivInfoStartIcon.setImageDrawable(null)
            attributes.getResourceId(R.styleable.KNRadioButton_bottomStartInfoIcon, -1)
                .takeIf { it > 0 }
                ?.let { ivInfoStartIcon.setImageResource(it) }


            // With no tint attribute, the icon falls back to the iconTintNew color list.
            ivInfoStartIcon.imageTintList =
                attributes.getColorStateList(R.styleable.KNRadioButton_bottomStartInfoIconTint)
                    ?: ContextCompat.getColorStateList(ivInfoStartIcon.context, R.color.iconTintNew)

            ivInfoStartIcon.setVisible(
                attributes.getBoolean(R.styleable.KNRadioButton_showBottomStartInfoIcon, false)
            )


            // Broadcast is false so the layout's initial state does not call the listener. Because
            // checked starts false, checked="false" returns early and changes nothing.
            setChecked(
                attributes.getBoolean(R.styleable.KNRadioButton_checked, false),
                false
            )

            tvInfo.apply {
                text =
                    attributes.getString(R.styleable.KNRadioButton_bottomInfoText)
                        ?: ""
                setVisible(text.isNotEmpty())
            }

            // This resolves to the view's own isEnabled, so the overridden setEnabled passes the
            // value on to every child view.
            isEnabled = attributes.getBoolean(R.styleable.KNRadioButton_isEnabled, true)

            tvText.apply {
                text = attributes.getString(R.styleable.KNRadioButton_text) ?: ""
            }

            root.setOnClickListener {
                if (this@KNRadioButton.inRadioGroup) {
                    requestRadioGroupCheck()
                } else {
                    toggle()
                }
                performAccessibilityAction(android.R.id.toggle, null)
            }
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        with(binding) {
            root.isEnabled = isEnabled
            radioIcon.isEnabled = isEnabled
            tvText.isEnabled = isEnabled
            tvInfo.isEnabled = isEnabled
            ivInfoStartIcon.isEnabled = isEnabled
        }
    }


    /**
     * The listener gets whatever checked value the group left, even if it did not change.
     */
    private fun requestRadioGroupCheck() {
        findParentRadioGroup()?.check(id)
        onCheckedChangeListener?.invoke(this, checked)
    }

    fun setOnCheckedChangeListener(listener: ((KNRadioButton, Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    var text: String
        get() = binding.tvText.text.toString()
        set(value) {
            binding.tvText.text = value
        }

    fun setText(@StringRes resId: Int) {
        binding.tvText.setText(resId)
    }

    // Bottom text.
    var bottomInfo: String
        get() = binding.tvInfo.text.toString()
        set(value) = setBottomInfoText(value)

    /**
     * An empty string hides the info line.
     */
    fun setBottomInfoText(info: String) {
        binding.tvInfo.apply {
            text = info
            setVisible(info.isNotEmpty())
        }
    }

    /**
     * The resource version always shows the line, even if the resource text is empty.
     */
    fun setBottomInfoText(@StringRes resId: Int) {
        binding.tvInfo.apply {
            setText(resId)
            setVisible(true)
        }
    }


    // Bottom start icon.
    fun setInfoStartIcon(
        @DrawableRes iconResId: Int?,
        @ColorRes tintColorResId: Int? = R.color.iconTintNew,
    ) {
        // A null tint clears the tint. Visibility depends only on whether an icon id was given.
        binding.ivInfoStartIcon.apply {
            setImageDrawable(null)
            iconResId?.let { setImageResource(it) }
            val colorStateList =
                tintColorResId
                    ?.let { tint -> ContextCompat.getColorStateList(context, tint) }
            imageTintList = colorStateList
            setVisible(iconResId != null)
        }
    }


    override fun setChecked(checked: Boolean) {
        setChecked(checked, true)
    }

    fun setChecked(checked: Boolean, broadcast: Boolean) {
        // A call with the current value does nothing and notifies no one. For example,
        // setChecked(true) on a checked button returns here.
        if (this.checked == checked) return

        this.checked = checked
        this.broadcast = broadcast
        // This updates drawable states that depend on checked.
        refreshDrawableState()

        if (checked) {
            setCheckedStatus()
        } else {
            setUncheckedStatus()
        }

        if(broadcast){
            onCheckedChangeListener?.invoke(this, checked)
        }
        this.broadcast = true
    }

    private fun setCheckedStatus() {
        binding.radioIcon.isChecked = true
    }

    private fun setUncheckedStatus() {
        binding.radioIcon.isChecked = false
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * This runs the same group-or-toggle logic as the root click listener and always reports the
     * click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        if (inRadioGroup) requestRadioGroupCheck() else toggle()
        return true
    }

    /**
     * Accessibility services see this view as a standard RadioButton.
     */
    override fun getAccessibilityClassName(): CharSequence = "android.widget.RadioButton"

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        inRadioGroup = findParentRadioGroup() != null
    }

    /**
     * This walks up the parents and returns the nearest KNRadioGroup at any depth, or null when
     * none is found.
     */
    private fun findParentRadioGroup(): KNRadioGroup? {
        var p = parent
        while (p != null) {
            if (p is KNRadioGroup) return p
            p = p.parent
        }
        return null
    }

    /**
     * Unlike setChecked, this does not return early on an equal value and does not refresh the
     * drawable state. The group can therefore force a state and notify the listener even when
     * nothing changed.
     */
    internal fun setCheckedFromGroup(checked: Boolean, broadcast: Boolean) {
        this.checked = checked
        this.broadcast = broadcast
        if (checked) {
            setCheckedStatus()
        } else {
            setUncheckedStatus()
        }

        if (broadcast) {
            onCheckedChangeListener?.invoke(this, checked)
        }
        this.broadcast = true
    }
}
