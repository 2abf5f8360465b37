/*
 * A Material TextInputLayout subclass that checks its child EditText's text through a
 * NextTextInputLayoutValidator, which is built from XML attributes in the constructors and then
 * tuned through setters that only forward to it. Checks run on demand through isValid(). When
 * autoValidWhenEdit is set, they also run on their own: each text change goes into checkSubj, is
 * debounced, and calls isValid() on the main thread. The validator reports failures through
 * setError callbacks, which format string resources into the layout's error text. The debounce
 * subscription is disposed on detach and rebuilt on attach, and the dependency list is cleared on
 * detach.
 */
package com.beldebex.knext.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.ip.ServiceModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class NextTextInputLayout : TextInputLayout {
    /**
     * Gets every text change of the child EditText from addView; it feeds isValid() only while an
     * auto-check subscription exists, and a PublishSubject drops values sent with no subscriber.
     */
    private val checkSubj: PublishSubject<String> = PublishSubject.create()

    /**
     * Null means there is no live subscription; onAttachedToWindow relies on this to decide
     * whether to subscribe again.
     */
    private var checkDisposable: Disposable? = null

    /**
     * These three hold defaults until initAutoCheck overwrites them from the debounce attributes.
     */
    private var autoCheckEnabled = false
    private var autoCheckTime = 250L
    private var autoCheckUnit = TimeUnit.MILLISECONDS

    /**
     * Assigned only outside edit mode, so every setter and isValid() below depends on a
     * constructor having built it first.
     */
    lateinit var validator: NextTextInputLayoutValidator

    // It necessary when we need set error to field without isValid()
    var setErrorManually = false

    /**
     * Called with the result of each isValid() call, and with true when a touch clears the error.
     */
    var onValidatorListener: ((isValid: Boolean) -> Unit)? = null

    /**
     * Read from XML only in setValidatorParams; the list is filled by
     * addDependencyToValidIfNotEmpty and emptied on detach, so dependencies must be added again
     * after the view is reattached.
     */
    private var checkIfDependencyFieldsFilled = false
    private var listOfDependencyNextTextInputLayoutsNoEmpty = mutableListOf<NextTextInputLayout>()

    /**
     * Reads no XML attributes, so the validator starts with no flags, and auto-check and the
     * dependency rule stay off.
     */
    constructor(context: Context?) : super(context!!) {
        if (!isInEditMode) {
            validator = NextTextInputLayoutValidator(
                flags = 0,
                requiredTextResId = R.string.nextTextInputLayout_error_ip_empty,
                errorListener = ::setError,
                errorWithObjectListener = ::setError,
                errorWithObjectsListener = { resId, params -> setError(resId, paramsList = params) }
            )
        }
    }

    /**
     * All attribute reading is done by setValidatorParams; the TypedArray is recycled only after
     * it has been fully read.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.NextTextInputLayout, 0, 0
            )
            setValidatorParams(a)
            a.recycle()
        }
    }

    /**
     * Reads only the validation flags and required text for the validator; initAutoCheck runs even
     * in edit mode.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NextTextInputLayout, 0, 0
        )

        if (!isInEditMode) {
            this.validator = NextTextInputLayoutValidator(
                flags = a.getInt(R.styleable.NextTextInputLayout_validation, 0),
                requiredTextResId = a.getResourceId(R.styleable.NextTextInputLayout_requiredText, R.string.nextTextInputLayout_error_ip_empty),
                errorListener = ::setError
            )
        }

        initAutoCheck(a)

        a.recycle()
    }

    /**
     * Replaces the validator wholesale, so anything set through the setters before this call is
     * lost; the caller keeps ownership of the TypedArray and recycles it. Missing numeric
     * attributes come in as -1 and missing strings as empty strings.
     */
    fun setValidatorParams(a: TypedArray) {
        validator = NextTextInputLayoutValidator(
            flags = a.getInt(R.styleable.NextTextInputLayout_validation, 0),
            requiredTextResId = a.getResourceId(R.styleable.NextTextInputLayout_requiredText, R.string.nextTextInputLayout_error_ip_empty),
            errorListener = ::setError,
            errorWithObjectListener = ::setError,
            errorWithObjectsListener = { resId, params -> setError(resId, paramsList = params) }
        )

        checkIfDependencyFieldsFilled = a.getBoolean(R.styleable.NextTextInputLayout_checkIfDependencyFieldsFilled, false)
        validator.minLength = a.getInt(R.styleable.NextTextInputLayout_minLength, -1)
        validator.numberMin = a.getInt(R.styleable.NextTextInputLayout_numberMin, -1)
        validator.numberMax = a.getInt(R.styleable.NextTextInputLayout_numberMax, -1)
        validator.maxLength = a.getInt(R.styleable.NextTextInputLayout_maxLength, -1)
        validator.unacceptableSymbols = a.getString(R.styleable.NextTextInputLayout_unacceptableSymbols) ?: ""
        validator.regex = a.getString(R.styleable.NextTextInputLayout_regex) ?: ""
        validator.regexErrorText = a.getResourceId(R.styleable.NextTextInputLayout_regexErrorText, R.string.nextTextInputLayout_error_regex)

        // Only reads the auto-check attributes, so where it sits among the validator assignments
        // does not matter.
        initAutoCheck(a)

        validator.checkIfVisible = a.getBoolean(R.styleable.NextTextInputLayout_checkIfVisible, false)
        validator.checkForBusyNumber = a.getBoolean(R.styleable.NextTextInputLayout_checkForBusyNumber, false)

        validator.allowPort = a.getBoolean(R.styleable.NextTextInputLayout_allowPort,false)

        validator.unique = a.getBoolean(R.styleable.NextTextInputLayout_unique, false)
        validator.uniqueParamNotUniqueError = a.getResourceId(R.styleable.NextTextInputLayout_uniqueParamNotUniqueError, R.string.nextTextInputLayout_error_notUnique)

        validator.uniqueParamIgnoreCase = a.getBoolean(R.styleable.NextTextInputLayout_uniqueParamIgnoreCase, false)

        validator.checkWithBusyIpList = a.getBoolean(R.styleable.NextTextInputLayout_checkWithBusyIpList, false)
        validator.checkWithBusyIpListError = a.getResourceId(R.styleable.NextTextInputLayout_checkWithBusyIpListError, R.string.nextTextInputLayout_error_default)

        validator.ipv6SubnetMax = a.getInt(R.styleable.NextTextInputLayout_ipv6SubnetMax, -1)
        validator.ipv6SubnetMin = a.getInt(R.styleable.NextTextInputLayout_ipv6SubnetMin, -1)

        validator.ipv6CheckRestrictedAddress = a.getBoolean(R.styleable.NextTextInputLayout_ipv6CheckRestrictedAddress, true)
        validator.ipv6CheckUnrestrictedOrLocalAddress = a.getBoolean(R.styleable.NextTextInputLayout_ipv6CheckUnrestrictedOrLocalAddress, false)

        validator.expectedTextInvalidError = a.getResourceId(R.styleable.NextTextInputLayout_expectedTextInvalidError, R.string.nextTextInputLayout_error_expectedTextNotEqual)

        // On ACTION_UP the error is cleared 50 ms later; returning false leaves the touch for the
        // EditText to handle as usual (focus, cursor).
        if (a.getBoolean(R.styleable.NextTextInputLayout_clearErrorStateByClickOnView, false)) {
            editText?.setOnTouchListener { v, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    v.postDelayed({
                        error = null
                        isErrorEnabled = false
                        onValidatorListener?.invoke(true)
                    }, 50)
                }
                false
            }
        }

        validator.validHttpsUrl = a.getBoolean(R.styleable.NextTextInputLayout_validHttpsUrl, false)
        validator.validHttpsUrlTextError = a.getResourceId(R.styleable.NextTextInputLayout_validHttpsUrlErrorText, R.string.nextTextInputLayout_error_default)

        validator.validBase64 = a.getBoolean(R.styleable.NextTextInputLayout_validBase64, false)
        validator.validBase64ErrorText = a.getResourceId(R.styleable.NextTextInputLayout_validBase64ErrorText, R.string.nextTextInputLayout_error_base64)
    }

    /**
     * After super.addView the layout has registered the EditText, so editText is set here; every
     * text change is then pushed to checkSubj whether or not auto-check is on.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is EditText) {
            editText?.textChangeListener {
                checkSubj.onNext(it)
            }
        }
    }


    /**
     * Bit flags for the validator, combined with or and passed through
     * setFlags/addFlags/removeFlags. The shift order is not sequential. Because 1 shl 31 sets the
     * sign bit, FQDN is negative as an Int (Int.MIN_VALUE), yet it still combines bitwise like the
     * others.
     */
    companion object {
        const val REQUIRED = 1
        const val IP = 1 shl 1                                  //255.255.255.255  0.0.0.0
        const val EMAIL = 1 shl 2
        const val PORT = 1 shl 3

        const val AP_PSW = 1 shl 10

        const val REQUIRED_IF_VISIBLE = 1 shl 11

        const val VLAN = 1 shl 12

        const val PLMN = 1 shl 13

        const val IP_WITH_CIDR = 1 shl 14                       //255.255.255.255/0-32
        const val MTU = 1 shl 15

        const val PORT_IS_BUSY = 1 shl 16

        const val ASCII_ONLY = 1 shl 17

        const val REGEX = 1 shl 18

        const val KEENDNS_DOMAIN_NAME = 1 shl 21

        const val MAC = 1 shl 20                                //XX:XX:XX:XX:XX:XX

        const val IP_ADDRESS_OR_DOMAIN = 1 shl 19              //255.255.255.255 || AAA.*

        const val SSID = 1 shl 9

        const val EXPECTED_TEXT = 1 shl 29

        const val IP_IS_BUSY_IFACE = 1 shl 7                    //List<OneInterfaceNetworkPart>
        const val IP_IS_BUSY_DEVICE = 1 shl 8                   //List<OneInterfaceNetworkPart>

        const val IP_IN_NETS = 1 shl 4                          //List<OneInterfaceNetworkPart>
        const val IP_IN_NET_LIST = 1 shl 5
        const val IP_IN_NET = 1 shl 6

        const val IP6 = 1 shl 22
        const val IP6_PREFIX = 1 shl 23
        const val IP6_GATEWAY = 1 shl 24
        const val IS_HOST = 1 shl 25

        const val NO_SPACES = 1 shl 26

        const val IP6_WITH_SUBNET_OR_NOT = 1 shl 30
        const val IP6_WITH_SUBNET = 1 shl 27

        const val URL_IPV4_DOMAIN_PEER = 1 shl 28

        const val FQDN = 1 shl 31                               // full domain name
    }

    /**
     * Returns early unless autoValidWhenEdit is true. A debounce unit of 2 means milliseconds, and
     * 3 or any other value means seconds. For example, a time of 500 with unit 2 validates 500 ms
     * after the last keystroke, and the same 500 with unit 3 waits 500 s.
     */
    private fun initAutoCheck(a: TypedArray) {
        if (!a.getBoolean(R.styleable.NextTextInputLayout_autoValidWhenEdit, false)) return

        val autoValidTimeMs = a.getInt(R.styleable.NextTextInputLayout_validDebounceTime, 250).toLong()
        val autoValidTimeMsUnit = a.getInt(R.styleable.NextTextInputLayout_validDebounceUnit, 2)

        val unit = when (autoValidTimeMsUnit) {
            2 -> TimeUnit.MILLISECONDS
            3 -> TimeUnit.SECONDS
            else -> TimeUnit.SECONDS
        }

        autoCheckEnabled = true
        autoCheckTime = autoValidTimeMs
        autoCheckUnit = unit
        // Disposing first keeps a repeated call from leaving two subscriptions that would each run
        // isValid().
        checkDisposable?.dispose()
        checkDisposable = subscribeAutoCheck()
    }

    /**
     * debounce passes on only the last text after the quiet period; observeOn moves the result to
     * the main thread because isValid() touches views. The emitted text is ignored, since
     * isValid() reads the EditText again.
     */
    private fun subscribeAutoCheck(): Disposable = checkSubj
            .debounce(autoCheckTime , autoCheckUnit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribe {
                isValid()
            }

    /**
     * Rebuilds the subscription that onDetachedFromWindow disposed, but only if auto-check was
     * turned on from attributes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoCheckEnabled && checkDisposable == null) checkDisposable = subscribeAutoCheck()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Nulling the field lets onAttachedToWindow see that a new subscription is needed.
        checkDisposable?.dispose()
        checkDisposable = null

        listOfDependencyNextTextInputLayoutsNoEmpty.clear()
    }

    /**
     * A layout added here makes this field count as valid while it is empty, but only if the
     * checkIfDependencyFieldsFilled attribute was true.
     */
    fun addDependencyToValidIfNotEmpty(
        layout: NextTextInputLayout
    ) {
        listOfDependencyNextTextInputLayoutsNoEmpty.add(layout)
    }

    /**
     * Chooses the format call by the arguments given: no arguments gives the plain string, a
     * single param wins over paramsList, and otherwise paramsList is spread as varargs. For
     * example, paramsList [1, 10] fills the first two format placeholders of resId.
     */
    private fun setError(resId: Int, param: Any? = null, paramsList: List<Any>? = null) {
        val txt = when {
            param == null && paramsList == null -> resources.getString(resId)
            param != null -> resources.getString(resId, param)
            else -> resources.getString(resId, *paramsList!!.toTypedArray())
        }

        // A non-empty error also turns error display back on after isValid() disabled it.
        error = txt
    }

    fun setValidatorIpv6PrefixLength(min: Int, max: Int) {
        validator.ipv6SubnetMin = min
        validator.ipv6SubnetMax = max
    }

    fun setBusyIpList(list: List<String>) {
        validator.checkWithBusyIpListValues = list
    }

    fun setUnacceptableSymbols(unacceptableSymbols: String) {
        validator.unacceptableSymbols = unacceptableSymbols
    }

    fun setMaxLength(maxLength: Int) {
        validator.maxLength = maxLength
    }

    fun setUniqueList(list: List<String>, uniqueParamNotUniqueError: Int? = null) {
        validator.uniqueList = list

        uniqueParamNotUniqueError?.apply {
            validator.uniqueParamNotUniqueError = this
        }
    }

    fun clearFlags() {
        validator.clearFlags()
    }

    fun setFlags(flags: Int) {
        validator.setFlags(flags)
    }

    fun addFlags(flags: Int) {
        validator.addFlags(flags)
    }

    fun removeFlags(flags: Int) {
        validator.removeFlags(flags)
    }

    fun setMask(mask: String?) {
        validator.setMask(mask)
    }

    fun setAddress(address: String?) {
        validator.setAddress(address)
    }
    fun setList(list: ArrayList<OneInterfaceNetworkPart>?) {
        validator.setList(list)
    }

    fun setSegmentsForSsidValidation(segments: List<OneSegment>?, currentSegment: OneSegment?) {
        validator.setSegmentsForSsidValidation(segments, currentSegment)
    }

    fun setApSecurity(apSecurity: WifiNetworkInfo.WifiNetworkSecurity?) {
        // The value must not be null despite the nullable type, since !! throws on null.
        validator.setApSecurity(apSecurity!!)
    }

    fun setBusyStringListWithDefaultError(busyStringList: List<String>, errorText: Int? = null) {
        validator.setBusyStringListWithDefaultError(busyStringList, errorText)
    }

    fun setBusyVlans(busyVlans: List<String>?) {
        validator.setBusyVlans(busyVlans)
    }

    fun setIpPool(ipPool: PoolRange) {
        validator.setIpPool(ipPool)
    }

    fun setServiceModelList(serviceModelList: List<ServiceModel>) {
        validator.setServiceModelList(serviceModelList)
    }

    /**
     * Besides storing the list, this switches on the busy-number check, so callers need not set
     * checkForBusyNumber themselves.
     */
    fun setBusyNumber(list: List<Int>) {
        validator.checkForBusyNumber = true
        validator.busyNumbers = list
    }

    fun setBusyNumberErrorText(resId: Int?) {
        validator.busyNumberErrorText = resId
    }

    fun setAlreadyRegisteredMacList(list: List<String>) {
        validator.setAlreadyRegisteredMacList(list)
    }

    /**
     * On failure, requestFocusFromTouch moves focus to this layout so a scrolling parent can bring
     * it into view.
     */
    fun isValidWithScrollToInvalid() : Boolean{
        var isValid = isValid()

        if(!isValid){
            requestFocusFromTouch()
        }

        return isValid
    }

    fun addStringParam(toFlag: Int, param: String) {
        validator.addStringParam(toFlag, param)
    }

    /**
     * Forwards the enum's int value as the flag key, the same key the other overload takes.
     */
    fun addStringParam(param: NextTextInputLayoutValidator.Params, paramValue: String) {
        validator.addStringParam(param.value, paramValue)
    }

    fun setAlreadyRegisteredHostnameList(hostNameList: List<String>) {
        validator.setAlreadyRegisteredHostnameList(hostNameList)
    }

    fun setExpectedText(text: String, notEqualError: Int? = null) {
        validator.setExpectedText(text)

        notEqualError?.apply {
            validator.expectedTextInvalidError = this
        }
    }

    /**
     * Disables the error first so an old message does not stay when the field is now valid; the
     * validator sets a new one through the setError callbacks. The validator gets empty text when
     * there is no EditText, and isShown tells it whether the view and all its ancestors are
     * visible.
     */
    fun isValid() : Boolean {
        isErrorEnabled = false

        // An empty dependency field makes this field valid without checking its own value
        val isValid = if (checkIfDependencyFieldsFilled && listOfDependencyNextTextInputLayoutsNoEmpty.isNotEmpty()
            && listOfDependencyNextTextInputLayoutsNoEmpty.any { (it.editText?.text?.length ?: 0) == 0 }) {
            true
        } else {
            validator.isValid(editText?.text?.toString() ?: "", isShown)
        }

        // Runs on both paths, so listeners also hear true when the dependency rule skips
        // validation.
        onValidatorListener?.invoke(isValid)

        return isValid
    }
}
