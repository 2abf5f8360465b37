/*
 * Picasso transformation that redraws a bitmap as a circle or ellipse inset by margin. The result
 * is a new ARGB_8888 bitmap of the same size, and pixels outside the shape stay transparent.
 */
package com.beldebex.knext.helpers.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class CircularTransform(private val margin: Float): Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Corner radii are half the full bitmap size, not half the inset rectangle, so the corners
        // round fully into an oval.
        canvas.drawRoundRect(
            RectF(
                margin, margin, source.width - margin, source.height - margin),
            (source.width / 2).toFloat(), (source.height / 2).toFloat(), paint
        )

        // Picasso requires a transformation to recycle its input when it returns a different
        // bitmap.
        if(source != output) source.recycle()
        return output
    }

    /**
     * The margin is part of the key, so cached results for different margins stay separate.
     */
    override fun key() = "cornered(margin=$margin)"
}
