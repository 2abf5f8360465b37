package com.beldebex.knext.ui.designItems

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DesignKnProgressBarBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible

/**
 * Обобщенный класс для Linear ProgressBar.
 *
 * В зависимости от свойства indeterminate ProgressBar бывает:
 * - неопределенным: идёт анимация, progress неизвестен
 * - определённым: анимация не идёт, прогресс устанавливается вручную
 *
 * @property attrs               Атрибуты виджета.
 * @property text                Строка с текстом
 * @property hideText            Скрытие строки с текстом.
 * @property max                 Максимум для прогресс бара.
 * @property progress            Значение прогресса.
 * @property indeterminate       Флаг неопределенного прогрессбара.
 */
class KNProgressBar(context: Context, val attrs: AttributeSet? = null) :
    BaseView<DesignKnProgressBarBinding>(context, attrs, R.styleable.KNProgressBar) {

    /**
     * Inflates a new binding on every read, without attaching it to this view.
     */
    override fun getViewBinding() = DesignKnProgressBarBinding.inflate(LayoutInflater.from(context), this, false)

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        binding.tvText.apply {
            text = attributes.getString(R.styleable.KNProgressBar_text) ?: ""
            setVisible(
                !attributes.getBoolean(R.styleable.KNProgressBar_hideText, text.isEmpty())
            )
        }
        binding.materialProgressBar.apply {
            // Max is set before progress because ProgressBar clamps progress to max. With max 100
            // and progress 40 the bar shows 40; if no max is given, the bar keeps its current max.
            max = attributes.getInt(R.styleable.KNProgressBar_max, max)
            progress = attributes.getInt(R.styleable.KNProgressBar_progress, 0)
            isIndeterminate =
                attributes.getBoolean(R.styleable.KNProgressBar_indeterminate, false)
        }
    }

    /**
     * Устанавливает прогресс для бара и переводит его в определенное состояние.
     *
     * Если задано значение [max], то обновляет максимальное значение бара.
     *
     * @param progress  Значение, до которого нужно заполнить бар.
     * @param max       Новое значение максимального значения заполнения.
     *
     */
    fun setProgress(progress: Int, max: Int? = null) {
        binding.materialProgressBar.apply {
            // Turns off indeterminate mode first so the value below is drawn as a fixed fill, not
            // an animation.
            isIndeterminate = false
            // A null max keeps the current one. Max is applied before progress so the new progress
            // is clamped against the new max.
            max?.let { this.max = it }
            this.progress = progress
        }
    }


    /**
     * Устанавливает текст.
     *
     * @param text      Текст, который нужно отобразить под прогресс-баром.
     */
    fun setText(text: String?) {
        this@KNProgressBar.binding.tvText.apply {
            // A null or empty text hides the label.
            this.text = text ?: ""
            setVisible(!text.isNullOrEmpty())
        }
    }

    /**
     * Устанавливает текст.
     *
     * @param textResId Текст, который нужно отобразить под прогресс-баром.
     */
    fun setText(@StringRes textResId: Int) {
        this@KNProgressBar.binding.tvText.apply {
            this.setText(textResId)
            setVisible(true)
        }
    }

    /**
     * Устанавливает значение неопределенности бара.
     *
     * @param isIndeterminate Значение неопределённости.
     */
    fun setIndeterminate(isIndeterminate: Boolean) {
        binding.materialProgressBar.apply {
            this.isIndeterminate = isIndeterminate
        }
    }

    /**
     * Определение размера бесполезного края вью.
     */

    override fun getStartFreeSpaceInPx(): Int {
        // Takes the largest start margin plus padding among the visible children. With text at
        // 16+0 and the bar at 8+4, the result is 16. Returns 0 when neither child is visible.
        return listOf(
            this@KNProgressBar.binding.tvText,
            this@KNProgressBar.binding.materialProgressBar
        ).filter { it.visibility == VISIBLE }
            .maxOfOrNull { it.marginStart + it.paddingStart }
            ?: 0
    }

    /**
     * Same rule for the end edge, using end margin plus padding.
     */
    override fun getEndFreeSpaceInPx(): Int {
        return listOf(
            this@KNProgressBar.binding.tvText,
            this@KNProgressBar.binding.materialProgressBar
        ).filter { it.visibility == VISIBLE }
            .maxOfOrNull { it.marginEnd + it.paddingEnd }
            ?: 0
    }
}
