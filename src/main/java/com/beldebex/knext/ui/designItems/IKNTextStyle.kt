/*
 * Sets a text view's colour from a small enum of styles. The enum also maps integer attribute
 * codes to these styles.
 */
package com.beldebex.knext.ui.designItems

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beldebex.knext.R

interface IKNTextStyle {
    /**
     * Uses a colour state list, so the colour can follow view states when the resource defines
     * them.
     */
    fun setStyle(view: TextView, textStyle: InfoTextStyle = InfoTextStyle.DEFAULT) {
        /* textColor */
        view.setTextColor(
            ContextCompat.getColorStateList(view.context, textStyle.textColorState)
        )
    }

    enum class InfoTextStyle(val textColorState: Int) {
        DEFAULT (R.color.text_color_secondary),
        ERROR (R.color.errorTextColor_primary),
        SUCCESS (R.color.text_color_success),
        WARNING (R.color.text_color_warning);

        companion object {
            fun getINKTextStyleFromAttrCode(code: Int): InfoTextStyle {
                // Unknown codes fall back to DEFAULT, so 0, 4 and -1 all give the secondary text
                // colour.
                return when(code) {
                    1 -> ERROR
                    2 -> SUCCESS
                    3 -> WARNING
                    else -> DEFAULT // 0 или любое другое значение
                }
            }
        }
    }
}
