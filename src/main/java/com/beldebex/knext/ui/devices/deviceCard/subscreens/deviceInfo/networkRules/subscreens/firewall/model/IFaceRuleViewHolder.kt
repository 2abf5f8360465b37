/*
 * Binds one IIFaceRuleModel into a rule row's views, mapping its flags to status icons and tints.
 * IFaceViewHolder calls setData once on each freshly inflated row.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class IFaceRuleViewHolder(itemView: View) : BaseRVViewHolder(itemView) {

    @BindView(R.id.tvFrom)
    lateinit var tvFrom: TextView

    @BindView(R.id.tvTo)
    lateinit var tvTo: TextView

    @BindView(com.keenetic.kn.R.id.tvProtocol)
    lateinit var tvProtocol: TextView

    @BindView(R.id.tvDescription)
    lateinit var tvDescription: TextView

    @BindView(R.id.ivStatus)
    lateinit var ivStatus: ImageView

    @BindView(R.id.ivArrow)
    lateinit var ivArrow: ImageView

    @BindView(R.id.ivSchedule)
    lateinit var ivSchedule: AppCompatImageView

    fun setData(item: IIFaceRuleModel) {
        // Gray status dot for disabled rules, green for active ones.
        ivStatus.setImageResource(if(item.isDisable) R.drawable.gray_circle else R.drawable.green_circle)
        // The arrow is tinted red for deny rules and green otherwise.
        ivArrow.setColorFilter(ContextCompat.getColor(itemView.context,if(item.prohibitionRule()) R.color.base_red else R.color.base_green))
        tvProtocol.text = item.protocol
        // The schedule icon uses base_icon_tint when a schedule is set, and contrastColor when it
        // is not.
        ivSchedule.backgroundTintList = ContextCompat.getColorStateList(itemView.context, if(item.haveSchedule()) R.color.base_icon_tint else R.color.contrastColor)
        tvFrom.text = item.from
        tvTo.text = item.to
        tvDescription.visibility = if(item.hasDescription()) View.VISIBLE else View.GONE
        tvDescription.text = if(item.hasDescription()) item.description else ""
    }

}
