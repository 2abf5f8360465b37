/*
 * Shows a grid of device icons and hands the one the user taps back to the calling activity as its
 * result. A tap goes from the adapter's listener to the presenter, which answers through its view
 * state with returnIcon. The activity then sets RESULT_OK with the icon under the EXTRA_ICON extra
 * and calls close().
 */
package com.beldebex.knext.ui.connectedDevices.icons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView
import butterknife.BindView
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.deviceicon.Icon
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener
import javax.inject.Inject

class IconsActivity : MvpActivity(), IconsScreen {

    companion object {
        const val CONNECTED_DEVICE = "connectedDevice"
    }

    @Inject
    lateinit var presenter: IconsPresenter

    @BindView(R.id.icons)
    lateinit var icons: GridView

    private lateinit var iconsAdapter: IconsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icons)

        // Injection has to happen here, before onResume attaches the presenter and before any
        // click can reach it.
        dependencyGraph().inject(this)

        showTitle(getString(R.string.activity_icons_title))

        iconsAdapter = IconsAdapter(object : OnRecyclerItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The listener reads iconsAdapter only when a click arrives, and by then the
                // assignment it sits in has finished.
                val icon = iconsAdapter.getItem(position)
                LogHelper.d("Selected icon: $icon")
                presenter.onIconSelected(icon)
            }
        })
        icons.adapter = iconsAdapter
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached only between onResume and onPause. A returnIcon issued while
        // the activity is paused is held by the view state and delivered on the next resume.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun returnIcon(icon: Icon) {
        LogHelper.d("returnIcon: $icon")
        setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_ICON", icon))
        close()
    }

    override fun getScreen() = AnalyticsHelper.SCREEN.connectedDeviceIcon
}
