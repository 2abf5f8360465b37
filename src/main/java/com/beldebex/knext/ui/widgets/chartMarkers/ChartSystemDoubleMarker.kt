/*
 * Shows a bubble-shaped chart popup with CPU and memory readings and a time title for the
 * highlighted point. The chart library calls refreshContent with the highlighted entry, whose x
 * value indexes both coordinate lists. It then calls draw, which places the bubble above the point
 * and moves its arrow under it. setNewData swaps the interval and lists that later refreshes read,
 * and ValueFormatter turns both readings into text.
 */
package com.beldebex.knext.ui.widgets.chartMarkers

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.daasuu.bl.BubbleLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.managers.DataServiceManager

import kotlin.math.abs

class ChartSystemDoubleMarker(context: Context?,
                              private var intervalOfData: DataServiceManager.IntervalOfData,
                              private var memCoords: MutableList<DataServiceManager.Coord>,
                              private var cpuCoords: MutableList<DataServiceManager.Coord>,
                              private val valueFormatter: ValueFormatter) : MarkerView(context, R.layout.mem_cpu_popup_element_double) {

    private var tvCpu: AppCompatTextView = findViewById(R.id.tvCpu)
    private var tvMem: AppCompatTextView = findViewById(R.id.tvMem)
    private var tvTitle: TextView = findViewById(R.id.tvTitle)
    private var blRoot: BubbleLayout = findViewById(R.id.blRoot)

    /**
     * Built on the first getOffset call and reused after that, so later size changes do not alter
     * it.
     */
    private var mOffset: MPPointF? = null

    /**
     * Takes effect at the next refreshContent; both lists must stay index-aligned with the chart
     * entries.
     */
    fun setNewData(intervalOfData: DataServiceManager.IntervalOfData, memCoords: MutableList<DataServiceManager.Coord>,
                   cpuCoords: MutableList<DataServiceManager.Coord>) {
        this.intervalOfData = intervalOfData
        this.memCoords = memCoords
        this.cpuCoords = cpuCoords
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Truncates x to an index into both lists, e.g. x = 3.7 reads element 3 of each; a missing
        // index or a null value throws.
        val position = e.x.toInt()

        // The sign is dropped before formatting, so -12.5 is shown as 12.5.
        val cpuString = Math.abs(cpuCoords[position].value!!.toFloat())
        val memString = Math.abs(memCoords[position].value!!.toFloat())

        tvCpu.text = valueFormatter.getCpuString(cpuString)
        tvMem.text = valueFormatter.getMemString(memString)

        // Only the CPU list's timestamp is used, formatted for the current interval.
        tvTitle.text = ConvertHelper.getFormattedTime(cpuCoords[position].time, intervalOfData)

        // The base implementation measures and lays out the view again after the text changes.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Centres the bubble on the point and lifts it by its full height, e.g. a 200x80 view
            // gives (-100, -80).
            mOffset = MPPointF(-(width / 2f), -height.toFloat())
        }
        return mOffset!!
    }

    interface ValueFormatter{
        fun getCpuString(value: Float):String
        fun getMemString(value: Float):String
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)

        // For a centred 200 px bubble at density 2 the arrow sits at 100 - 8 - 0.5 = 91.5 px; the
        // library may shift offset.x near chart edges, and the arrow follows.
        blRoot.setArrowPosition(abs(offset.x) - (4f * blRoot.resources.displayMetrics.density) - 0.5f)

        // Save and restore keep the translation out of the chart's later drawing.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y)
        // The single-argument View.draw renders the layout at the translated origin.
        draw(canvas)
        canvas.restoreToCount(saveId)

        chartView.invalidate()
    }
}
