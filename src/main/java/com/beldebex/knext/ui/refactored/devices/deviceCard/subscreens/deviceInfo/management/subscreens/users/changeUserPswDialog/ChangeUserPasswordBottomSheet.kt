/*
 * Shows a bottom sheet for setting a new user's password or changing an existing one, optionally
 * checking a known current password first. create() stores the login, the expected current
 * password, the new-user flag and a ResultReceiver that wraps the save callback in the fragment
 * arguments. On creation the fragment finds its Dagger component by walking up parent fragments
 * and then the context, injects itself, and lazily obtains the presenter, which it attaches with
 * the login and the receiver. A save click validates the three fields locally before passing the
 * new password to the presenter, and the IChangeUserPasswordScreen overrides at the end close the
 * sheet and update errors, loading and the save button.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.databinding.FragmentChangeUserPswBottomSheetBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.deviceControl.PasswordLength
import com.beldebex.knext.models.deviceControl.PasswordLowStateReason
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponentProvider

import dagger.Lazy

import javax.inject.Inject

class ChangeUserPasswordBottomSheet :
        BaseBottomSheetMoxyFragment(),
        IChangeUserPasswordScreen {

    companion object {
        const val TAG: String = "ChangeUserPasswordBottomSheet"
        /**
         * A result Bundle sent to the save receiver must carry the new password under this key,
         * because onReceiveResult reads it with !! and throws if it is missing.
         */
        const val ARG_USER_NEW_PSW: String = "ARG_USER_NEW_PSW"

        private const val ARG_USER = "ARG_USER"
        private const val ARG_CURRENT_PSW_FOR_CHECKING = "ARG_CURRENT_PSW_FOR_CHECKING"
        private const val ARG_IS_NEW_USER = "ARG_IS_NEW_USER"
        private const val ARG_SAVE_CLICK_LISTENER = "ARG_SAVE_CLICK_LISTENER"

        /**
         * @param user
         *
         * Логин пользователя
         *
         * @param currentPswForChecking
         *
         * Текущий пароль для проверки совпадения с вводимым в knetPasswordCurrent.
         * Если length > 0, то knetPasswordCurrent показывается и проверяется на совпадение
         *
         * @param isNewUser
         *
         * Если true - задание пароля для нового пользователя
         *
         * Если false - изменение пароля существующего пользователя
         *
         * @param onSaveClickListener
         *
         * Слушатель кнопки "Сохранить"
         *
         * @return Экземпляр ChangeUserPasswordBottomSheet
         * */
        fun create(
            user: String,
            currentPswForChecking: String = "",
            isNewUser: Boolean,
            onSaveClickListener: ((newUserPsw: String) -> Unit)? = null
        ): ChangeUserPasswordBottomSheet {
            // Values go into the arguments Bundle so that they are available again whenever the
            // fragment reads requireArguments() in later lifecycle steps.
            val changeUserPasswordBottomSheet = ChangeUserPasswordBottomSheet()
            changeUserPasswordBottomSheet.arguments = Bundle().apply {
                putString(ARG_USER, user)
                putString(
                    ARG_CURRENT_PSW_FOR_CHECKING,
                    currentPswForChecking
                )
                putBoolean(ARG_IS_NEW_USER, isNewUser)
                // The field is set here and also parcelled below, and onCreate later reassigns the
                // field from the arguments.
                changeUserPasswordBottomSheet.onSaveButtonClickReceiver =
                    object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(
                            resultCode: Int,
                            resultData: Bundle?
                        ) {
                            super.onReceiveResult(resultCode, resultData)

                            // A null result Bundle is ignored, and a null onSaveClickListener
                            // makes the call a no-op. resultCode is never examined.
                            if (resultData != null) {
                                onSaveClickListener?.invoke(
                                    resultData.getString(ARG_USER_NEW_PSW)!!
                                )
                            }
                        }
                    }
                putParcelable(
                    ARG_SAVE_CLICK_LISTENER,
                    changeUserPasswordBottomSheet.onSaveButtonClickReceiver
                )
            }
            return changeUserPasswordBottomSheet
        }
    }

// ====================================================================================================

    @Inject
    lateinit var daggerPresenter: Lazy<ChangeUserPasswordPresenter>
    /**
     * This is resolved on first access, which must come after component.inject has filled
     * daggerPresenter, or the lateinit read throws.
     */
    val presenter: ChangeUserPasswordPresenter
            by lazy { daggerPresenter.get() }

    // Ищется у родительских фрагментов, затем у контекста
    val component: ChangeUserPasswordComponent
            by lazy {
                // The nearest ancestor that implements the provider wins, and non-matching
                // ancestors are collected only for the error message. For example, if this sheet
                // sits in B, B sits in A, and only A implements the provider, then hosts becomes
                // [B] and A.provide() is returned.
                val hosts = mutableListOf<Fragment>()
                var current: Fragment = this
                while (current.parentFragment != null) {
                    current = current.requireParentFragment()
                    if (current is ChangeUserPasswordComponentProvider) {
                        return@lazy current.provide()
                    }
                    hosts.add(current)
                }
                // This is reached only when no ancestor matches. Before attachment the context is
                // null, which also ends in the exception.
                val host = context as? ChangeUserPasswordComponentProvider
                    ?: throw IllegalStateException(
                        "Host ($hosts or $context) must implement ${ChangeUserPasswordComponentProvider::class.java}!"
                    )
                host.provide()
            }

// ====================================================================================================

    private var _binding: FragmentChangeUserPswBottomSheetBinding? = null
    private val binding
            get() = _binding!!

    private var onSaveButtonClickReceiver: ResultReceiver? = null

// ====================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if anything
        // reached from the base onCreate touches presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)

        // If the arguments lack this key, the field becomes null and is passed to the presenter as
        // null.
        onSaveButtonClickReceiver = requireArguments()
            .getParcelable(ARG_SAVE_CLICK_LISTENER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeUserPswBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )

        // This runs on every view creation and passes the login, or an empty string when it is
        // absent, together with the save receiver.
        presenter.attachView(
            changeUserPasswordBottomSheet = this,
            user = requireArguments().getString(ARG_USER, ""),
            onSaveButtonClickReceiver = onSaveButtonClickReceiver
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is unbound in two steps: destroyView here when the view is torn down, and
        // detachView later in onDetach.
        presenter.destroyView(view = this)

        // Nulled last; any binding access after this point throws through the !! getter.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()

        presenter.detachView(view = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Заголовок
        binding.tvToolBar.text = if (requireArguments().getBoolean(ARG_IS_NEW_USER))
            getString(R.string.fragment_change_user_psw_bottom_sheet_title_setPsw)
        else getString(
            R.string.fragment_change_user_psw_bottom_sheet_title_changePsw,
            requireArguments().getString(ARG_USER)!!
        )

        binding.btnClose.setOnClickListener {
            presenter.onCloseClick()
        }

        binding.btnSave.setOnClickListener {
            validateAndSave()
        }

        // Проверка текущего пароля
        binding.knetPasswordCurrent.setExpectedText(requireArguments().getString(ARG_CURRENT_PSW_FOR_CHECKING)!!)

        binding.knetPasswordCurrent.setVisible(
            requireArguments().getString(ARG_CURRENT_PSW_FOR_CHECKING)!!.isNotEmpty()
        )
    }

    private fun validateAndSave() {
        // Each new-password field expects the other's current text, so differing entries such as
        // "abc1" and "abc2" fail on both fields.
        binding.knetPasswordNew.setExpectedText(binding.knetPasswordConfirm.text)
        binding.knetPasswordConfirm.setExpectedText(binding.knetPasswordNew.text)

        // The list is built before all{} runs, so all three isValid() calls execute even when an
        // earlier field fails.
        if (!listOf(
                binding.knetPasswordCurrent.isValid(),
                binding.knetPasswordNew.isValid(),
                binding.knetPasswordConfirm.isValid()
            ).all { it }
        ) return

        presenter.onSaveClick(
            newPassword = binding.knetPasswordNew.text
        )
    }

// ====================================================================================================

    override fun close() {
        dismiss()
    }

// ====================================================================================================

    override fun showPasswordValidationError(
        length: PasswordLength?,
        reason: PasswordLowStateReason?
    ) {
        // A null reason and USER_NAME both fall back to default_error. For TOO_SHORT the message
        // uses length.required, or 8 when length is null.
        when (reason) {
            null -> binding.knetPasswordNew.setErrorText(R.string.default_error)
            PasswordLowStateReason.TOO_SHORT -> binding.knetPasswordNew.setErrorText(
                getString(
                    R.string.fragment_change_user_psw_bottom_sheet_validation_error_too_short,
                    length?.required ?: 8
                )
            )
            PasswordLowStateReason.BLOCKLIST -> binding.knetPasswordNew.setErrorText(R.string.fragment_change_user_psw_bottom_sheet_validation_error_blacklist)
            PasswordLowStateReason.USER_NAME -> binding.knetPasswordNew.setErrorText(R.string.default_error)
            PasswordLowStateReason.FORMAT -> binding.knetPasswordNew.setErrorText(R.string.fragment_change_user_psw_bottom_sheet_validation_error_format)
        }
    }

// ====================================================================================================

    override fun clearPasswordValidationErrors() {
        // Only the new-password field is cleared, and errors on the current and confirm fields
        // stay.
        binding.knetPasswordNew.clearError()
    }

    override fun showPasswordRequirements(requiredLength: Int, recommendedLength: Int) {
    }

    /**
     * Both loading methods keep the base behaviour and also toggle knPbLoading. They need a live
     * view, since binding throws after onDestroyView.
     */
    override fun showLoading() {
        super.showLoading()

        binding.knPbLoading.show()
    }

    override fun hideLoading() {
        super.hideLoading()

        binding.knPbLoading.hide()
    }

    override fun setPasswordSaveButtonEnabled(isEnabled: Boolean) {
        // Only the enabled state changes, and validateAndSave is reached solely through this
        // button.
        binding.btnSave.isEnabled = isEnabled
    }
}
