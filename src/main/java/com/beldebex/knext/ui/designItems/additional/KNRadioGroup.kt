/*
 * Keeps KNRadioButton children in step with the group's checked id. After each addView or
 * inflation it rescans the children, installs a listener that pushes the checked state to each
 * one, and syncs them at once. check does the same sync directly.
 */
package com.beldebex.knext.ui.designItems.additional

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.beldebex.knext.ui.designItems.KNRadioButton

class KNRadioGroup : RadioGroup {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Passed to every setCheckedFromGroup call; false only while linkCustomButtons or check runs,
     * true otherwise.
     */
    private var broadcast = true;

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        linkCustomButtons()
    }

    override fun addView(child: View?) {
        super.addView(child)
        linkCustomButtons()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        linkCustomButtons()
    }

    /**
     * The listener captures this list, so later children are covered only because each add calls
     * this again. Each call replaces any listener set from outside.
     */
    private fun linkCustomButtons() {
        broadcast = false
        val knButtons = mutableListOf<KNRadioButton>()
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is KNRadioButton) {
                knButtons.add(childAt)
            }
        }
        setOnCheckedChangeListener { _, checkedId ->
            for (radioButton in knButtons) {
                radioButton.setCheckedFromGroup(radioButton.id == checkedId, broadcast)
            }
        }
        val checkedId = checkedRadioButtonId
        for (it in knButtons) {
            it.setCheckedFromGroup(it.id == checkedId, broadcast)

        }
        broadcast = true
    }

    /**
     * Clearing broadcast before super.check makes the listener it fires, and the loop below, both
     * pass false.
     */
    override fun check(id: Int) {
        broadcast = false
        super.check(id)
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is KNRadioButton) {
                childAt.setCheckedFromGroup(childAt.id == id, broadcast)
            }
        }
        broadcast = true;
    }
}
