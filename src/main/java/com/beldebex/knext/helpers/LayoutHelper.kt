/*
 * Static view utilities: sizes a ListView to the summed height of its rows, tells whether a list
 * is scrolled to its top, shows or clears an error drawable at the end of an EditText, and
 * converts dp values or dimension resources to pixels through the application's resources.
 */
package com.beldebex.knext.helpers

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ListView
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

object LayoutHelper {

    @JvmStatic
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return

        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.UNSPECIFIED)
        var totalHeight = 0
        var view: View? = null
        // Each row comes from the adapter and is measured at wrap-content height; the previous row
        // view is passed back so the adapter can reuse it.
        for (i in 0 until listAdapter.count) {
            view = listAdapter.getView(i, view, listView)
            if (view == null) continue
            view.layoutParams = ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            view.measure(View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalHeight += view.measuredHeight
        }
        val params = listView.layoutParams
        // Adds a divider for count + 1 gaps plus 25 px; e.g. rows of 40 and 60 px with 2 px
        // dividers give 100 + 6 + 25 = 131.
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count + 1) + 25

        LogHelper.v("total height " + params.height)
        listView.layoutParams = params
        listView.requestLayout()
    }

    @JvmStatic
    fun listIsAtTop(listView: AbsListView): Boolean {
        return listView.childCount == 0 || listView.getChildAt(0).top == listView.paddingTop
    }

    @JvmStatic
    fun showErrorIcon(editText: EditText) {
        val errorIcon = KNextApplication.instance.resources.getDrawable(R.drawable.error)
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, does not size the drawable.
        errorIcon.setBounds(0, 0, errorIcon.intrinsicWidth, errorIcon.intrinsicHeight)
        editText.setCompoundDrawables(null, null, errorIcon, null)
        editText.invalidate()
        editText.requestLayout()
    }

    @JvmStatic
    fun hideErrorIcon(editText: EditText) {
        editText.setCompoundDrawables(null, null, null, null)
    }

    @JvmStatic
    fun convertDpToPx(dp: Float?): Int {
        val r = KNextApplication.instance.resources
        // The Double and Int overloads funnel here; a null dp throws, and the result is truncated,
        // e.g. 1.5 dp at density 1.5 gives 2.25, then 2.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp!!, r.displayMetrics)
        return px.toInt()
    }

    @JvmStatic
    fun convertDpToPx(dp: Double): Int {
        return convertDpToPx(dp.toFloat())
    }

    @JvmStatic
    fun convertDpToPx(dp: Int): Int {
        return convertDpToPx(dp.toDouble())
    }

    @JvmStatic
    fun getDimensionInPx(resId: Int): Int {
        val r = KNextApplication.instance.resources

        return r.getDimensionPixelSize(resId)
    }
}
