/*
 * Shows a bubble popup with one traffic value and a point label for a highlighted chart entry. The
 * legend icon is picked once, at construction, from isRx. refreshContent formats the entry through
 * two caller-supplied functions. draw places the bubble above the point with its arrow under it.
 */
package com.beldebex.knext.ui.widgets.chartMarkers

import android.content.Context
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView

import com.daasuu.bl.BubbleLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.beldebex.knext.R

import kotlin.math.abs

class SingleTrafficDoubleMarker(context: Context,
                                var trafficFormatter: (Int, Long) -> String,
                                var xPointFormatter: (Int) -> String,
                                isRx: Boolean = true
) : MarkerView(context, R.layout.traffic_popup_element_single) {

    private var tvTrafficTitle: TextView = findViewById(R.id.tvTrafficTitle)
    private var tvTrafficDate: TextView = findViewById(R.id.tvTrafficDate)
    private var blRoot: BubbleLayout = findViewById(R.id.blRoot)

    init {
        // isRx is read only here, so changing the icon needs a new instance.
        findViewById<ImageView>(R.id.ivType).setImageResource(
            if (isRx) R.drawable.rx_traffic_legend else R.drawable.tx_traffic_legend
        )
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x = 4.7 becomes index 4, and y is truncated to Long before formatting.
        val position: Int = e.x.toInt()

        tvTrafficTitle.text = trafficFormatter(position, e.y.toLong())
        tvTrafficDate.text = xPointFormatter(position)

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the bubble horizontally and lifts it by its full height, recomputed on each
        // call.
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // Arrow offset: the touched point's distance from the bubble's left edge, minus 4 dp
        // scaled by density and half a pixel.
        blRoot.setArrowPosition(abs(offset.x) - (4f * blRoot.resources.displayMetrics.density) - 0.5f)

        // Save and restore keep the translation from reaching later chart drawing.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
        canvas.save()
        chartView.invalidate()
    }
}
