/*
 * Draws its drawable centred between the font's ascent and descent rather than resting on the
 * baseline; only drawing changes, so the space the span takes in the line stays as ImageSpan
 * measures it.
 */
package com.beldebex.knext.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image in text, drawn centred on the text line rather than on its baseline.
 */
class CenterImageSpan(context: Context, @DrawableRes drawableRes: Int) : ImageSpan(context, drawableRes) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        val fontMetrics = paint.fontMetricsInt
        // Ascent is negative. With ascent -40, descent 10 and a bounds bottom of 20, (10 - 40) / 2
        // - 20 / 2 = -25, so the image spans y-25 to y-5, centred on y-15; integer division drops
        // any odd half.
        val translateY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - image.bounds.bottom / 2
        // Saving and restoring the canvas keeps this translation from shifting whatever is drawn
        // after the span.
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
