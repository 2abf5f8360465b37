/*
 * Binds a list of IOneTestModel tests to list rows, each showing the model's title, subtitle and a
 * coloured status circle. Rows are inflated once and then reused through a ViewHolder kept in the
 * view's tag, so getView only rewrites the text and icon on recycled views. Count, items and views
 * are all read from the list passed in.
 */
package com.beldebex.knext.ui.test.testPage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel

class TestPageAdapter(
        private val allTests: List<IOneTestModel>,
        context: Activity?
) : ArrayAdapter<IOneTestModel>(context!!, R.layout.test_page_element, allTests) {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount() = allTests.size

    override fun getItem(pos: Int) = allTests[pos]

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView
        val model = allTests[pos]

        val holder: ViewHolder

        // A null convertView means there is no recycled row yet, so the layout is inflated and its
        // child views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.test_page_element, viewGroup, false)
            holder = ViewHolder()

            holder.tvTitle = convertView!!.findViewById(R.id.tvTitle)
            holder.tvSubtitle = convertView.findViewById(R.id.tvSubtitle)
            holder.ivStatus = convertView.findViewById(R.id.ivStatus)

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.tvTitle!!.text = model.getTitle()
        holder.tvSubtitle!!.text = model.getSubtitle()

        // A null status (not run yet or still running) shows gray, true shows green and false
        // shows red.
        holder.ivStatus!!.setImageResource(
                model.status?.let {
                    if (it)
                        R.drawable.green_circle
                    else
                        R.drawable.red_circle
                } ?: R.drawable.gray_circle
        )

        return convertView!!
    }

    class ViewHolder {
        var tvTitle: TextView? = null
        var tvSubtitle: TextView? = null
        var ivStatus: ImageView? = null
    }

    /**
     * The row position is also used as the item id.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
}
