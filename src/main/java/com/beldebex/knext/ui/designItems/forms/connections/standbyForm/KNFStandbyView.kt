/*
 * Shows the connection standby form: a mode field and a retry timeout field, inflated from
 * FormConnectionsStandbyBinding. The IKNFStandbyView methods push the chosen mode, the timeout
 * text and visibility into these two widgets. Click handling for the mode field is supplied from
 * outside through addListeners, and getData reads the typed timeout back. Validity changes are
 * reported only from the retry field.
 */
package com.beldebex.knext.ui.designItems.forms.connections.standbyForm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FormConnectionsStandbyBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyModeData

class KNFStandbyView constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : BaseView<FormConnectionsStandbyBinding>(context, attrs, R.styleable.KNFStandbyView),
    IKNFStandbyView {

    /**
     * Passing false means inflate does not add the layout to this view itself; this view is only
     * used as the parent for layout params.
     */
    override fun getViewBinding() =
        FormConnectionsStandbyBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Установка обработчиков нажатия на выбор режима ожидания и на иконку справки
     */
    fun addListeners(
        onStandbyModeClickListener: () -> Unit,
        onStandbyModeHelpIconClickListener: () -> Unit
    ) = with(binding) {
        // A tap on the mode field only calls back; this view does not open a chooser itself, and
        // the result comes back through setStandbyMode.
        knaStandbyMode.setOnClickListener {
            onStandbyModeClickListener()
        }

        // The end icon of the same field is a separate target, used for the help action.
        knaStandbyMode.setEndIconOnClickListener {
            onStandbyModeHelpIconClickListener()
        }
    }

    /**
     * Получить введённые данные
     */
    fun getData() =
        StandbyModeData(
            binding.knetRetry.text
        )

    /**
     * Only the mode's localized name is shown as the bottom info text; the enum value is not
     * stored, so getData cannot return it.
     */
    override fun setStandbyMode(standbyMode: StandbyMode) {
        binding.knaStandbyMode.setBottomInfoText(standbyMode.nameResId)
    }

    override fun setStandbyRetryTimeout(timeoutInSeconds: String) {
        binding.knetRetry.setText(timeoutInSeconds)
    }

    /**
     * Toggles the inflated root layout, not this view, so both fields are hidden together.
     */
    override fun setStandbyVisibility(visible: Boolean) {
        binding.root.setVisible(visible)
    }

    override fun setStandbyModeVisibility(visible: Boolean) {
        binding.knaStandbyMode.setVisible(visible)
    }

    override fun setStandbyRetryTimeoutVisibility(visible: Boolean) {
        binding.knetRetry.setVisible(visible)
    }

    /**
     * Validity depends only on the retry field; the mode choice never affects the isValid flag.
     */
    override fun onDataChangeListener(dataChange: (isValid: Boolean) -> Unit) {
        binding.knetRetry.onDataChangeListener(dataChange)
    }
}
