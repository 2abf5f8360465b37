package com.beldebex.knext.ui.widgets

import android.os.SystemClock
import android.view.View

class MultipleClickListener (
    private val onClick: (View) -> Unit,
    private val desiredClickCount: Int = 2,
    private val clickThreshold: Long = 500L
) : View.OnClickListener {

    private var timestampLastClick = 0L
    private var clickCount = 0L

    // Clicks within the threshold of the first one are counted; a later click starts a new series.
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - timestampLastClick < clickThreshold)
            (++clickCount).let {
                // Reaching the count ends the series, so the next click starts a new one. With 2
                // and 500 ms, clicks at 0, 100 and 200 fire once.
                if (it >= desiredClickCount) {
                    clickCount = 0
                    timestampLastClick = 0L
                    onClick.invoke(v)
                }
            }
        else {
            timestampLastClick = SystemClock.elapsedRealtime()
            clickCount = 1
        }
    }
}
