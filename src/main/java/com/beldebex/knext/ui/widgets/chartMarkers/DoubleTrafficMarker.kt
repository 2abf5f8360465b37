/*
 * Shows a bubble popup with Tx and Rx traffic text and a title for a highlighted chart point.
 * refreshContent passes the entry index and its y value, truncated to Long, to the caller-supplied
 * formatters. It also shows or hides each row from the two flags. draw then places the bubble
 * above the point with its arrow under it. Formatters and flags are public vars, so they can be
 * swapped between highlights.
 */
package com.beldebex.knext.ui.widgets.chartMarkers

import android.content.Context
import android.graphics.Canvas
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.daasuu.bl.BubbleLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible

import kotlin.math.abs

class DoubleTrafficMarker(context: Context,
                          var trafficFormatterTxRx: (Int, Long) -> Pair<String, String>,
                          var titleFormatter: (Int) -> String,
                          var isOnlyRx: Boolean = false,
                          var isOnlyTx: Boolean = false
) : MarkerView(context, R.layout.traffic_popup_element_double){

    private var tvTitle: AppCompatTextView = findViewById(R.id.tvTitle)
    private var tvRx: AppCompatTextView = findViewById(R.id.tvRx)
    private var tvTx: AppCompatTextView = findViewById(R.id.tvTx)
    private var blRoot: BubbleLayout = findViewById(R.id.blRoot)

    private var llRx: LinearLayout = findViewById(R.id.llRx)
    private var llTx: LinearLayout = findViewById(R.id.llTx)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val position: Int = e.x.toInt()

        // The pair's first item fills the Tx text and its second the Rx text.
        val traffic = trafficFormatterTxRx(position, e.y.toLong())

        tvTx.text = traffic.first
        tvRx.text = traffic.second
        tvTitle.text = titleFormatter(position)

        // isOnlyTx hides the Rx row and isOnlyRx hides the Tx row; with both true neither row
        // shows.
        llRx.setVisible(!isOnlyTx)
        llTx.setVisible(!isOnlyRx)

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Recomputed on each call, so it tracks the current measured size.
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // The arrow is placed at the touched point's distance from the bubble's left edge, less 4
        // dp and half a pixel.
        blRoot.setArrowPosition(abs(offset.x) - (4f * blRoot.resources.displayMetrics.density) - 0.5f)

        // Save and restore confine the translation to this marker.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
        canvas.save()
        chartView.invalidate()
    }
}
