/*
 * Builds a showcase screen of custom widgets and drives their runtime setters. onCreate first
 * fills the knr1 radio group with six generated buttons. It then configures the dynamicAv cards,
 * op4, sw5 and the et9 and et10 fields. The options menu adds one action that walks the view
 * groups under the root and switches each BaseView among them into debug mode.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDesignItemsBinding
import com.beldebex.knext.helpers.ktExtensions.getAllViewGroups
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.designItems.KNRadioButton

class DesignItemsActivity: MvpActivity<ActivityDesignItemsBinding>() {

    override fun getViewBinding(): ActivityDesignItemsBinding = ActivityDesignItemsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.knr1.apply {
            // The range 0..5 is inclusive, so six buttons are added, labelled "Runtime add view:0"
            // through "Runtime add view:5".
            for (i in 0..5) {
                val rdBtn = KNRadioButton(this.context)
                rdBtn.text = "Runtime add view:$i"
                // Each button needs its own id, because check selects by id; generateViewId gives
                // ids that do not clash with those built from layout resources.
                rdBtn.id = View.generateViewId()
                // The second button is checked by its id after it is attached to the group with
                // addView.
                this.addView(rdBtn)
                if(i == 1) binding.knr1.check(rdBtn.id)
            }
        }


        showTitle( "DesignItemsActivity")

        // Cards 17 and 18 use the info text setters and cards 19 and 20 use the error setters. In
        // each card the end arrow visibility matches the text that describes it.
        binding.dynamicAv17.apply {
            setNameText("17. Set text on runtime")
            setBottomInfoText("hide end arrow")
            setEndArrowVisibility(false)
            setEndInfoText("no end icon")
        }

        binding.dynamicAv18.apply {
            setNameText("18. Set text on runtime and set start icon")
            setStartIcon(R.drawable.ic_kn_wan_wan)
            setBottomInfoText("show end arrow")
            setEndArrowVisibility(true)
            setEndInfoText("has end icon")
            setEndIcon(R.drawable.port_icon)
        }

        binding.dynamicAv19.apply {
            setNameText("19. Set text on runtime and set start icon")
            setStartIcon(R.drawable.ic_kn_wan_wan)
            setBottomErrorText("show end arrow")
            setEndArrowVisibility(true)
            setEndErrorText("has end icon")
            setEndIcon(R.drawable.port_icon)
        }

        binding.dynamicAv20.apply {
            setNameText("20. Set text on runtime")
            setBottomErrorText("hide end arrow")
            setEndArrowVisibility(false)
            setEndErrorText("no end icon")
        }

        // Card 21 runs three setter passes in a row, and only the state left by the last pass is
        // seen. That last pass hides the arrow and passes null to setEndIcon to drop the icon set
        // by the second pass. It makes no setStartIcon call, so the start icon from the second
        // pass is not reset here.
        binding.dynamicAv21.apply {
            setNameText("21. like 20. Set text on runtime")
            setBottomErrorText("hide end arrow")
            setEndArrowVisibility(false)
            setEndErrorText("no end icon")

            setNameText("21. like 20. Set text on runtime and set start icon")
            setStartIcon(R.drawable.ic_kn_wan_wan)
            setBottomErrorText("show end arrow")
            setEndArrowVisibility(true)
            setEndErrorText("has end icon")
            setEndIcon(R.drawable.port_icon)

            setNameText("21. like 20. Set text on runtime")
            setBottomErrorText("hide end arrow")
            setEndArrowVisibility(false)
            setEndErrorText("no end icon")
            setEndIcon(null)
        }

        binding.op4.setIconVisibility(false)

        binding.sw5.hideHelp()

        binding.et9.setEndIconOnClickListener {}

        binding.et10.setEndIconOnClickListener {}
    }

    /**
     * Inflates the menu resource into menu and returns the superclass result, which decides
     * whether the menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_design_items, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only actionSetDev is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.actionSetDev -> {
                // Of the view groups returned by getAllViewGroups, only those that are BaseView
                // get setDebugMode; the rest are skipped. Returning true marks the item as
                // consumed.
                for (vg in binding.root.getAllViewGroups()) {
                    if(vg is BaseView<*>){
                        vg.setDebugMode()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    }
}
