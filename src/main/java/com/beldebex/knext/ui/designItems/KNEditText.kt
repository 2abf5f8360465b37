/*
 * A compound input field that pairs a Material text input layout (nextTextInputLayout) with an
 * edit text, an optional end icon and its word label. XML attributes are applied once in
 * setAttributes; most public setters then forward validation rules to the layout's validator. The
 * validator's result comes back through onValidListener, which switches the box between error and
 * default stroke and hint colours. Stored text watchers are detached around setText, so text set
 * from code does not fire the data-change callbacks.
 */
package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnEdittextBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.ui.widgets.NextTextInputLayoutValidator

class KNEditText(
    context: Context,
    val attrs: AttributeSet
) : BaseView<DesignKnEdittextBinding>(context, attrs, R.styleable.NextTextInputLayout) {

    /**
     * Watcher registered by addDataChangeAndValidListener; setText removes and re-adds it around a
     * programmatic text change.
     */
    private var onDataChangeAndValidTextListener: TextWatcher? = null
    /**
     * Watcher registered by onDataChangeListener; setText removes and re-adds it in the same way.
     */
    private var onDataChangeTextListener: TextWatcher? = null
    /**
     * Reads and writes the inner layout's flag directly; nothing is cached in this view.
     */
    var isErrorEnabled
        get() = binding.nextTextInputLayout.isErrorEnabled
        set(value) {
            binding.nextTextInputLayout.isErrorEnabled = value
        }
    /**
     * Reading converts the layout's CharSequence error to String, so it yields null when no error
     * is shown.
     */
    var error
        get() = binding.nextTextInputLayout.error?.toString()
        set(value) {
            binding.nextTextInputLayout.error = value
        }
    /**
     * Set only from the infoTextFromHtml attribute; it later decides whether setInfoText parses
     * its argument as HTML or shows it as plain text.
     */
    private var isInfoTextFromHtml = false
    var hint
        get() = binding.nextTextInputLayout.hint.toString()
        set(value) {
            binding.nextTextInputLayout.hint = value
        }
    var text
        get() = binding.edittext.text.toString()
        /**
         * The JVM name is changed because this setter would otherwise share the JVM signature
         * setText(String) with the setText method below.
         */
        @JvmName("assignText") set(value) = setText(value)
    fun isValid() = binding.nextTextInputLayout.isValid()
    /**
     * Passes straight through to the layout; its effect on showing errors is decided inside that
     * layout.
     */
    var setErrorManually: Boolean
        get() = binding.nextTextInputLayout.setErrorManually
        set(value) {
            binding.nextTextInputLayout.setErrorManually = value
        }

    /**
     * Inflated with attachToRoot false, so attaching the root view is left to BaseView.
     */
    override fun getViewBinding() = DesignKnEdittextBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        // Runs first so the end-icon mode matches the input type; the default value carries only
        // the sentence-capitalisation flag.
        setInputType(attributes.getInt(R.styleable.NextTextInputLayout_inputType, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES))
        with(binding.nextTextInputLayout) {
            val errorText = attributes.getString(R.styleable.NextTextInputLayout_errorText) ?: ""
            val info = attributes.getString(R.styleable.NextTextInputLayout_info) ?: ""
            val suffixText = attributes.getString(R.styleable.NextTextInputLayout_suffixText) ?: ""
            isInfoTextFromHtml = attributes.getBoolean(R.styleable.NextTextInputLayout_infoTextFromHtml, false)
            // A non-empty error text wins over the info text. If both are empty, neither branch
            // runs, and the helper text and colours keep their layout defaults.
            if (errorText.isNotEmpty()) {
                error = errorText
                setErrorColorStateLists()
            } else if (info.isNotEmpty()) {
                // Any error is cleared before the helper text is set, so the info text and default
                // colours are what is shown.
                error = null
                if (isInfoTextFromHtml) {
                    setHtmlHelper(info)
                } else {
                    helperText = info
                }
                setDefaultColorStateLists()
            }
            if (suffixText.isNotEmpty()) {
                setSuffixText(suffixText)
            } else {
                setSuffixText(null)
            }
            hint = attributes.getString(R.styleable.NextTextInputLayout_hint) ?: ""
            isEnabled = attributes.getBoolean(R.styleable.NextTextInputLayout_isEnabled, true)
            setValidatorParams(attributes)
            // Every validation result is routed to onValidListener: valid clears the error,
            // invalid applies the error colours.
            onValidatorListener = {
                onValidListener(it)
            }
        }
        with(binding.edittext) {
            // Inside this scope the call resolves to the edit text's own setText, not this class's
            // watcher-aware setText.
            setText(attributes.getString(R.styleable.NextTextInputLayout_text) ?: "")
            val digits = attributes.getString(R.styleable.NextTextInputLayout_digits)
            if (digits != null) setDigitsKeyListener(digits)
            // IME_FLAG_NO_EXTRACT_UI is always ORed in. The attribute's value, or the edit text's
            // current imeOptions when it is absent, supplies the other bits.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                    attributes.getInt(
                        R.styleable.NextTextInputLayout_imeOptions,
                        imeOptions
                    )
        }

        // With no attributes the help icon is chosen but stays hidden, because showEndIcon
        // defaults to false.
        val endIcon = attributes.getResourceId(R.styleable.NextTextInputLayout_endIcon, R.drawable.ic_help_new_svg)
        val isEndIconVisible = attributes.getBoolean(R.styleable.NextTextInputLayout_showEndIcon, false)
        // Falls back to the iconTintNew colour when no endIconTint is given.
        val endIconTintColor = attributes.getColorStateList(R.styleable.NextTextInputLayout_endIconTint)
            ?: ContextCompat.getColorStateList(context, R.color.iconTintNew)

        setEndIcon(endIcon, isEndIconVisible, endIconTintColor)
    }

    fun setHtmlHelper(html: String): Unit = with(binding.nextTextInputLayout) {
        // On API 24 and above the flagged fromHtml overload is used; older devices take the
        // deprecated single-argument form.
        val htmlText = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        helperText = htmlText

        // The lookup is posted to the message queue, so it runs after this call returns.
        // LinkMovementMethod then makes links in the helper text respond to taps.
        this@KNEditText.post {
            val tv = findViewById<TextView>(com.google.android.material.R.id.textinput_helper_text)
            if (tv != null) {
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun isValidWithScrollToInvalid() = binding.nextTextInputLayout.isValidWithScrollToInvalid()

    /**
     * Устанавливает иконку для поля ввода
     * @param source идентификатор ресурса
     * @param isEndIconVisible флаг видимости иконки
     * @param color цвет иконки
     */
    fun setEndIcon(@DrawableRes source: Int, isEndIconVisible: Boolean = true, @ColorRes color: Int = R.color.iconTintNew) {
        // Resolves the colour resource to a state list and hands it to the overload below.
        val colorStateList = ContextCompat.getColorStateList(context, color)
        setEndIcon(source, isEndIconVisible, colorStateList)
    }

    /**
     * Устанавливает иконку для поля ввода
     * @param source идентификатор ресурса
     * @param isEndIconVisible флаг видимости иконки
     * @param colorStateList color state list
     */
    fun setEndIcon(@DrawableRes source: Int, isEndIconVisible: Boolean, colorStateList: ColorStateList?): Unit = with(binding.ibEndIcon) {
        // The icon word label is updated for the same resource as the image, and
        // setEndIconVisibility keeps both views shown or hidden together.
        binding.root.findViewById<TextView>(R.id.tvIconWord).showIconWord(source)
        setImageResource(source)
        imageTintList = colorStateList
        setEndIconVisibility(isEndIconVisible)
    }

    /**
     * Устанавливает видимость иконки для поля ввода
     * @param isEndIconVisible флаг видимости иконки
     */
    fun setEndIconVisibility(isEndIconVisible: Boolean): Unit = with(binding) {
        // The spacer vEndSpaceSafe follows the icon's visibility too.
        ibEndIcon.setVisible(isEndIconVisible)
        root.findViewById<View>(R.id.tvIconWord).setVisible(isEndIconVisible)
        vEndSpaceSafe.setVisible(isEndIconVisible)
    }

    fun setEndIconOnClickListener(onClickListener: View.OnClickListener?) = with(binding.ibEndIcon) {
        setOnClickListener(onClickListener)
        // A null listener makes the icon non-clickable. On API 26 and above a listener also makes
        // it focusable, but passing null never turns focusability back off.
        isClickable = onClickListener != null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && onClickListener != null) {
            isFocusable = true
        }
    }

    fun addDataChangeAndValidListener(dataAndValidListener: (String, Boolean) -> Unit) {
        // The androidx extension returns the watcher it adds, which is kept so setText can detach
        // it. The listener receives the new text and the result of isValid() for that text.
        val textWatcher = binding.edittext.addTextChangedListener(afterTextChanged = {
            dataAndValidListener(it.toString(), isValid())
        })
        onDataChangeAndValidTextListener = textWatcher
    }

    override fun onDataChangeListener(dataChange: (Boolean) -> Unit) {
        // Reports true after every text change made by the user; text set through setText is
        // hidden from this watcher.
        val textWatcher = binding.edittext.addTextChangedListener(afterTextChanged = {
            dataChange(true)
        })
        onDataChangeTextListener = textWatcher
    }

    fun setUnacceptableSymbols(unacceptableSymbols: String) {
        binding.nextTextInputLayout.setUnacceptableSymbols(unacceptableSymbols)
    }

    fun setUniqueList(list: List<String>, uniqueParamNotUniqueError: Int? = null) {
        binding.nextTextInputLayout.setUniqueList(list, uniqueParamNotUniqueError)
    }

    fun setMaxLength(maxLength: Int) {
        binding.nextTextInputLayout.setMaxLength(maxLength)
    }

    fun setList(list: List<OneInterfaceNetworkPart>?) {
        // A non-null list is copied into a new ArrayList; null is passed on as null.
        binding.nextTextInputLayout.setList(list?.let { ArrayList(it) })
    }

    /**
     * Writes the numeric bounds straight onto the validator object rather than going through a
     * layout setter.
     */
    fun setMinMax(numberMin: Int, numberMax: Int): Unit = with(binding.nextTextInputLayout.validator) {
        this.numberMin = numberMin
        this.numberMax = numberMax
    }

    fun setApSecurity(apSecurity: WifiNetworkInfo.WifiNetworkSecurity?): Unit = with(binding.nextTextInputLayout) {
        setApSecurity(apSecurity!!)
    }

    fun setSegmentsForSsidValidation(segments: List<OneSegment>?, currentSegment: OneSegment?) {
        binding.nextTextInputLayout.setSegmentsForSsidValidation(segments, currentSegment)
    }

    fun setAlreadyRegisteredMacList(list: List<String>) {
        binding.nextTextInputLayout.setAlreadyRegisteredMacList(list)
    }

    fun setAlreadyRegisteredHostnameList(hostNameList: List<String>) {
        binding.nextTextInputLayout.setAlreadyRegisteredHostnameList(hostNameList)
    }

    /**
     * Устанавливает список занятых номеров vlan
     */
    fun setBusyVlans(list: List<String>?) {
        binding.nextTextInputLayout.setBusyVlans(list)
    }

    fun setBusyNumber(busyNumber: List<Int>) {
        binding.nextTextInputLayout.setBusyNumber(busyNumber)
    }

    fun setBusyNumberErrorText(@StringRes text: Int?) {
        binding.nextTextInputLayout.setBusyNumberErrorText(text)
    }

    /**
     * @param busyStringList - список недоступных значений
     */
    fun setBusyStringListWithDefaultError(busyStringList: List<String>) {
        binding.nextTextInputLayout.setBusyStringListWithDefaultError(busyStringList)
    }

    /**
     * @param busyStringList - список недоступных значений
     * @param errorText - ошибка уникльности списка
     */
    fun setBusyStringList(busyStringList: List<String>, @StringRes errorText: Int) {
        // Uses the same layout method as the default-error variant, but supplies the given string
        // resource as the error.
        binding.nextTextInputLayout.setBusyStringListWithDefaultError(busyStringList, errorText)
    }

    fun setBusyIpList(list: List<String>) {
        binding.nextTextInputLayout.setBusyIpList(list)
    }

    fun setIpPool(ipPool: PoolRange) {
        binding.nextTextInputLayout.setIpPool(ipPool)
    }

    fun setServiceModelList(serviceModelList: List<ServiceModel>) {
        binding.nextTextInputLayout.setServiceModelList(serviceModelList)
    }

    fun setInterfaceList(cdRouterIFaceList: ArrayList<OneInterfaceNetworkPart>) {
        // Shares the layout's setList with setList above; the ArrayList is passed as is, without
        // copying.
        binding.nextTextInputLayout.setList(cdRouterIFaceList)
    }

    //IPv6PrefixLength
    fun setValidatorIpv6PrefixLength(min: Int, max: Int) {
        binding.nextTextInputLayout.setValidatorIpv6PrefixLength(min, max)
    }

    /**
     * Called for every validator result set up in setAttributes: valid clears the error and
     * restores default colours, invalid keeps the error and applies the error colours.
     */
    private fun onValidListener(isValid: Boolean) {
        if (isValid) {
            clearError()
        } else {
            setErrorColorStateLists()
        }
    }

    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        // Propagates the state to the inner layout so that its box and hint show the disabled look
        // as well.
        binding.nextTextInputLayout.isEnabled = value
    }

    fun setInfoText(info: String) {
        if (isInfoTextFromHtml)
            setHtmlHelper(info)
        else
            binding.nextTextInputLayout.helperText = info
        // Showing info text always clears any current error and resets the colours to their
        // defaults.
        clearError()
    }

    fun setInfoTextVisibility(isVisible: Boolean) {
        // Hides or shows the helper area without changing the stored helper text.
        binding.nextTextInputLayout.isHelperTextEnabled = isVisible
    }

    fun setErrorText(errorText: String?) {
        // Null and "" are treated the same: both clear the error instead of showing an empty one.
        if (errorText.isNullOrEmpty()) {
            clearError()
        } else {
            binding.nextTextInputLayout.error = errorText
            setErrorColorStateLists()
        }
    }

    fun setErrorText(@StringRes errorTextId: Int?) {
        if (errorTextId == null)
            clearError()
        else
            setErrorText(context.getString(errorTextId))
    }

    fun clearError() {
        binding.nextTextInputLayout.error = null
        setDefaultColorStateLists()
    }

    fun setText(text: String) {
        // Both stored watchers are detached first. For example, after onDataChangeListener is
        // registered, setText("x") does not call dataChange(true), while typing "x" does.
        listOfNotNull(onDataChangeTextListener, onDataChangeAndValidTextListener).forEach {
            binding.edittext.removeTextChangedListener(it)
        }

        binding.edittext.setText(text)

        // The watchers are reattached in the same order, so user edits made after this call are
        // reported again.
        listOfNotNull(onDataChangeTextListener, onDataChangeAndValidTextListener).forEach {
            binding.edittext.addTextChangedListener(it)
        }
    }

    fun setExpectedText(text: String, @StringRes errorTextNotEqual: Int? = null) {
        binding.nextTextInputLayout.setExpectedText(text, errorTextNotEqual)
    }

    private fun setErrorColorStateLists() = with(binding.nextTextInputLayout) {
        // The stroke colour is set only when the resource resolves; the hint colours are assigned
        // even if the lookup returns null.
        ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_stroke_error_color)?.also {
            setBoxStrokeColorStateList(it)
        }
        defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_text_hint_error_color)
        hintTextColor = ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_text_hint_error_color)
    }

    private fun setDefaultColorStateLists() = with(binding.nextTextInputLayout) {
        ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_stroke_color)?.also {
            setBoxStrokeColorStateList(it)
        }
        // Mirrors setErrorColorStateLists with the non-error stroke and hint colours.
        defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_text_hint_color)
        hintTextColor = ContextCompat.getColorStateList(context, R.color.design_kn_edittext_outbox_text_hint_color)
    }

    fun textChangeListener(
        beforeTextChanged: (String) -> Unit = {},
        onTextChanged: (String) -> Unit = {},
        afterTextChanged: (String) -> Unit = {}
    ) {
        // Forwards to the edit text extension; each callback defaults to a no-op, so callers can
        // supply only the ones they need.
        binding.edittext.textChangeListener(beforeTextChanged, onTextChanged, afterTextChanged)
    }

    fun setHint(@StringRes resourceId: Int) {
        binding.nextTextInputLayout.setHint(resourceId)
    }

    fun setSelection(position: Int) {
        binding.edittext.setSelection(position)
    }

    fun setInputType(inputType: Int) {
        // Only the class and variation bits are compared, so flags are ignored. For example,
        // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD or TYPE_TEXT_FLAG_NO_SUGGESTIONS still
        // matches the first case and gives a password toggle.
        val isPassword = when (inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            -> true

            else -> false
        }
        // Every other input type sets END_ICON_NONE, so switching away from a password type
        // removes a toggle shown earlier.
        binding.nextTextInputLayout.endIconMode = if (isPassword) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
        binding.edittext.inputType = inputType
    }

    fun addStringParam(toFlag: Int, param: String) {
        binding.nextTextInputLayout.addStringParam(toFlag, param)
    }

    fun addStringParam(param: NextTextInputLayoutValidator.Params, paramValue: String) {
        // Uses the enum entry's value as the flag, so this overload and the Int one reach the same
        // layout method.
        binding.nextTextInputLayout.addStringParam(param.value, paramValue)
    }

    fun addDependencyToValidIfNotEmpty(layout: KNEditText) {
        // Links this field's layout to the inner layout of the other KNEditText, not to the
        // compound view itself.
        binding.nextTextInputLayout.addDependencyToValidIfNotEmpty(layout.binding.nextTextInputLayout)
    }

    fun setMask(mask: String?) {
        binding.nextTextInputLayout.setMask(mask)
    }

    fun setAddress(address: String?) {
        binding.nextTextInputLayout.setAddress(address)
    }

    fun addFlags(flags: Int) {
        binding.nextTextInputLayout.addFlags(flags)
    }

    fun removeFlags(flags: Int) {
        binding.nextTextInputLayout.removeFlags(flags)
    }

    fun clearFlags() {
        binding.nextTextInputLayout.clearFlags()
    }

    fun setFlags(flags: Int) {
        binding.nextTextInputLayout.setFlags(flags)
    }

    fun setDigitsKeyListener(keys: String) {
        // Replaces the edit text's key listener, so input is limited to the given characters.
        // setAttributes calls this after setInputType.
        binding.edittext.keyListener = DigitsKeyListener.getInstance(keys)
    }
}
