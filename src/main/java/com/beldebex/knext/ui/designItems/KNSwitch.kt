/*
 * A switch row with an optional start icon, a label, an info/error/success line and a help button,
 * set up from XML attributes through BaseView's setAttributes. When the user toggles the inner
 * switch, onCheckChange forwards the change to an optional parent listener and then to the
 * dataChange callback. A shared lock flag stops both calls during programmatic setChecked and
 * during state restore. The free-space methods report the start and end insets of the switch and
 * of the end padding view.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnSwitchBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

class KNSwitch(context: Context, val attrs: AttributeSet? = null) :
    BaseView<DesignKnSwitchBinding>(context, attrs, R.styleable.KNSwitch), IKNTextStyle {
    override fun getViewBinding() = DesignKnSwitchBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * While true, onCheckChange forwards nothing, so only switch changes made outside setChecked
     * and restore reach the listeners.
     */
    private var lockDataChangeListenersInvoke = false
    /**
     * Always invoked with true on a forwarded change, so it reports that data changed, not the new
     * checked state.
     */
    private var dataChange: ((Boolean) -> Unit)? = null
    private var parentOnCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null

    override fun setStyle(view: TextView, style: IKNTextStyle.InfoTextStyle) {
        super<IKNTextStyle>.setStyle(view, style)
    }

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        binding.run {
            val iconStart = ivIconStart
            iconStart.setImageDrawable(null)
            val startIconResId = attributes.getResourceId(R.styleable.KNSwitch_startIcon, -1).takeIf { it > 0 }
            startIconResId?.let {
                iconStart.setImageResource(it)
            }
            val hasIconStart = startIconResId != null
            val colorStateList = attributes.getColorStateList(R.styleable.KNSwitch_startIconTint)
            // Falls back to the iconTintNew colour list when no tint attribute is given.
            iconStart.imageTintList = colorStateList ?: ContextCompat.getColorStateList(iconStart.context, R.color.iconTintNew)
            iconStart.setVisible(hasIconStart)

            val name = tvName
            (name.layoutParams as ConstraintLayout.LayoutParams).setMarginStart(
                name.context.resources
                    .getDimensionPixelSize(if (hasIconStart) R.dimen.item_margin_end_with_other_item_at_end else R.dimen.item_margin_end)
            )
            // A missing text attribute gives an empty label rather than null.
            name.text = attributes.getString(R.styleable.KNSwitch_text) ?: ""

            val endInfo = tvInfo
            endInfo.text = attributes.getString(R.styleable.KNSwitch_endInfoText) ?: ""
            if (attributes.getBoolean(R.styleable.KNSwitch_isLongInfoText, false)) {
                // Only the long-text mode lifts the line limit; otherwise the limit from the
                // layout stays.
                endInfo.maxLines = Integer.MAX_VALUE
            }
            val showInfoVisibility = attributes.getBoolean(R.styleable.KNSwitch_showInfo, false)
            endInfo.setVisible(showInfoVisibility)

            if (attributes.getBoolean(R.styleable.KNSwitch_showInfoLikeError, false)) {
                endInfo.setTextColor(ContextCompat.getColorStateList(endInfo.context, R.color.errorTextColor_primary))
            }

            if (attributes.getBoolean(R.styleable.KNSwitch_isShortSwitchMode, false)) {
                sw.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).also {
                        // -1 is ConstraintLayout's UNSET value, so the switch loses its start
                        // constraint, and reassigning layoutParams applies the change.
                        it.startToStart = -1
                        layoutParams = it
                    }
                }
            }

            if (attributes.getBoolean(R.styleable.KNSwitch_isCheckedByDefault, false)) {
                sw.isChecked = true
            }

            ibHelp.setVisible(attributes.getBoolean(R.styleable.KNSwitch_showHelpIcon, false))

            sw.setOnCheckedChangeListener(::onCheckChange)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The flag is added only when the parent state is a BaseView.SavedState; any other state
        // is returned unchanged.
        return super.onSaveInstanceState()?.also { state ->
            (state as? BaseView.SavedState)?.also { savedState ->
                savedState.dataBundle.putBoolean("lockDataChangeListenersInvoke", lockDataChangeListenersInvoke)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Restoring can set the switch's checked state again, and the lock keeps that from
        // reaching the listeners; it is cleared once super returns.
        lockDataChangeListenersInvoke = true
        super.onRestoreInstanceState(state)
        lockDataChangeListenersInvoke = false
    }

    override fun onDataChangeListener(dataChange: (Boolean) -> Unit) {
        this.dataChange = dataChange
    }

    private fun onCheckChange(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!lockDataChangeListenersInvoke) {
            // The parent listener runs first, then dataChange(true).
            parentOnCheckedChangeListener?.invoke(compoundButton, isChecked)
            dataChange?.invoke(true)
        }
    }

    fun setOnHelpClickListener(listener: View.OnClickListener?) {
        binding.ibHelp.run {
            setOnClickListener(listener)
            // A null listener hides the help icon, and a non-null one shows it.
            setVisible(listener != null)
        }
    }

    fun hideHelp() {
        setOnHelpClickListener(null)
    }

    fun showHelp() {
        // Shows the icon without changing its click listener.
        binding.ibHelp.setVisible(true)
    }

    fun clearInfo(): Unit = setInfo("")

    fun clearError(): Unit = setError("")

    fun showInfoVisibility(isVisible: Boolean) {
        binding.tvInfo.setVisible(isVisible)
    }

    fun setText(text: String) {
        binding.tvName.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.tvName.setText(resId)
    }

    fun setInfo(info: String, textStyle: IKNTextStyle.InfoTextStyle = IKNTextStyle.InfoTextStyle.DEFAULT) {
        binding.tvInfo.apply {
            text = info
            // An empty string hides the line, which is how clearInfo and clearError hide it.
            setVisible(info.isNotEmpty())
            setStyle(this, textStyle)
        }
    }

    fun setInfo(@StringRes infoResId: Int, textStyle: IKNTextStyle.InfoTextStyle = IKNTextStyle.InfoTextStyle.DEFAULT) {
        binding.tvInfo.apply {
            setText(infoResId)
            // Unlike the String overload, this always shows the line, even if the resource text is
            // empty.
            setVisible(true)
            setStyle(this, textStyle)
        }
    }

    fun setError(error: String) {
        setInfo(error, IKNTextStyle.InfoTextStyle.ERROR)
    }

    fun setError(@StringRes errorResId: Int) {
        setInfo(errorResId, IKNTextStyle.InfoTextStyle.ERROR)
    }

    fun setSuccess(success: String) {
        setInfo(success, IKNTextStyle.InfoTextStyle.SUCCESS)
    }

    fun setSuccess(@StringRes successResId: Int) {
        setInfo(successResId, IKNTextStyle.InfoTextStyle.SUCCESS)
    }

    var checked: Boolean
        get() = binding.sw.isChecked
        set(value) {
            setChecked(value)
        }

    var isChecked: Boolean
        get() = checked
        /**
         * Without this, the setter's JVM name would be setChecked(boolean), which is the same as
         * the setter of checked.
         */
        @JvmName("setIsChecked")
        set(value) {
            checked = value
        }

    fun setChecked(isChecked: Boolean, listener: ((CompoundButton, Boolean) -> Unit)? = null) {
        listener?.also {
            // A non-null listener replaces the parent listener, and null keeps the current one.
            parentOnCheckedChangeListener = listener
        }
        // The lock stops this change from reaching either listener, so callers are not notified of
        // their own updates.
        lockDataChangeListenersInvoke = true
        binding.sw.isChecked = isChecked
        lockDataChangeListenersInvoke = false
    }

    fun setOnCheckedChangeListener(listener: ((CompoundButton, Boolean) -> Unit)?) {
        parentOnCheckedChangeListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        // Also disables the label and info text; setSwitchEnabled changes only the switch.
        super.setEnabled(enabled)
        binding.run {
            sw.isEnabled = enabled
            tvName.isEnabled = enabled
            tvInfo.isEnabled = enabled
        }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        binding.sw.isEnabled = enabled
    }

    override fun getStartFreeSpaceInPx() =
        binding.run {
            // Only the switch is checked. If it is hidden, the list is empty and the result is 0;
            // with marginStart 16 and paddingStart 4 it is 20.
            listOf<SwitchCompat>(
                sw
            )
        }.filter { it.visibility == View.VISIBLE }
            .map { view ->
                val params = view.layoutParams
                val marginStart = if (params is ViewGroup.MarginLayoutParams) params.marginStart else 0
                marginStart + view.paddingStart
            }
            .maxOrNull() ?: 0

    override fun getEndFreeSpaceInPx() =
        binding.run {
            // Same rule applied to the end padding view, using marginEnd plus paddingEnd.
            listOf<View>(
                endPadding
            )
        }.filter { it.visibility == View.VISIBLE }
            .map { view ->
                val params = view.layoutParams
                val marginEnd = if (params is ViewGroup.MarginLayoutParams) params.marginEnd else 0
                marginEnd + view.paddingEnd
            }
            .maxOrNull() ?: 0

    fun setStartIcon(@DrawableRes iconResId: Int?, @ColorRes tintColorResId: Int? = R.color.iconTintNew) {
        binding.run {
            ivIconStart.run {
                // The old image is cleared first, so a null iconResId leaves no image and hides
                // the view.
                setImageDrawable(null)
                iconResId?.also { setImageResource(it) }
                // A null tint keeps the current tint list; otherwise the tint defaults to
                // iconTintNew.
                tintColorResId?.also {
                    imageTintList = ContextCompat.getColorStateList(context, it)
                }
                setVisible(iconResId != null)
            }
        }
    }
}
