/*
 * Makes an image view square by measuring both sides from one measure spec. An XML attribute, read
 * once in init, chooses whether that spec is the width or the height, and onMeasure passes it for
 * both dimensions.
 */
package com.beldebex.knext.infrastructure.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.beldebex.knext.R

class RectangleImageView : AppCompatImageView {

    private enum class MainSizeParameter { WIDTH, HEIGHT }

    /**
     * Null only until init runs; init always assigns it.
     */
    private var mainSizeParameter: MainSizeParameter? = null

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(attrs)
    }


    private fun init(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RectangleImageView, 0, 0)
        try {
            // A value of 0 or any value other than 1 selects WIDTH, and 1 selects HEIGHT; a
            // missing attribute reads as 0.
            mainSizeParameter = when (typedArray.getInt(R.styleable.RectangleImageView_mainSizeParameter, 0)) {
                0 -> MainSizeParameter.WIDTH
                1 -> MainSizeParameter.HEIGHT
                else -> MainSizeParameter.WIDTH
            }
        } finally {
            typedArray.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mainSizeParameter == MainSizeParameter.WIDTH) {
            // Passing the width spec twice sizes the height like the width, so a parent offering
            // exactly 300 px wide yields a 300 by 300 request.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }
    }
}
